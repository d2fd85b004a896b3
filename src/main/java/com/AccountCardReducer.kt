/*
 * Reduces account-settings actions into a new screen state plus commands for outside work and
 * effects for one-shot UI events, with no side effects of its own. The only branch that builds the
 * content state is AccountUpdated, which either creates it or updates it. Most other branches
 * require that content state and throw without it. The password-reset flow runs in order:
 * LogoutRequested shows the dialog, then either LogoutDismissed hides it or MtPasswordRequested
 * hides it and sends reset and logout. After that, one of the MtPassword result actions clears the
 * loading flag.
 */
package com

import com.pellaza.uikit.account.FbsAccountCardModel

class AccountCardReducer : Reducer<AccountSettingsState, AccountSettingsAction, AccountSettingsCommand, AccountSettingsEffect> {
        /**
         * There is no else branch, so this when, used as the return value, must name every action
         * type. A new action type needs its own branch here.
         */
        override fun reduce(
            state: AccountSettingsState,
            action: AccountSettingsAction,
        ): ReducerResult<AccountSettingsState, AccountSettingsCommand, AccountSettingsEffect> {
            return when (action) {
                is AccountSettingsAction.Refresh -> {
                    ReducerResult(
                        state = state,
                            commands = listOf(
                            AccountSettingsCommand.LoadAccount,
                            AccountSettingsCommand.LoadMtPassword,
                            AccountSettingsCommand.LoadCardModel
                        )
                    )
                }

                is AccountSettingsAction.RefreshStarted -> {
                    // check throws IllegalStateException when content has not been built yet, and
                    // it smart-casts state so that copy is available. Every check below works the
                    // same way.
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(
                        state = state.copy(isRefreshing = true),
                            command = AccountSettingsCommand.RefreshStatus.Done
                    )
                }

                is AccountSettingsAction.Loading -> {
                    ReducerResult(
                        state = state,
                            command = AccountSettingsCommand.RefreshStatus.Loading
                    )
                }

                is AccountSettingsAction.AccountUpdated -> {
                    // For example, content for account 1 and an action for account 2 gives true,
                    // and so does any non-content state. The same account id gives false and no
                    // commands.
                    val createNew = state !is AccountSettingsState.AccountSettingsContent || state.accountId != action.accountId
                    val commands = if (createNew) {
                        // The three status commands go out in this order: Idle, Loading, Failed.
                        listOf(
                            AccountSettingsCommand.RefreshStatus.Idle,
                            AccountSettingsCommand.RefreshStatus.Loading,
                            AccountSettingsCommand.RefreshStatus.Failed
                        )
                    } else {
                        emptyList()
                    }
                    // Only the fields listed here are replaced. The loading flags, refreshing,
                    // dialog, showAttachPartner and the one-click and Mt4 flags keep their current
                    // values. The incoming card also takes the partner badge already shown,
                    // through withPartner.
                    val newState = if (state is AccountSettingsState.AccountSettingsContent) {
                        state.copy(
                            accountId = action.accountId,
                            accountCardModel = action.accountCardModel.withPartner(state.accountCardModel.badges.partner),
                            platform = action.platform,
                            login = action.login,
                            server = action.server,
                            leverage = action.leverage,
                            isSwapFree = action.isSwapFree,
                            showSwapFree = action.showSwapFree,
                            accountToFastSwitch = action.accountToFastSwitch,
                            accountToFastSwitchIsDemo = action.accountToFastSwitchIsDemo,
                            showDepositButton = action.showDepositButton,
                            mtPassword = action.mtPassword,
                            platformType = action.platformType,
                            showLeverage = action.showLeverage,
                        )
                    } else {
                        // On first creation the card model is used as it arrives. The password
                        // counts as loading while the action carries no password, so null gives
                        // true.
                        AccountSettingsState.AccountSettingsContent(
                            accountId = action.accountId,
                            accountCardModel = action.accountCardModel,
                            platform = action.platform,
                            login = action.login,
                            server = action.server,
                            leverage = action.leverage,
                            isSwapFree = action.isSwapFree,
                            showSwapFree = action.showSwapFree,
                            accountToFastSwitch = action.accountToFastSwitch,
                            accountToFastSwitchIsDemo = action.accountToFastSwitchIsDemo,
                            showDepositButton = action.showDepositButton,
                            mtPassword = action.mtPassword,
                            isMtPasswordLoading = action.mtPassword == null,
                            platformType = action.platformType,
                            showLeverage = action.showLeverage,
                            showOneClickTrading = action.showOneClickTrading,
                            isOneClickTradingEnabled = action.isOneClickTradingEnabled,
                            isMt4CreatingEnabled = action.isMt4CreatingEnabled
                        )
                    }
                    ReducerResult(state = newState, commands = commands)
                }

                is AccountSettingsAction.Idle,
                AccountSettingsAction.Nothing,
                is NoopAction,
                is IgnoredAction -> ReducerResult(state = state)

                // Closes the logout dialog without sending any command, so no reset or logout
                // happens.
                LogoutDismissed -> {
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(state = state.copy(showYouWillBeLoggedOutDialog = false))
                }

                // State is unchanged, yet check still throws if back is clicked before content
                // exists.
                BackClicked -> {
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(
                        state = state, effect = AccountSettingsEffect.CloseScreen
                    )
                }

                // Like BackClicked, this needs content even though only an effect is emitted.
                LeverageClicked -> {
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(
                        state = state, effect = AccountSettingsEffect.OpenLeverage
                    )
                }

                LoadSwapFreeInfo -> {
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(
                        state = state, effect = AccountSettingsEffect.OpenSwapFreeInfo
                    )
                }

                // Unlike LoadSwapFreeInfo, this has no check and works in any state.
                LoadLeverageInfo -> ReducerResult(state = state, effect = AccountSettingsEffect.OpenLeverageInfo)

                is AccountSettingsAction.SwapFreeLoaded -> {
                    // Only ends the swap-free loading flag. The value set by SwapFreeSwitched
                    // stays as it is.
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(
                        state = state.copy(
                            isSwapFreeLoading = false
                        )
                    )
                }

                is AccountSettingsAction.ToggleSwapFree -> {
                    // Flips the current value, so true becomes false, and ends loading.
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(
                        state = state.copy(
                            isSwapFree = !state.isSwapFree,
                            isSwapFreeLoading = false,
                        )
                    )
                }

                is AccountSettingsAction.RefreshFinished -> {
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(
                        state = state.copy(isRefreshing = false)
                    )
                }

                is AccountSettingsAction.MtPasswordLoaded -> {
                    // Ends loading but keeps the stored password.
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(
                        state = state.copy(
                            isMtPasswordLoading = false,
                        )
                    )
                }

                is AccountSettingsAction.MtPasswordReceived -> {
                    // Stores the received password, which may replace one set by AccountUpdated,
                    // and ends loading.
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(
                        state = state.copy(
                            mtPassword = action.mtPassword,
                            isMtPasswordLoading = false,
                        )
                    )
                }

                is AccountSettingsAction.MtPasswordError -> {
                    // Ends loading and shows the action's message as an effect. The stored
                    // password is kept.
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(
                        state = state.copy(isMtPasswordLoading = false),
                        effect = AccountSettingsEffect.ShowMessage(action.message),
                    )
                }

                is AccountSettingsAction.MtPasswordFailed -> {
                    // Behaves the same as MtPasswordError: loading ends and the message is shown.
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(
                        state = state.copy(isMtPasswordLoading = false),
                        effect = AccountSettingsEffect.ShowMessage(action.message),
                    )
                }

                is AccountSettingsAction.SwapFreeUpdated -> {
                    // Replaces only the partner badge, leaving the other badges as they are.
                    // showAttachPartner takes action.isSwapFree when that is non-null and
                    // otherwise keeps its value, so null leaves it unchanged.
                    check(state is AccountSettingsState.AccountSettingsContent)
                    val badges = state.accountCardModel.badges
                    ReducerResult(
                        state = state.copy(
                            accountCardModel = state.accountCardModel.copy(
                                badges = badges.copy(partner = action.partner)
                            ),
                            showAttachPartner = action.isSwapFree ?: state.showAttachPartner
                        )
                    )
                }

                is AccountSettingsAction.TitleChanged -> {
                    // Before content exists, the title change is dropped instead of throwing.
                    val newState = if (state is AccountSettingsState.AccountSettingsContent) {
                        state.copy(accountCardModel = state.accountCardModel.copy(title = action.title))
                    } else {
                        state
                    }
                    ReducerResult(state = newState)
                }

                is MtPasswordClicked -> {
                    ReducerResult(
                        state = state, effect = AccountSettingsEffect.OpenMtPassword
                    )
                }

                // Confirms the logout dialog. It hides the dialog, marks the password as loading,
                // and sends ResetMtPassword followed by Logout in that order.
                MtPasswordRequested -> {
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(
                        state = state.copy(
                            isMtPasswordLoading = true,
                            showYouWillBeLoggedOutDialog = false,
                        ),
                        commands = listOf(
                            AccountSettingsCommand.ResetMtPassword,
                            AccountSettingsCommand.Logout
                        )
                    )
                }

                // Only shows the dialog. Nothing is reset until MtPasswordRequested arrives.
                LogoutRequested -> {
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(state = state.copy(showYouWillBeLoggedOutDialog = true))
                }

                is CopyTextClicked -> {
                    // Copying is sent out as a command with the action's text.
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(
                        state = state, command = AccountSettingsCommand.CopyText(action.text)
                    )
                }

                is SwapFreeSwitched -> {
                    // The switch shows the requested value at once and marks it loading while
                    // SetSwapFree runs. Loading stays set until SwapFreeLoaded or ToggleSwapFree
                    // clears it.
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(
                        state = state.copy(
                            isSwapFree = action.enabled,
                            isSwapFreeLoading = true
                        ),
                        command = AccountSettingsCommand.SetSwapFree(action.enabled)
                    )
                }

                is DepositClicked -> {
                    ReducerResult(state = state, effect = AccountSettingsEffect.OpenDeposit)
                }

                PartnerAttachmentClicked -> {
                    ReducerResult(state = state, effect = AccountSettingsEffect.OpenPartnerAttachment)
                }

                is ChangePasswordClicked -> {
                    ReducerResult(state = state, effect = AccountSettingsEffect.OpenChangePassword)
                }

                is ShowDialogRequested -> {
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(state = state, effect = AccountSettingsEffect.ShowDialog(action.title, action.message))
                }

                is ToastRequested -> {
                    // The toast goes out as a command rather than an effect and works in any
                    // state.
                    ReducerResult(state = state, command = AccountSettingsCommand.ShowToast(action.text))
                }

                is OneClickTradingChanged -> {
                    // Sets the flag straight from the action without sending any command.
                    check(state is AccountSettingsState.AccountSettingsContent)
                    ReducerResult(state = state.copy(isOneClickTradingEnabled = action.enabled))
                }
            }
        }

        /**
         * Returns a copy of the card whose badges keep every field except partner, which is
         * replaced.
         */
        private fun FbsAccountCardModel.withPartner(partner: FbsAccountPartnerBadgeModel): FbsAccountCardModel {
            val updatedBadges = badges.copy(partner = partner)
            return copy(badges = updatedBadges)
        }
    }
