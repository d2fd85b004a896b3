/*
 * Fills a semantics scope with accessibility actions for a bottom sheet, based on the sheet's
 * current draggable value: a dismiss action whenever it is not Hidden, plus at most one more
 * action chosen from that value and the anchors. The actions capture sheetState, onHidden and
 * scope and run later, when invoked.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetStateObserver extends kotlin.jvm.internal.Lambda implements Function1 {
    public final ViewStateValue sheetState;
    public final Function0<Unit> onHidden;
    public final TaskScope scope;

    public SheetStateObserver(ViewStateValue sheetState, Function0<Unit> onHidden, TaskScope scope) {
        super(1);
        this.sheetState = sheetState;
        this.onHidden = onHidden;
        this.scope = scope;
    }

    // Adds the dismiss action and either a collapse or an expand action while the sheet is shown.
    @Override
    public final Object invoke(Object obj) {
        ScopeHolder scopeHolder = (ScopeHolder) obj;
        // A Hidden sheet gets no actions at all.
        if (((ValueState) this.sheetState.draggableState.currentValueState).getValue() != ZoneKey.Hidden) {
            HiddenStateCheck predicate = new HiddenStateCheck(this.sheetState, this.onHidden);
            PropertyReference<Object>[] kPropertyArr = SemanticsDelegates.properties;
            // The label is null, so the action carries no custom label.
            LabeledAction accessibilityAction = new LabeledAction(null, predicate);
            scopeHolder.set(SemanticsActionKeys.dismiss, accessibilityAction);
            // A half-expanded sheet stores a SheetCollapseAction under the expand key; otherwise a
            // SheetExpandAction goes under the collapse key, but only when a HalfExpanded anchor
            // exists.
            if (((ValueState) this.sheetState.draggableState.currentValueState).getValue() == ZoneKey.HalfExpanded) {
                SheetCollapseAction predicate2 = new SheetCollapseAction(this.sheetState, this.scope);
                LabeledAction collapseAction = new LabeledAction(null, predicate2);
                scopeHolder.set(SemanticsActionKeys.expand, collapseAction);
            } else if (this.sheetState.draggableState.anchorMap().containsKey(ZoneKey.HalfExpanded)) {
                SheetExpandAction predicate3 = new SheetExpandAction(this.sheetState, this.scope);
                LabeledAction halfExpandAction = new LabeledAction(null, predicate3);
                scopeHolder.set(SemanticsActionKeys.collapse, halfExpandAction);
            }
        }
        return Unit.INSTANCE;
    }
}
