/*
 * One Function0 type covers five deferred actions, chosen by the id given at construction and
 * applied to two stored objects. Ids 0 and 1 send an event to an EventHandler2, and id 2 passes a
 * MutableState's Boolean to a callback. Id 3 and any other id build a message string.
 */
package com;

import com.blinkit.droiddex.constants.PerformanceLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction8 implements Function0 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public DeferredAction8(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        Object obj2 = this.f$1;
        // The casts depend on the id, so objects that do not fit the chosen case fail with
        // ClassCastException when invoke runs, not when the object is built.
        switch (i) {
            case 0:
                ((EventHandler2) obj).handle(new NamedValue2((String) obj2));
                return Unit.INSTANCE;
            case 1:
                ((EventHandler2) obj).handle(new SourceHolder((PromoCodeUiItem) obj2));
                return Unit.INSTANCE;
            case 2:
                ((Function1) obj).invoke(Boolean.valueOf(((Boolean) ((androidx.compose.runtime.MutableState) obj2).getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                // Example: f$1 "a" and a PerformanceLevel X give "a: X", using the level's
                // toString.
                return ((String) obj2) + ": " + ((PerformanceLevel) obj);
            default:
                return "Starting listening to last two candles for " + ((String) obj2) + " " + ((String) obj);
        }
    }

    /**
     * Stores the same two fields as the other constructor, so both feed the same switch.
     */
    public DeferredAction8(int i, Object obj, String str) {
        this.$r8$classId = i;
        this.f$1 = str;
        this.f$0 = obj;
    }
}
