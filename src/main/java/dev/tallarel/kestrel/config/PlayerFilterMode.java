package dev.tallarel.kestrel.config;

/** A group takes the players not on its list, or only those on it. */
public enum PlayerFilterMode {
	EXCEPT_LISTED, ONLY_LISTED
}
