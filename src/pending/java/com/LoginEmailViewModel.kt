package com

class LoginEmailViewModel(
    savedState: nA2,
    repository: AuthRepository,
    loginCommandHandler: LoginCommandHandler,
    loginStateHandler: LoginStateHandler,
    loginScreenTracker: LoginScreenTracker,
    val analytics: MaintenanceNavigator,
    val navigator: RequestContext2,
) : CloseableViewModel() {
    val stateMachine: Store<LoginState, LoginMessage, LoginMessage, Any, LoginEffect>

    init {
        // Null when nothing is stored under key_login_email. The email is then sent as an empty
        // string.
        val email = savedState.a("key_login_email") as String?

        stateMachine =
            Store(
                initialState = LoginState(),
                environment =
                    OrderSettingsProvider(
                        repository = repository,
                        tracker = loginScreenTracker,
                    ),
                handlers =
                    listOf(
                        loginCommandHandler,
                        loginStateHandler,
                    ),
            )

        // Launched before the first send so that the SetEmail message has a running store to
        // handle it.
        stateMachine.launch(
            Binding.scopeOf(
                viewModel = this,
            ),
        )

        stateMachine.send(
            LoginMessage.SetEmail(
                email = email.orEmpty(),
            ),
        )
    }
}
