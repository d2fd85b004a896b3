/*
 * Compose content lambda that places a full-width error view inside a LayoutScope, 120 units from
 * the top, and wires its click to a remembered CallbackAction built from the callback adapter. It
 * follows the Compose change-flag protocol, so the whole body can be skipped when nothing relevant
 * changed.
 */
package com;

import com.dorledor.feature.priceAlerts.allAlerts.AlertCallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlertButtonContent implements kotlin.jvm.functions.Function3 {
    public final AlertCallbackAdapter callbacks;

    public AlertButtonContent(AlertCallbackAdapter alertCallbackAdapter) {
        this.callbacks = alertCallbackAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the caller has not already reported the scope's state (low two bits zero), the
        // scope is compared here: 4 marks it changed, 2 unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(layoutScope) ? 4 : 2;
        }
        // The body runs unless the flags mark the scope unchanged and the composer allows
        // skipping; in that case skipToGroupEnd keeps the previous output.
        if ((intValue & 19) != 18 || !composer.getSkipping()) {
            androidx.compose.ui.Modifier scoped = LayoutScope.scopedModifier(layoutScope, androidx.compose.ui.Modifier.Companion).l(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1f));
            androidx.compose.ui.Modifier padded = com.ComposeJava.padding(scoped, 0f, 120, 0f, 0f);
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed(this.callbacks);
            Object remembered = composer.rememberedValue();
            // Keyed on the adapter, so recompositions with the same adapter reuse one click
            // action.
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new CallbackAction(7, this.callbacks);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            ErrorContentKt.ErrorContent(padded, null, null, null, null, onClick, composer, 0, 30);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
