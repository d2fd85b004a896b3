/*
 * Compose restart lambda that calls InstrumentInfoPageKt.CalendarEventsSection again with the
 * title, list state, enabled switch, click callback and event handler it captured.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedContent implements Function2 {

    public final EventHandler2 handler;

    public final boolean enabled;

    public final ListView state;

    public final Function0 onClick;

    public final int flags;

    public final String title;

    public ThemedContent(String title, ListView state, boolean enabled, Function0 onClick, EventHandler2 handler, int flags) {
        this.title = title;
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.handler = handler;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags go through updateChangedFlags with the low bit set; the Integer
        // argument above is only unboxed, so null there throws NullPointerException.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        InstrumentInfoPageKt.CalendarEventsSection(this.title, this.state, this.enabled, this.onClick, this.handler, composer, changed);
        return Unit.INSTANCE;
    }
}
