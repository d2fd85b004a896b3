package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * The full verification checker: on start it requests the verification (VerificationUseCase),
 * which the identity SDK then takes over, and shows its progress or outcome.
 */
class FullVerificationCheckerViewModel(
    reducer: TransitionReducer,
    useCase: VerificationUseCase,
    val effectHandler: FullVerificationCheckerHandler,
    regionProvider: RegionProvider,
) : ViewModel() {

    val store: Store<FullVerificationCheckerState, ScreenEvent, ScreenEvent, Any, FullVerificationCheckerEffect> =
        Store(FullVerificationCheckerState.Loading, reducer, listOf(useCase))

    /** The screens' title names the kind of verification the account's region asks for. */
    val uiContract = AppUiContract { regionProvider.getCurrentRegion() }

    init {
        store.launch(viewModelScope)
    }
}
