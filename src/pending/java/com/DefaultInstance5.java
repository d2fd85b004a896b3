/*
 * Singleton TargetDelegate subclass with no members of its own, reached through Instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultInstance5 extends TargetDelegate {

    @NotNull
    public static final DefaultInstance5 Instance = new DefaultInstance5();
}
