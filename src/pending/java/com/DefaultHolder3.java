/*
 * Holds two shared static spec instances, created once when the class loads.
 */
package com;

public final class DefaultHolder3 {
    public static final ComposeHelpers zeroSpec = new ComposeHelpers(0);
    public static final ModuleParser defaultSpec = new ModuleParser(19);
}
