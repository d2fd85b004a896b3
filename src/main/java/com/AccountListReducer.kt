package com

/**
 * The account list's rules (the list screen and the account switch sheet; ServiceFactory's r3, the
 * view model's ScreenArgs). Its commands (StoreEnv) are the command handler's (AccountsCommandHandler): the list of
 * cards (OptionalFlagAlt(mt5 only)), a reload (OptionalFlag(force)), a restore (TimestampValue(id))
 * and the MT4 account creation (PairFlags(demo, real)).
 */
class AccountListReducer : Reducer<AccountListState, AccountsActionScope, StoreEnv, StoreEffect> {
    override fun reduce(
        state: AccountListState,
        event: AccountsActionScope,
    ): ReducerResult<AccountListState, StoreEnv, StoreEffect> = when (event) {
        StoreInitAction -> start(state)
        is OnViewCreated -> start(state.copy(origin = event.origin))
        is AccountsActionScope.SetShowMt5Only -> ReducerResult(state.copy(showMt5Only = event.showMt5Only))
        AccountsActionScope.Refresh -> ReducerResult(state.copy(showRefresh = true), StoreEnv.OptionalFlag(true))
        AccountsActionScope.DataLoaded -> ReducerResult(state.copy(showRefresh = false))
        is AccountsActionScope.AccountsLoaded ->
            ReducerResult(state.copy(accounts = event.accounts, selectedAccountId = event.selectedAccountId))
        is AccountsActionScope.Switch -> ReducerResult(state.copy(isInstrumentChangeLoading = true))
        is AccountsActionScope.Switched -> ReducerResult(
            state.copy(isInstrumentChangeLoading = null, selectedAccountId = event.accountId),
            effect = if (state.origin != null) StoreEffect.CloseBottomSheet else null,
        )
        OnInstrumentChangeLoadingError -> ReducerResult(state.copy(isInstrumentChangeLoading = null))
        is AccountsActionScope.Restore -> ReducerResult(state, StoreEnv.TimestampValue(event.accountId))
        is AccountsActionScope.AccountRestored ->
            ReducerResult(state, StoreEnv.OptionalFlag(true), StoreEffect.Notify(event.toastMessage))
        is AccountsActionScope.RestoreFailed -> ReducerResult(state, effect = StoreEffect.Notify(event.errorMessage))
        is AccountsActionScope.CreateMt4 ->
            ReducerResult(state.copy(isMt4CreationInProgress = true), StoreEnv.PairFlags(event.demo, event.real))
        is AccountsActionScope.Mt4AccountsCreated -> ReducerResult(
            state.copy(
                isMt4CreationInProgress = false,
                // The handler's flags tell of a failed opening (AccountsCommandHandler: true only for AccountCreationResult.Failed, "couldn't open");
                // one not asked for was opened before (the banner asks only for those not opened yet).
                isMt4DemoCreated = state.isMt4DemoCreated || !event.mt4demo,
                isMt4RealCreated = state.isMt4RealCreated || !event.mt4Real,
            ),
            StoreEnv.OptionalFlag(true),
            StoreEffect.Notify(event.toastMessage),
        )
        else -> ReducerResult(state)
    }

    /** The cards (filtered to MT5 when asked), and the accounts as the server has them now. */
    private fun start(state: AccountListState) = ReducerResult<AccountListState, StoreEnv, StoreEffect>(
        state,
        listOf(StoreEnv.OptionalFlagAlt(state.showMt5Only), StoreEnv.OptionalFlag(false)),
    )
}
