/*
 * Stateless singleton UiAction whose only member is its shared instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultProvider4 implements UiAction {
    @NotNull
    public static final DefaultProvider4 INSTANCE = new DefaultProvider4();
}
