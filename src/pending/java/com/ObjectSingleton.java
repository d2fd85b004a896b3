/*
 * A stateless UiAction with one shared instance; without an equals override, it compares by
 * identity.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ObjectSingleton implements UiAction {
    public static final @NotNull ObjectSingleton instance = new ObjectSingleton();
}
