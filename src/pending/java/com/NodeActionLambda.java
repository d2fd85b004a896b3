/*
 * One Function1 class serves several node callbacks, chosen by variant. Variant 0 calls p0(false)
 * on a LayoutNode only when b() returns true. Variant 1 ignores its FactoryContext and returns a
 * new FactoryResult. Any other variant returns the result of E(7) on a FocusTargetNode.
 */
package com;

import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NodeActionLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Both shared instances take one argument. FACTORY_ACTION uses variant 1 and
     * LAYOUT_NODE_ACTION uses variant 0, so neither of them reaches the default branch.
     */
    public static final NodeActionLambda FACTORY_ACTION = new NodeActionLambda(1, 1);
    public static final NodeActionLambda LAYOUT_NODE_ACTION = new NodeActionLambda(1, 0);
    public final int variant;

    public NodeActionLambda(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                LayoutNode layoutNode = (LayoutNode) obj;
                if (layoutNode.b()) {
                    layoutNode.p0(false);
                }
                return Unit.INSTANCE;
            case 1:
                FactoryContext context = (FactoryContext) obj;
                return new FactoryResult();
            default:
                return ((FocusTargetNode) obj).E(7);
        }
    }
}
