/*
 * A named set of player names that can be switched on or off and shares one EntityEspSettings.
 */
package dev.tallarel.kestrel.config;

import java.util.*;

public class PlayerGroup {
	public String name = "";
	public PlayerFilterMode mode = PlayerFilterMode.ONLY_LISTED;
	public boolean enabled;
	public EntityEspSettings settings = new EntityEspSettings();
	public List<String> players = new ArrayList<>();

	/**
	 * True when being listed agrees with the mode: ONLY_LISTED wants a listed name, EXCEPT_LISTED
	 * an unlisted one. An empty EXCEPT_LISTED list therefore matches every player.
	 */
	public boolean matches(String playerName) {
		return players.contains(playerName) == (mode == PlayerFilterMode.ONLY_LISTED);
	}
}
