package dev.tallarel.kestrel.config;

/** Which players a group takes: all but those on its list, or only those. */
public enum PlayerFilterMode {
    EXCEPT_LISTED, ONLY_LISTED
}
