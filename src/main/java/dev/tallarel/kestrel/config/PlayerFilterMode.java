/*
 * Says whether a PlayerGroup's name list selects players or excludes them.
 */
package dev.tallarel.kestrel.config;

public enum PlayerFilterMode {
	EXCEPT_LISTED, ONLY_LISTED
}
