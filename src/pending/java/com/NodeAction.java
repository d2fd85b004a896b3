/*
 * A Kotlin single-argument lambda whose behaviour is chosen by kind, with one shared instance for
 * each kind. Kind 0 writes a ScopeHolder through BundleWriter, kind 1 acts on a LayoutNode, and
 * any other kind builds a registry.
 */
package com;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NodeAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;

    public static final NodeAction bundleWriter = new NodeAction(1, 0);
    public static final NodeAction layoutNodeCheck = new NodeAction(1, 1);
    public static final NodeAction serviceFactory = new NodeAction(1, 2);

    public NodeAction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object argument) {
        switch (this.kind) {
            case 0: {
                BundleWriter.write((ScopeHolder) argument);
                return Unit.INSTANCE;
            }
            case 1: {
                final LayoutNode node = (LayoutNode) argument;
                // s0 runs only when b() returns true; Unit is returned whether or not it runs.
                if (node.b()) {
                    LayoutNode.s0(node, false, 7);
                }
                return Unit.INSTANCE;
            }
            default: {
                // The argument must be a ServiceContainer or the cast fails; each call builds a
                // new ServiceRegistry from a fresh Builder.
                final ServiceContainer container = (ServiceContainer) argument;
                return new ServiceRegistry(new ServiceRegistry.Builder());
            }
        }
    }
}
