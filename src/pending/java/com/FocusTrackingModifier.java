package com;

import androidx.compose.runtime.a$a_2$a;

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
        androidx.compose.ui.d modifier = (androidx.compose.ui.d) obj;
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj2;
        ((Number) obj3).intValue();
        composer.M(155565580);
        FocusTarget focusTarget = (FocusTarget) composer.F(Locals.LocalFocusTarget);
        // A new holder is created and registered under its serial on every invocation.
        ItemListHolder holder = new ItemListHolder(this.items, this.onItemSelected);
        ((ItemListRegistry) composer.F(Locals.LocalItemRegistry)).holders.put(holder.serial, holder);
        composer.M(5004770);
        boolean changed = composer.z(holder);
        Object remembered = composer.x();
        a$a_2$a emptyMarker = androidx.compose.runtime.a.a_2.a;
        // A new HolderCallbacks is built only when holder changed or nothing was stored yet.
        // Otherwise the stored instance is reused.
        if (changed || remembered == emptyMarker) {
            remembered = new HolderCallbacks(2, holder);
            composer.q(remembered);
        }
        Function1 function1 = (Function1) remembered;
        composer.G();
        androidx.compose.ui.d withLayout = androidx.compose.ui.layout.s.a(modifier, function1);
        composer.M(-1633490746);
        // The focus callback depends on both focusTarget and holder, so a change in either
        // rebuilds it.
        boolean changed2 = composer.z(focusTarget) | composer.z(holder);
        Object remembered2 = composer.x();
        if (changed2 || remembered2 == emptyMarker) {
            remembered2 = new FocusChangeCallbacks(0, focusTarget, holder);
            composer.q(remembered2);
        }
        composer.G();
        // The focus callback wraps the modifier that already carries the layout callback.
        androidx.compose.ui.d withFocus = androidx.compose.ui.focus.a.a(withLayout, (Function1) remembered2);
        composer.G();
        return withFocus;
    }
}
