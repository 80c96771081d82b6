// Game stand-in: PlayerList.
package net.minecraft;

import java.util.*;

public class class_3324 {
	final List<class_3222> players = new ArrayList<>();

	public List<class_3222> method_14571() { return players; }
	/**
	 * Matches case exactly; the game ignores case.
	 */
	public class_3222 method_14566(String name) { return players.stream().filter(p -> p.method_7334().getName().equals(name)).findAny().orElse(null); }
}
