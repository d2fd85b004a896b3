/*
 * Handles SessionRequestCommand by sending RemovePhoneNumberRequest: a failure becomes a Label
 * event with the mapped error message, while success opens the confirm route, keeps the returned
 * hash on the form and dismisses.
 */
package com

class SessionRequestUseCase(
    private val navigator: Navigator,
    private val apiClient: Api,
    private val sessionHolder: Form,
) : CommandHandler<SessionRequestCommand, Any, ChangeNumberEvent>(SessionRequestCommand::class, false) {

    override suspend fun handle(command: SessionRequestCommand): ChangeNumberEvent {
        return requestSession()
    }

    suspend fun requestSession(): ChangeNumberEvent {
        val result = apiClient.phoneApi.execute(RemovePhoneNumberRequest())
        return when (result) {
            is FetchResult.Failure -> ChangeNumberEvent.Label(ErrorMapper.messageOf(result.cause))

            is FetchResult.FetchSuccess -> {
                // Navigation happens before the hash is stored; both run before Dismissed is
                // returned.
                val navPath = Navigator.confirmRoute
                navigator.navigate(navPath)

                val response = result.value
                sessionHolder.requestHash = response.hash

                ChangeNumberEvent.Dismissed
            }
        }
    }
}
