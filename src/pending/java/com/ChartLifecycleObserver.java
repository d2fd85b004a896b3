/*
 * Lifecycle observer that ties chart data updates to how many owners are started. On start the
 * first counted owner relaunches the order, price-alert and TP/SL subscriptions and then refreshes
 * candles, reloading, resubscribing or loading only the missing ones. On stop trading lines are
 * cleared, and once no owner remains the connection stops and updates pause. activeOwners on the
 * controller is the shared count, keyed by owner hashCode.
 */
package com;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.Set;

import kotlin.Unit;

public final class ChartLifecycleObserver implements LifecycleEventObserver {
    public final boolean skipStart;
    public final ChartController controller;

    public ChartLifecycleObserver(ChartController chartController, boolean skipStart) {
        this.skipStart = skipStart;
        this.controller = chartController;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ChartController chartController = this.controller;
        // Lifecycle.Event ordinals run ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP,
        // ON_DESTROY, ON_ANY, so case 1 handles start and case 4 handles stop.
        switch (event.ordinal()) {
            case 0:
            case 2:
            case 3:
            case 6:
                break;
            case 1:
                Set<Integer> set = chartController.activeOwners;
                TagLogger tagLogger = chartController.logger;
                tagLogger.log(new ActionRunner4(12, lifecycleOwner));
                // Returning here also skips adding the owner, so a skipStart owner is never
                // counted and its later stop removes nothing.
                if (this.skipStart) {
                    return;
                }
                // Subscriptions are started only when no owner was active before this one.
                if (set.isEmpty()) {
                    tagLogger.log(new LazyProvider4(8));
                    chartController.connection.getClass();
                    JsTradingViewBridge chart = chartController.getChart();
                    if (chart != null) {
                        StateSource stateFlow = chart.stateHolder.flow;
                        String symbol = ((ChartState.Data) stateFlow.getValue()).symbol();
                        // Each job is cancelled before it is relaunched, so a repeated start
                        // leaves one collector of each kind; with no scope the job becomes null.
                        AsyncResult ordersJob = chart.ordersJob;
                        if (ordersJob != null) {
                            ordersJob.cancel(null);
                        }
                        kotlinx.coroutines.CoroutineScope coroutineScope2 = chart.scope;
                        chart.ordersJob = coroutineScope2 != null ? CoroutineLauncher.launch(coroutineScope2, null, new OrdersSubscriptionCoroutine(chart, null), 3) : null;
                        AsyncResult priceAlertsJob = chart.priceAlertsJob;
                        if (priceAlertsJob != null) {
                            priceAlertsJob.cancel(null);
                        }
                        kotlinx.coroutines.CoroutineScope coroutineScope22 = chart.scope;
                        chart.priceAlertsJob = coroutineScope22 != null ? CoroutineLauncher.launch(coroutineScope22, null, new PriceAlertsSubscription(chart, null), 3) : null;
                        AsyncResult tpSlJob = chart.tpSlJob;
                        if (tpSlJob != null) {
                            tpSlJob.cancel(null);
                        }
                        SharedRef sharedRef = new SharedRef();
                        kotlinx.coroutines.CoroutineScope coroutineScope23 = chart.scope;
                        chart.tpSlJob = coroutineScope23 != null ? CoroutineLauncher.launch(coroutineScope23, null, new SubscribeTpSlStateUpdates(chart, sharedRef, null), 3) : null;
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = currentTimeMillis - chart.lastActiveTime;
                        long resolutionSeconds = chart.resolution.seconds;
                        long millisPerSecond = 1000;
                        // Data counts as stale after five candle periods: with a 60-second
                        // resolution, more than 300000 ms since the last active time forces a full
                        // reload.
                        if (elapsed > resolutionSeconds * millisPerSecond * 5) {
                            Logger3.log("ChartController", null, new StaleDataLogMessage(currentTimeMillis, chart), 2);
                            chart.reload();
                        } else if (((ChartState.Data) stateFlow.getValue()).candles.get(symbol) != null) {
                            chart.subscribeForLastCandlesUpdate(chart.resolution.code, true, "start 1");
                        } else {
                            Long lastTime = ((ChartState.Data) stateFlow.getValue()).lastCandleTimes.get(symbol);
                            if (lastTime != null) {
                                // Loads one candle more than the whole periods elapsed: a 125000
                                // ms gap with zero offset and 60-second candles gives 1 + 125 / 60
                                // = 3.
                                long candlesToLoad = 1L + (System.currentTimeMillis() - lastTime + chart.timeOffset) / millisPerSecond / chart.resolution.seconds;
                                TransactionConfig transactionConfig = new TransactionConfig();
                                transactionConfig.mode = TriState.ON;
                                Unit unit = Unit.INSTANCE;
                                // The Sentry transaction is handed to the load coroutine so the
                                // partial load can be traced.
                                SentryScope sentryScope = io.sentry.Sentry.startTransaction("chartViewPartialCandlesLoad", "chartViewPartialCandlesLoad", transactionConfig);
                                chart.store.dispatch(new ChartAction.LoadStarted(symbol));
                                kotlinx.coroutines.CoroutineScope coroutineScope24 = chart.scope;
                                StandaloneJob loadJob;
                                if (coroutineScope24 != null) {
                                    loadJob = CoroutineLauncher.launch(coroutineScope24, null, new TradingViewStartCoroutine(chart, candlesToLoad, sentryScope, symbol, null), 3);
                                    // The completion handler runs whether the load finishes or is
                                    // cancelled.
                                    loadJob.onCompletion(new CandlesLoadCompletion(1, chart, symbol));
                                } else {
                                    loadJob = null;
                                }
                                // With neither held candles nor a last candle time, nothing is
                                // loaded and loadJob keeps its old value.
                                chart.loadJob = loadJob;
                            }
                        }
                    }
                }
                // The owner is added after the empty check, so that check sees the set as it was
                // before this start.
                set.add(Integer.valueOf(lifecycleOwner.hashCode()));
                return;
            case 4:
                tagLogger = chartController.logger;
                tagLogger.log(new OwnerAction(6, lifecycleOwner));
                set = chartController.activeOwners;
                // Trading lines are removed on every counted stop, but the connection is stopped
                // only when the last owner leaves.
                set.remove(Integer.valueOf(lifecycleOwner.hashCode()));
                JsTradingViewBridge chart2 = chartController.getChart();
                if (chart2 != null) {
                    WebViewScriptFunction webViewScriptFunction = chart2.scriptRunner;
                    if (webViewScriptFunction != null) {
                        webViewScriptFunction.invoke("removeAllTradingLines()", null);
                    }
                }
                if (set.isEmpty()) {
                    tagLogger.log(new ReconnectEvent(7));
                    chartController.connection.stop();
                    JsTradingViewBridge chart3 = chartController.getChart();
                    if (chart3 != null) {
                        chart3.pauseUpdates();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                return;
            default:
                // Any ordinal beyond the known events raises ClosingDealException.
                throw new ClosingDealException(0);
        }
    }
}
