/*
 * Holds the change-number store for this view model. The store starts from ChangeNumberState(null,
 * 3), reduces events through a TrackingReducer, and sends effects to the dialog sheet host and the
 * session request use case. init starts the store on the view model scope and then dispatches
 * Empty.
 */
package com

import java.util.Arrays

class SelectionStateHolder(
    viewModel: ChangeNumberHandler,
    dialogSheetHost: DialogSheetHost,
    sessionRequestUseCase: SessionRequestUseCase,
    authenticationInfoProvider: ScreenViewTracker2,
    val effects: ChangeNumberEffects,
) : CloseableViewModel() {

    val selectionMachine: Store<ChangeNumberState, ChangeNumberEvent, ChangeNumberEvent, Any, ChangeNumberEffect> = Store(
        ChangeNumberState(null, 3),
        TrackingReducer(viewModel, authenticationInfoProvider),
        Arrays.asList<ChangeNumberEffectHandler>(dialogSheetHost, sessionRequestUseCase)
    )

    init {
        selectionMachine.start(ViewModelScopes.scopeOf(this))
        selectionMachine.dispatch(ChangeNumberEvent.Empty)
    }

}
