/*
 * Builds one combined state for this view model from four sources. The first is the converter
 * store's updates, shared as state on the view model scope with FlowDefaults.createBackoff(3) and
 * a null start. The other three are the state flows of the API, the verification repository and
 * the council selection. FontOrVerificationLoader merges the latest values; it is wrapped as a
 * five-argument function reference for CombinedFlow and also applied through CombinedValue to give
 * the current value.
 */
package com

import kotlin.jvm.internal.Intrinsics

class SyncedStateHolder(
    searchThrottled: Api,
    activeMeStatus: VerificationRepository,
    councilSelectionFlow: CouncilSelection,
    accountProvider: AppContext2,
    directorRoomFlow: DependencyKey,
    channelsWithRecs: DataSource,
    groupChatsFlow: NavigationHolder,
) : CloseableViewModel() {

    val source: AppContext2 = accountProvider
    val target: DependencyKey = directorRoomFlow
    val converter: DataSource = channelsWithRecs
    val validator: NavigationHolder = groupChatsFlow
    val combinedState: TransformStateFlow<Any?>

    init {
        val sharedState = converter.store().updates().shareAsState(
            ViewModelScopes.scopeOf(this),
            FlowDefaults.createBackoff(3),
            null,
        )
        val flow1 = searchThrottled.stateFlow
        val flow2 = activeMeStatus.stateFlow
        val flow3 = councilSelectionFlow.stateFlow
        val combiner = FontOrVerificationLoader(1, this)

        val adapter = AdaptedFunctionRef(
            5,
            combiner,
            Intrinsics.Kotlin::class.java,
            "suspendConversion0",
            "combineState\$suspendConversion0\$11(Lkotlin/jvm/functions/Function4;Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0
        )
        // The source order, with the shared state first, is the same order CombinedValue uses
        // below, so both paths pass the combiner the same arguments.
        val combined = CombinedFlow(0, arrayOf<ObservableFlow>(sharedState, flow1, flow2, flow3), adapter)
        val currentValue = CombinedValue(combiner, sharedState, flow1, flow2, flow3)
        this.combinedState = TransformStateFlow(combined, currentValue)
    }

}
