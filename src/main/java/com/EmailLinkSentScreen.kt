/*
 * Backs the email-link-sent screen as a ViewModel. It builds a Store that starts in the Loading
 * state with the given reducer and one command handler. On creation it records a screen view first
 * and then launches the store bound to itself.
 */
package com

import androidx.lifecycle.ViewModel

internal class EmailLinkSentScreen(
    reducer: EmailConfirmationReducer,
    commandHandler: EmailVerificationRequiredCommandHandler,
    analyticsTracker: AnalyticsTracker,
    val presenter: SourcePair,
) : ViewModel() {

    val store = Store(
        EmailConfirmationState.Loading,
        reducer,
        listOf(commandHandler),
    )

    init {
        analyticsTracker.track(
            eventName = "screen_view",
            eventParams = mutableMapOf(
                "context" to "verifyEmail",
                "object" to "linkSendEmailScreen",
            ).apply {
                this["action"] = "viewed"
                this["screen_name"] = "email link sent"
            },
        )
        store.launch(Binding.of(this))
    }
}
