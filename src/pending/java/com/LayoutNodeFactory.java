/*
 * Shared zero-argument function that builds a new Compose LayoutNode with the constant 2 on every
 * invoke.
 */
package com;

import androidx.compose.ui.node.LayoutNode;

import kotlin.jvm.functions.Function0;

public final class LayoutNodeFactory extends ArityFunction implements Function0 {
    public static final LayoutNodeFactory INSTANCE = new LayoutNodeFactory(0);

    @Override
    public final Object invoke() {
        return new LayoutNode(2);
    }

    public LayoutNodeFactory(int arity) {
        super(arity);
    }
}
