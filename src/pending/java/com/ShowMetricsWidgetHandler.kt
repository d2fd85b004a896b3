/*
 * Handles metrics-widget actions against a boolean flag persisted through the key-value store: the
 * init action returns the flag's state flow for observers, and the toggle action flips the stored
 * value.
 */
package com

import kotlinx.coroutines.flow.StateFlow

class ShowMetricsWidgetHandler(
    private val toggleRepository: PnlCalculator,
    private val analyticsTracker: AccountsRepository,
    private val flagStore: KeyValueStore
) : AbstractFlowUseCase<MetricsWidgetAction, MetricsWidgetAction, FundsSheetAction>(
    MetricsWidgetAction::class,
    false
) {
    /**
     * The reader and writer point at the store's isFlagEnabled and setFlagEnabled methods, with
     * false passed alongside them.
     */
    private val showMetricsWidget by StateStorageDelegate(
        StorageReader(2, flagStore, KeyValueStore::class.java, "isFlagEnabled", "isFlagEnabled(Ljava/lang/String;Z)Z", 0),
        StorageWriter(3, flagStore, KeyValueStore::class.java, "setFlagEnabled", "setFlagEnabled(Ljava/lang/String;ZZ)V", 0),
        false,
        flagStore
    )
    private val lazyViewState: StateFlow<Boolean> by lazy { showMetricsWidget }

    override suspend fun handleCommand2(command: MetricsWidgetAction): Any {
        return when (command) {
            MetricsWidgetAction.InitMetricsWidgetAction -> {
                ValueFlowResult(lazyViewState, 1)
            }
            MetricsWidgetAction.ToggleWidgetVisibleAction -> {
                // Flips the flag; the result carries no value.
                showMetricsWidget.value = !showMetricsWidget.value
                UnitResult
            }
        }
    }
}
