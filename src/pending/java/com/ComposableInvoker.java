/*
 * Restart lambda that calls InstrumentContentKt.Scaffold again with the arguments captured at
 * construction. Compose passes the composer as the first argument, and the second argument is
 * ignored. The captured $shapes flags, with bit 0 forced on, are run through updateChangedFlags
 * before the call. The fields keep the first call's values, so each re-run passes the same inputs.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final InstrumentState $this_run;
    public final SpringConfig $colors;
    public final CrashlyticsRequestHelper $requestHelper;
    public final EventHandler2 $eventHandler;
    public final boolean $checked;
    public final boolean $enabled;
    public final ContentLambda $interactionSource;
    /**
     * Supplies the flags that invoke combines with 1 before recomputing them.
     */
    public final int $shapes;
    /**
     * Passed unchanged as Scaffold's last argument.
     */
    public final int $default;

    public ComposableInvoker(InstrumentState editor, SpringConfig springConfig, CrashlyticsRequestHelper requestHelper, EventHandler2 eventHandler, boolean zIsSelected, boolean z, ContentLambda interactionSource, int $shapes, int $default) {
        this.$this_run = editor;
        this.$colors = springConfig;
        this.$requestHelper = requestHelper;
        this.$eventHandler = eventHandler;
        this.$checked = zIsSelected;
        this.$enabled = z;
        this.$interactionSource = interactionSource;
        this.$shapes = $shapes;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object changedParam, Object arg2) {
        // OR-ing with 1 sets the lowest bit before updateChangedFlags adjusts the flags for the
        // restarted call; for example, saved flags of 6 become 7.
        int k = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$shapes | 1);

        InstrumentContentKt.Scaffold(this.$this_run, this.$colors, this.$requestHelper, this.$eventHandler, this.$checked, this.$enabled, this.$interactionSource, (androidx.compose.runtime.Composer) changedParam, k, this.$default);
        return Unit.INSTANCE;
    }
}
