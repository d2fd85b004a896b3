package com

/**
 * The account list's analytics (ServiceFactory's L2(analytics), the view model's Settings): the
 * switch sheet's opening (with the screen it was opened from), an account switch, a restore and an
 * MT4 account creation.
 */
class AccountListTracker(private val analytics: Analytics) : TransitionListener<AccountListState, AccountsActionScope> {
    override fun onTransition(event: AccountsActionScope, state: AccountListState, state2: AccountListState) {
        when (event) {
            is OnViewCreated -> analytics.trackEvent("switch_account_shown", mapOf("origin" to event.origin))
            is AccountsActionScope.Switched -> analytics.trackEvent("account_switched", mapOf("account_id" to event.accountId))
            is AccountsActionScope.Restore -> analytics.trackEvent("account_restore_tapped", mapOf("account_id" to event.accountId))
            is AccountsActionScope.CreateMt4 ->
                analytics.trackEvent("mt4_account_create_tapped", mapOf("demo" to event.demo, "real" to event.real))
            else -> Unit
        }
    }
}
