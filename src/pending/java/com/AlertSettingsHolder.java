/*
 * Holds a cached composable lambda that renders the price alert settings title, read from string
 * resources, as a label. The lambda's body is a singleton Function2 that either draws the label or
 * skips the group when Compose reports nothing changed.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class AlertSettingsHolder {

    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1650250191, false, AlertSettingsTitleContent.INSTANCE);

    public static final class AlertSettingsTitleContent implements Function2 {
        public static final AlertSettingsTitleContent INSTANCE = new AlertSettingsTitleContent();

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
            // The low two bits of the changed mask equal 2 only when no input changed. Only then,
            // and only if the composer is skipping, does it jump to the group's end instead of
            // drawing.
            if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                LabelTextKt.LabelText(0, 2, composer, null, androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_price_alert_list_settings_title, composer, 0));
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
