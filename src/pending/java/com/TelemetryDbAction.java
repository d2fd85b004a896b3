/*
 * One Function1 class whose six shared instances each perform a different action, chosen by kind.
 * Kind 0 passes a Boolean through and kind 5 ignores a list. Kinds 1 and 3 set accessibility keys
 * on a ScopeHolder, and kinds 2 and 4 run a query or a delete on an SQLite database. Callers must
 * pass the argument type that matches the instance's kind, or the cast throws ClassCastException.
 */
package com;

import androidx.compose.ui.semantics.AccessibilityKey;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TelemetryDbAction extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * The first constructor argument is the lambda arity of 1; the second selects the branch that
     * invoke takes.
     */
    public static final TelemetryDbAction CLEAR_LIST = new TelemetryDbAction(1, 5);
    public static final TelemetryDbAction DELETE_TELEMETRY = new TelemetryDbAction(1, 4);
    public static final TelemetryDbAction RETURN_BOOLEAN = new TelemetryDbAction(1, 0);
    public static final TelemetryDbAction QUERY_LAST_EVENT = new TelemetryDbAction(1, 2);
    public static final TelemetryDbAction SET_FLAG = new TelemetryDbAction(1, 1);
    public static final TelemetryDbAction SET_UNIT = new TelemetryDbAction(1, 3);
    public final int kind;

    public TelemetryDbAction(int argc, int kind) {
        super(argc);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 0 is handled first; every other kind falls into the nested switch.
        switch (this.kind) {
            case 0:
                Boolean it = (Boolean) arg;
                // Unboxing throws NullPointerException on a null argument; otherwise the same
                // Boolean object is returned.
                it.booleanValue();
                return it;
            default:
                switch (this.kind) {
                    case 1:
                        ScopeHolder scope = (ScopeHolder) arg;
                        PropertyRef[] propertyArr = BundleWriter.properties;
                        AccessibilityKey key = AccessibilityKeys.BOOLEAN_FLAG;
                        PropertyRef property = BundleWriter.properties[5];
                        // Marks the scope by setting the Boolean flag key to true.
                        scope.set(key, Boolean.TRUE);
                        return Unit.INSTANCE;
                    case 2:
                        SQLiteDatabase it2 = (SQLiteDatabase) arg;
                        // Returns an open Cursor over the row whose id is lastEventFetchTime; the
                        // caller is responsible for closing it.
                        return it2.rawQuery(
                                "SELECT * FROM defaulteventtracking WHERE id = 'lastEventFetchTime'",
                                null);
                    case 3:
                        ScopeHolder scope2 = (ScopeHolder) arg;
                        PropertyRef[] propertyArr2 = BundleWriter.properties;
                        AccessibilityKey key2 = AccessibilityKeys.UNIT_MARKER;
                        scope2.set(key2, Unit.INSTANCE);
                        return Unit.INSTANCE;
                    case 4:
                        SQLiteDatabase it3 = (SQLiteDatabase) arg;
                        // A null where clause applies the delete to every row of the telemetry
                        // table; the int result is boxed and returned.
                        return Integer.valueOf(
                                it3.delete("telemetry", null, null));
                    default:
                        // Kind 5, and any kind not listed above, ends here: the argument is cast
                        // to List but not otherwise used.
                        List it4 = (List) arg;
                        return Unit.INSTANCE;
                }
        }
    }
}
