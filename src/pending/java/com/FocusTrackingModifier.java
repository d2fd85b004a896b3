/*
 * Extends a Modifier during composition with a layout-position callback and a focus-change
 * callback, both bound to a new ItemListHolder built from the given items and selection function.
 * The holder is registered by serial in the registry read from a composition local. Both callbacks
 * are remembered across recompositions. Each startReplaceGroup is paired with an endReplaceGroup
 * so the group structure stays balanced.
 */
package com;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusTrackingModifier implements ComposableContentFunction {
    public final List<ListItem> items;
    public final Function1<String, Unit> onItemSelected;

    public FocusTrackingModifier(List<? extends ListItem> list, Function1<? super String, Unit> function1) {
        this.items = (List<ListItem>) list;
        this.onItemSelected = (Function1<String, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        ((Number) obj3).intValue();
        composer.startReplaceGroup(155565580);
        FocusTarget focusTarget = (FocusTarget) composer.consume(Locals.LocalFocusTarget);
        ItemListHolder holder = new ItemListHolder(this.items, this.onItemSelected);
        ((ItemListRegistry) composer.consume(Locals.LocalItemRegistry)).holders.put(holder.serial, holder);
        composer.startReplaceGroup(5004770);
        boolean changed = composer.changedInstance(holder);
        Object remembered = composer.rememberedValue();
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // The remembered callback is rebuilt only when the holder instance differs from the
        // previous composition's, or when nothing is stored yet.
        if (changed || remembered == emptyMarker) {
            remembered = new HolderCallbacks(2, holder);
            composer.updateRememberedValue(remembered);
        }
        Function1 function1 = (Function1) remembered;
        composer.endReplaceGroup();
        androidx.compose.ui.Modifier withLayout = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, function1);
        composer.startReplaceGroup(-1633490746);
        // The focus callback is rebuilt if either the focus target or the holder changed; | rather
        // than || makes both checks run and record their values.
        boolean changed2 = composer.changedInstance(focusTarget) | composer.changedInstance(holder);
        Object remembered2 = composer.rememberedValue();
        if (changed2 || remembered2 == emptyMarker) {
            remembered2 = new FocusChangeCallbacks(0, focusTarget, holder);
            composer.updateRememberedValue(remembered2);
        }
        composer.endReplaceGroup();
        androidx.compose.ui.Modifier withFocus = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(withLayout, (Function1) remembered2);
        composer.endReplaceGroup();
        return withFocus;
    }
}
