/*
 * A modifier node with an enabled flag whose state is always the one shared static Token, so every
 * instance reports the identical state object.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class CachedValueNode extends androidx.compose.ui.Modifier.Node implements StatefulSource {
    @NotNull
    public static final Token TOKEN = new Token();
    public boolean enabled;
    @NotNull
    public final Token token;

    public CachedValueNode(boolean enabled) {
        super();
        this.token = TOKEN;
        this.enabled = enabled;
    }

    @Override
    @NotNull
    public Object getState() {
        return token;
    }

    public static final class Token {
    }
}
