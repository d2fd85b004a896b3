package com


/**
 * The account list's events (the list screen and the account switch sheet): what the screens send,
 * and what the command handler (AccountsCommandHandler, first commit) answers. RestoreAccountAction (first commit)
 * is one of them.
 */
interface AccountsActionScope {
    /** The MT5-only filter of the switch sheet (the view model sends it once it starts). */
    data class SetShowMt5Only(val showMt5Only: Boolean) : AccountsActionScope

    /** The back arrow / close button. */
    object OnBackPressed : AccountsActionScope

    /** Pull to refresh: reload the accounts from the server. */
    object Refresh : AccountsActionScope

    /** A tap on another account's card: switch the primary account to it. */
    data class Switch(val accountId: Long, val origin: String = "") : AccountsActionScope

    /** The primary account is now [accountId]. */
    data class Switched(val accountId: Long) : AccountsActionScope

    /** The restore button of an archived account. */
    data class Restore(val accountId: Long) : AccountsActionScope

    /** The banner's button: open an MT4 account (demo and/or real). */
    data class CreateMt4(val demo: Boolean, val real: Boolean) : AccountsActionScope

    /** The accounts and the partner badges were reloaded from the server. */
    object DataLoaded : AccountsActionScope

    /** The account cards, and the primary account's id. */
    data class AccountsLoaded(val accounts: List<AccountListState.AccountListData>, val selectedAccountId: Long) :
        AccountsActionScope

    data class Mt4AccountsCreated(val mt4demo: Boolean, val mt4Real: Boolean, val toastMessage: String) :
        AccountsActionScope

    data class AccountRestored(val toastMessage: String) : AccountsActionScope

    data class RestoreFailed(val accountId: Long, val errorMessage: String, val errorTag: String) : AccountsActionScope
}

/** The account list screen entered composition. */
object StoreInitAction : AccountsActionScope

/** The account switch sheet was shown, opened from [origin] (a screen name, for analytics). */
data class OnViewCreated(val origin: String) : AccountsActionScope

/** Switching the primary account failed. */
object OnInstrumentChangeLoadingError : AccountsActionScope

/** The settings of account [accountId] were asked for. */
data class AccountSettingsClickAction(val accountId: Long) : AccountsActionScope

