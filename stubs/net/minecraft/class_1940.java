// Stand-in for the game's LevelSettings.
package net.minecraft;

public record class_1940(String name, class_1934 gameType, boolean hardcore, class_1267 difficulty, boolean allowCommands,
                         class_1928 gameRules, class_7712 dataConfiguration) {
}
