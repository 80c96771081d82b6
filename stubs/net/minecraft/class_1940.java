// Game stand-in: LevelSettings.
package net.minecraft;

public record class_1940(String name, class_1934 gameType, boolean hardcore, class_1267 difficulty, boolean cheats, class_1928 rules, class_7712 data) {
}
