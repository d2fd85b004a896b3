/*
 * A Function1 whose kind picks one of several unrelated conversions in invoke. Each kind casts its
 * input without a check, so the wrong input type throws ClassCastException.
 */
package com;

import com.blinkit.droiddex.constants.PerformanceClass;
import com.pellaza.core.navigation2.RegularDestination;
import com.dorledor.auth.login.LoginDestination;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairFormatter implements Function1 {
    /**
     * Kinds 0 to 6 have their own cases, and any other value takes the default vector packing.
     */
    public final int kind;

    public PairFormatter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        CursorPosition cursorPosition;
        Account account;
        Optional.Entry entry;
        Boolean bool;
        int i = this.kind;
        boolean z = false;
        switch (i) {
            case 0:
                // Kind 0 only casts its input and returns Unit.
                cursorPosition = (CursorPosition) obj;
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 and 3 negate an Integer, e.g. 7 gives -7; Integer.MIN_VALUE overflows
                // and stays the same.
                return -((Integer) obj).intValue();
            case 2:
                RegularDestination regularDestination = (RegularDestination) obj;
                return Boolean.valueOf(regularDestination instanceof LoginDestination);
            case 3:
                return -((Integer) obj).intValue();
            case 4:
                Pair pair = (Pair) obj;
                PerformanceClass.a companion = PerformanceClass.Companion;
                int intValue = ((Number) pair.a).intValue();
                companion.getClass();
                String name = PerformanceClass.a.a(intValue);
                Object second = pair.b;
                float floatValue = ((Number) second).floatValue();
                // The suffix appears unless the weight is exactly 1.0, e.g. (2, 0.5) yields
                // PerformanceClass.a.a(2) followed by "(WEIGHT: 0.5)"; NaN also gets the suffix.
                if (!(floatValue == 1.0f)) {
                    z = true;
                }
                return ComposerGroupHelper.concat(name, z ? "(WEIGHT: " + second + ")" : "");
            case 5:
                account = (Account) obj;
                return account.value;
            case 6:
                // Expects at least two elements, and a null first element leaves the Optional's
                // value null.
                List values = (List) obj;
                Object first = values.get(0);
                if (first == null) {
                    entry = null;
                } else {
                    entry = (Optional.Entry) first;
                }
                Object flag = values.get(1);
                if (flag == null) {
                    bool = null;
                } else {
                    bool = (Boolean) flag;
                }
                return new Optional(entry == null ? null : entry.value, bool);
            default:
                FloatVector2 vector = (FloatVector2) obj;
                float v1 = vector.v1;
                float v2 = vector.v2;
                // Both floats packed into one long: v1 in the high 32 bits, v2 in the low 32 bits.
                long packed = (long) Float.floatToRawIntBits(v1) << 32 | Float.floatToRawIntBits(v2) & 0xffffffffL;
                return new OffsetValue(packed);
        }
    }
}
