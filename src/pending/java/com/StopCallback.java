/*
 * On stop, clears the owner's subscribed keys, logs ChartEvent(6), stops dimensions, then cancels
 * the chart's jobs when getChart returns one.
 */
package com;

public final class StopCallback implements StopHandler {
    public final ChartController owner;

    public StopCallback(ChartController chartController) {
        this.owner = chartController;
    }

    @Override
    public final void onStop() {
        this.owner.subscribedKeys.clear();
        this.owner.logger.log(new ChartEvent(6));
        this.owner.dimensions.stop();
        JsTradingViewBridge m = this.owner.getChart();
        if (m != null) {
            m.cancelAllJobs();
        }
    }
}
