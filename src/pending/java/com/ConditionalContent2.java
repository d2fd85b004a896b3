/*
 * Composable content that shows the poor-network-or-not-connected UI only while the held Boolean
 * is false.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalContent2 implements Function2 {
    public final ValueHolder<Boolean> visible;

    public ConditionalContent2(ValueHolder<Boolean> valueHolder) {
        this.visible = valueHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the low two bits equal 2 and the composer is skipping, nothing changed, so the
        // group is skipped and the held value is not read.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {

            int defaultFlags = BaseMainActivity.DEFAULT_FLAGS;

            // A true value renders nothing in this group.
            if (!visible.getValue().booleanValue()) {
                PoorNetworkOrNotConnectedComposableKt.PoorNetworkOrNotConnected(0, composer);
            }
        }
        return Unit.INSTANCE;
    }
}
