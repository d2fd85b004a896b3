/*
 * Finds the Android View hosting a modifier node. If the node reports it is not attached,
 * Checks.throwIllegalState is called with a message before the owner is looked up and its View
 * found.
 */
package com;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ModifierViews {
    @NotNull
    public static final View getView(@NotNull NodeProvider nodeProvider) {
        if(!nodeProvider.createNode().isAttached) {
            Checks.throwIllegalState("Cannot get View because the Modifier node is not currently attached.");
        }
        return (View) ViewLookup.find(ModifierNodes.requireOwner(nodeProvider));
    }
}
