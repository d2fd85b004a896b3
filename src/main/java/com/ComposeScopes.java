package com;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;

/**
 * The layout scope objects that the recovered Kotlin composables read directly (R8 inlined them); the
 * library declares them `internal`, which Kotlin source can't name, so they are handed over from Java.
 * See the library map (/work/notes/library-map.md).
 */
public final class ComposeScopes {
    public static final BoxScope BOX = BoxScopeInstance.INSTANCE;

    private ComposeScopes() {
    }
}
