/*
 * Handles a chosen line tool: passes it to the chart bridge if one is set, then calls the value
 * callback, then the done callback.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsUpdateAction implements Function1 {
    public final ChartDrawingToolsViewModel viewModel;
    public final Function1 onValue;
    public final Function0 onDone;

    public SettingsUpdateAction(ChartDrawingToolsViewModel chartDrawingToolsViewModel, Function1 onValue, Function0 onDone) {
        this.viewModel = chartDrawingToolsViewModel;
        this.onValue = onValue;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object result) {
        LineTool state = (LineTool) result;
        // The bridge may be absent. In that case the tool is not sent to the chart, but both
        // callbacks still run.
        JsTradingViewBridge jsTradingViewBridge = this.viewModel.sharedState.get();
        if (jsTradingViewBridge != null) {
            jsTradingViewBridge.selectLineTool(state);
        }
        // The order is fixed: chart bridge, value callback, then done.
        this.onValue.invoke(state);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
