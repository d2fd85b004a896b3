/*
 * Holds two prebuilt JsonTokenReader option sets, one with a single name and one with two names,
 * both created once when the class loads.
 */
package com;

public final class PatternHolder {

    public static final JsonTokenReader.Options SINGLE_NAME_OPTIONS;

    public static final JsonTokenReader.Options PAIR_NAME_OPTIONS;

    static {
        SINGLE_NAME_OPTIONS = JsonTokenReader.Options.of("");
        PAIR_NAME_OPTIONS = JsonTokenReader.Options.of("", "");
    }
}
