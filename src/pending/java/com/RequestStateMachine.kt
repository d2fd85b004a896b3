/*
 * Builds a store that starts in InputData, handles intents with the reducer and screen tracker,
 * and uses the verification and request-execution use cases as features. On construction it starts
 * the store in this view model's scope and then dispatches RetryEvent, so the first event reaches
 * a running store.
 */
package com

class RequestStateMachine(
    reducer: TransitionReducer,
    verificationUseCase: VerificationUseCase,
    requestExecutionUseCase: RequestExecutionUseCase,
    screenTracker: VerificationScreenTracker,
    checkerHandler: FullVerificationCheckerHandler,
    dependencyKey: DependencyKey,
) : CloseableViewModel() {

    private val viewModel = checkerHandler
    private val stateMachine = Store(
        initialState = DependencyKeyState.InputData,
        intentHandler = RequestIntentHandler(
            reducer = reducer,
            errorTracker = screenTracker
        ),
        features = listOf(verificationUseCase, requestExecutionUseCase)
    )

    val router = dependencyKey

    init {
        stateMachine.start(ViewModelScopes.scopeOf(this))
        stateMachine.dispatch(ScreenEvent.RetryEvent)
    }
}
