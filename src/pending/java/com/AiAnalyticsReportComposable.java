/*
 * Composable restart lambda that calls ReportScreen again with the arguments captured at
 * construction, taking the Composer from its first argument. The captured changed mask has bit 0
 * set and goes through updateChangedFlags before the call, while defaults is passed on unchanged.
 */
package com;

import com.dorledor.feature.aiAnalytics.report.AiAnalyticsReportDestinationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AiAnalyticsReportComposable implements Function2 {
    public final String text;
    public final int primary;
    public final int secondary;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final EventHandler2 handler;
    public final ReportState state;
    public final int changed;
    public final int defaults;

    public AiAnalyticsReportComposable(String text, int primary, int secondary, androidx.compose.ui.Modifier modifier, boolean enabled, EventHandler2 handler, ReportState state, int changed, int defaults) {
        this.text = text;
        this.primary = primary;
        this.secondary = secondary;
        this.modifier = modifier;
        this.enabled = enabled;
        this.handler = handler;
        this.state = state;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Example: a changed value of 4 becomes 5 before updateChangedFlags adjusts it.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AiAnalyticsReportDestinationKt.ReportScreen(this.text, this.primary, this.secondary, this.modifier, this.enabled, this.handler, this.state, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
