/*
 * Zero-argument function that calls onAttach on the captured modifier element, treating it as a
 * ComposeNode.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegateInvoker2 extends Lambda2 implements Function0 {
    public final androidx.compose.ui.Modifier.Element $element;

    public DelegateInvoker2(androidx.compose.ui.Modifier.Element element, androidx.compose.ui.node.a node) {
        super(0);
        this.$element = element;
    }

    @Override
    public final Object invoke() {
        ((ComposeNode) this.$element).onAttach();
        return Unit.INSTANCE;
    }
}
