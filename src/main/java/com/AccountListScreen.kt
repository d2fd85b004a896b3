/*
 * Draws the account list in Compose from an AccountListState and turns every tap into an
 * AccountsActionScope event for one dispatch callback. accountList stacks the top bar, a progress
 * bar during a refresh, a reload button, the MT4 banner and the cards of AccountsUi. The banner's
 * offer is worked out from the state's two MT4 created flags. A card tap runs the account switch
 * through InstrumentsCallbacks in a coroutine and reports its outcome back as a second event.
 */
package com

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.pellaza.pa.markets.R
import com.pellaza.uikit.account.AccountCard
import kotlinx.coroutines.launch

/** The destinations' arguments bundle (the view model's SavedStateHandle defaults). */
fun bundleArgsOf(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

/** A list's section title, [topPadding] dp below what is above it, in a row [height] dp high. */
@Composable
fun ListHeader(@StringRes title: Int, topPadding: Int, height: Int, startPadding: Int = 16) {
    // The top padding is taken out of the row's height, so padding plus text fill exactly [height]
    // dp: height 48 with topPadding 16 leaves 32 dp for the text.
    FbsText(
        text = stringResource(title),
        modifier = Modifier.padding(start = startPadding.dp, top = topPadding.dp).height((height - topPadding).dp),
        style = AppTheme.typography.title,
    )
}

/**
 * The account list screen (AccountListDestination): back, refresh, the MT4 banner when the user may
 * open MT4 accounts and has none, and a card for each account. A tap on another active account makes
 * it the primary one; an archived account has a restore button.
 */
@Composable
fun accountList(state: AccountListState, dispatchParams: (AccountsActionScope) -> Unit) {
    ScreenScaffold { padding ->
        Column(Modifier.padding(padding)) {
            TopBar(
                title = stringResource(R.string.app_more_accounts_screen_title),
                onBackClicked = { dispatchParams(AccountsActionScope.OnBackPressed) },
            )
            // The reducer sets showRefresh on Refresh and clears it on DataLoaded.
            if (state.showRefresh) LinearProgressIndicator(Modifier.fillMaxWidth())
            // Refresh also makes the reducer ask the command handler for a forced reload
            // (OptionalFlag(true)).
            TextButton(onClick = { dispatchParams(AccountsActionScope.Refresh) }, modifier = Modifier.padding(horizontal = 8.dp)) {
                FbsText(text = stringResource(R.string.app_general_error_loading_reload_button), style = AppTheme.typography.body)
            }
            if (state.showAddAccountButton && !state.hasActiveMt4) {
                Mt4Banner(state, dispatchParams)
            }
            // The selected id goes over as a string; AccountsUi compares each card's id in its
            // string form.
            AccountsUi(
                accountListState = state,
                isChecklist = false,
                selectedAccountId = state.selectedAccountId.toString(),
                onAccountSelected = dispatchParams,
                onAction = dispatchParams,
            )
        }
    }
}

@Composable
private fun Mt4Banner(state: AccountListState, dispatch: (AccountsActionScope) -> Unit) {
    // Each flag means that kind of MT4 account is still to be opened; when both are opened the
    // banner draws nothing.
    val demo = !state.isMt4DemoCreated
    val real = !state.isMt4RealCreated
    if (!demo && !real) return
    // For example, a demo already created but no real one gives real = true and demo = false, so
    // the real-only title and button are chosen.
    val (title, button) = when {
        real && !demo -> R.string.app_account_settings_banner_mt_4_account_available_real_title to
            R.string.app_account_settings_banner_mt_4_account_available_real_button
        demo && !real -> R.string.app_account_settings_banner_mt_4_account_available_demo_title to
            R.string.app_account_settings_banner_mt_4_account_available_demo_button
        else -> R.string.app_account_settings_banner_mt_4_account_available_real_and_demo_title to
            R.string.app_account_settings_banner_mt_4_account_available_real_demo_button
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        FbsText(text = stringResource(title), style = AppTheme.typography.title)
        Spacer(Modifier.height(16.dp))
        // CreateMt4 carries both flags, so only the missing kinds are asked for; the reducer's
        // isMt4CreationInProgress turns this button to loading until Mt4AccountsCreated arrives.
        AppButton(
            text = stringResource(button),
            onClick = { dispatch(AccountsActionScope.CreateMt4(demo = demo, real = real)) },
            status = if (state.isMt4CreationInProgress) ButtonStatus.Loading else ButtonStatus.Enabled,
        )
    }
}

/**
 * The account cards. The card of [selectedAccountId] is marked; a tap on another active account
 * switches to it through the screen's callbacks (InstrumentsCallbacks, provided by the destination),
 * sending [onAccountSelected] its Switch, then Switched or OnInstrumentChangeLoadingError. An archived
 * account shows a restore button (sent to [onAction]).
 */
@Composable
fun AccountsUi(
    accountListState: AccountListState,
    isChecklist: Boolean,
    selectedAccountId: String,
    onAccountSelected: (AccountsActionScope.Switch) -> Unit,
    onAction: (AccountsActionScope) -> Unit = {},
) {
    // The safe cast leaves callbacks null when no InstrumentsCallbacks is provided; a switch then
    // counts as failed and sends OnInstrumentChangeLoadingError.
    val callbacks = LocalUiContracts.current[InstrumentsCallbacks::class] as? InstrumentsCallbacks
    // The scope belongs to this composition, so leaving the screen cancels a switch still in
    // flight.
    val scope = rememberCoroutineScope()
    LazyColumn(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Rows are keyed by account id, which LazyColumn requires to be unique within the list.
        items(accountListState.accounts, key = { it.accountCardData.accountId }) { item ->
            val card = item.accountCardData
            val selected = card.accountId.toString() == selectedAccountId
            val active = item.accountStatus == Account.LifecycleStatus.ACTIVE
            // isInstrumentChangeLoading is set on Switch and cleared on Switched or the error, so
            // no card can start a second switch while one is pending.
            val switchable = !selected && active && accountListState.isInstrumentChangeLoading == null
            Column {
                AccountCard(
                    account = card,
                    onClick = if (switchable) {
                        {
                            val switch = AccountsActionScope.Switch(card.accountId, accountListState.origin.orEmpty())
                            // Switch is dispatched before the call, so the reducer marks the
                            // loading state first.
                            onAccountSelected(switch)
                            scope.launch {
                                val switched = callbacks?.switchAccount(card.accountId) ?: false
                                // Switched updates the selected id and closes the sheet when the
                                // list was opened from an origin.
                                onAction(
                                    if (switched) AccountsActionScope.Switched(card.accountId) else OnInstrumentChangeLoadingError,
                                )
                            }
                        }
                    } else {
                        // A card that cannot be switched to gets no tap action.
                        null
                    },
                    showBalance = selected && isChecklist,
                    enabled = !active,
                    iconResId = card.iconRes,
                )
                // Only archived accounts get the button; one being restored shows none. Restore
                // makes the reducer send TimestampValue(id), and AccountRestored then reloads the
                // list.
                if (item.accountStatus == Account.LifecycleStatus.ARCHIVED) {
                    TextButton(onClick = { onAction(AccountsActionScope.Restore(card.accountId)) }) {
                        FbsText(
                            text = stringResource(R.string.app_account_settings_switch_account_restore_button),
                            style = AppTheme.typography.body,
                        )
                    }
                }
            }
        }
    }
}
