package com;

import com.dorledor.feature.priceAlerts.allAlerts.AlertCallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlertButtonContent implements ComposableContent2 {
    public final AlertCallbackAdapter callbacks;

    public AlertButtonContent(AlertCallbackAdapter alertCallbackAdapter) {
        this.callbacks = alertCallbackAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj2;
        int intValue = ((Number) obj3).intValue();
        // If neither of the two low flag bits is set, one is derived from the composer's check of
        // layoutScope: 4 when it returns true, else 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.L(layoutScope) ? 4 : 2;
        }
        // Content is skipped, via composer.E(), only when the flags masked by 19 equal 18 and
        // composer.j() is true. For example, flags of 4 always draw.
        if ((intValue & 19) != 18 || !composer.j()) {
            androidx.compose.ui.d scoped = LayoutScope.scopedModifier(layoutScope, androidx.compose.ui.d.a.a).l(androidx.compose.foundation.layout.h.a_4);
            // Only the top padding of 120 is given. Mask 13 leaves start, end and bottom at their
            // defaults.
            androidx.compose.ui.d padded = androidx.compose.foundation.layout.f.j(scoped, 0.0f, 120, 0.0f, 0.0f, 13);
            composer.M(5004770);
            boolean changed = composer.L(this.callbacks);
            Object remembered = composer.x();
            if (changed || remembered == androidx.compose.runtime.a.a_2.a) {
                // The retry action is rebuilt only when callbacks changed or nothing has been
                // cached yet.
                remembered = new CallbackAction(7, this.callbacks);
                composer.q(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.G();
            ErrorContentKt.ErrorContent(padded, null, null, null, null, onClick, composer, 0, 30);
        } else {
            composer.E();
        }
        return Unit.a;
    }
}
