/*
 * A two-argument callback that takes an index and a SemanticsNode. Unless the node's id is in the
 * filter's excludedIds, it tells the AccessibilityDelegate that the subtree at that index changed
 * and signals on the delegate's changeEvents channel.
 */
package com;

import androidx.compose.ui.semantics.SemanticsNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SemanticsNodeVisitor extends kotlin.jvm.internal.Lambda implements Function2 {
    public final SemanticsNodeFilter filter;
    public final AccessibilityDelegate owner;

    public SemanticsNodeVisitor(SemanticsNodeFilter filter, AccessibilityDelegate owner) {
        super(2);
        this.filter = filter;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object index, Object node) {
        int intValue = ((Number) index).intValue();
        SemanticsNode semanticsNode = (SemanticsNode) node;
        if (!this.filter.excludedIds.contains(semanticsNode.getId())) {
            AccessibilityDelegate delegate = this.owner;
            delegate.notifySubtreeChanged(intValue, semanticsNode);
            // trySend does not suspend, and its result is not checked.
            delegate.changeEvents.trySend(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }

}
