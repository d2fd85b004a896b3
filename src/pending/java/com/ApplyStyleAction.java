/*
 * Stateless shared function that copies a StyleTarget's style onto its states: first the label
 * text, then the icon and the operation style.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyStyleAction implements Function1 {
    public static final ApplyStyleAction INSTANCE = new ApplyStyleAction();

    /**
     * Throws ClassCastException for anything other than a StyleTarget, and returns Unit otherwise.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object object) {
        StyleTarget target = (StyleTarget)object;
        TextStateUtil.setText(target.labelState, target.style.label, 16, 4);
        CanvasOffsetListener.applyDefault(target.iconState, target.style.icon);
        CanvasOffsetListener.applyDefault(target.operationStyleState, target.style.operationStyle);
        return Unit.INSTANCE;
    }
}
