package com.dorledor.accountSettings.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.AccountSettingsAction
import com.AccountSettingsScreenEvent
import com.AccountSettingsState
import com.BackClicked
import com.CopyTextClicked
import com.DepositClicked
import com.ErrorPlaceholder
import com.EventSink
import com.FbsTheme
import com.IgnoredAction
import com.LeverageClicked
import com.LoadLeverageInfo
import com.LoadSwapFreeInfo
import com.LogoutDismissed
import com.LogoutRequested
import com.MtPasswordClicked
import com.MtPasswordRequested
import com.OneClickTradingChanged
import com.PartnerAttachmentClicked
import com.PublicTextButton
import com.SwapFreeSwitched
import com.TopBar
import com.pellaza.pa.markets.R
import com.pellaza.uikit.account.FbsAccountCardModel

/**
 * The account settings screen as AccountSettingsDestination calls it: the loaded account
 * (AccountsScreen), the error (Footer), and the screen's events turned into the store's actions
 * (Actions). The first commit's own forms of these (AccountSettingsContent2.kt, AccountSettingsDetails,
 * AccountSettingsScreen) are decompiled Composer code and stay pending.
 */
object AccountSettingsContent {
    /** The content's events as the store's actions (the sink the screen's rows send to). */
    class Actions(private val dispatch: (AccountSettingsAction) -> Unit) : EventSink<AccountSettingsScreenEvent> {
        override fun invoke(event: AccountSettingsScreenEvent) {
            when (event) {
                AccountSettingsScreenEvent.OnDepositToActiveAccount -> dispatch(DepositClicked)
                AccountSettingsScreenEvent.OnLeverageClick -> dispatch(LeverageClicked)
                AccountSettingsScreenEvent.OnTooltipSwapFree -> dispatch(LoadSwapFreeInfo)
                AccountSettingsScreenEvent.OnTooltipLeverage -> dispatch(LoadLeverageInfo)
                // The row sends the switch's value before the tap.
                is AccountSettingsScreenEvent.OnSwapFreeSwitchChanged -> dispatch(SwapFreeSwitched(!event.current))
                is AccountSettingsScreenEvent.OnAutoTradeSwitchOn -> dispatch(OneClickTradingChanged(true))
                is AccountSettingsScreenEvent.OnAutoTradeSwitchOff -> dispatch(OneClickTradingChanged(false))
                is AccountSettingsScreenEvent.OnClickOneTapTrading -> event.visible.value = true
                AccountSettingsScreenEvent.OnClickPlatformInfo -> dispatch(MtPasswordClicked)
                is AccountSettingsScreenEvent.OnCopy -> dispatch(CopyTextClicked(event.text))
                AccountSettingsScreenEvent.OnGenerateMtPassword -> dispatch(LogoutRequested)
                AccountSettingsScreenEvent.OnGenerateConfirmed -> dispatch(MtPasswordRequested)
                AccountSettingsScreenEvent.OnGenerateDismissed -> dispatch(LogoutDismissed)
                AccountSettingsScreenEvent.OnBack -> dispatch(BackClicked)
                AccountSettingsScreenEvent.OnPartnerAttachmentClick -> dispatch(PartnerAttachmentClicked)
                // No store action answers this (the reducer has none): the primary account switch is off
                // (AccountSettingsUiContract).
                is AccountSettingsScreenEvent.OnSwitchPrimaryAccount -> dispatch(IgnoredAction)
            }
        }
    }

    /** The loaded account: the first commit's content, the MT login details, the "you will be logged out" dialog. */
    @Composable
    fun AccountsScreen(state: AccountSettingsState.AccountSettingsContent, actions: Actions) {
        val accountSwitch = remember { mutableStateOf(state.accountCardModel) }
        Column(modifier = Modifier.fillMaxSize().testTag("AccountSettings")) {
            TopBar(
                title = stringResource(R.string.app_more_screen_trading_account_title),
                onBackClicked = { actions(AccountSettingsScreenEvent.OnBack) },
            )
            Box(modifier = Modifier.weight(1f)) {
                AccountSettingsContent(state, actions, accountSwitch)
            }
            MtDetails(state, actions)
        }
        if (state.showYouWillBeLoggedOutDialog) {
            AlertDialog(
                onDismissRequest = { actions(AccountSettingsScreenEvent.OnGenerateDismissed) },
                confirmButton = {
                    TextButton(onClick = { actions(AccountSettingsScreenEvent.OnGenerateConfirmed) }) {
                        Text(stringResource(R.string.app_general_button_ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { actions(AccountSettingsScreenEvent.OnGenerateDismissed) }) {
                        Text(stringResource(R.string.app_general_button_cancel))
                    }
                },
                title = { Text(stringResource(R.string.app_account_settings_mt_password_modal_logged_out_title)) },
            )
        }
    }

    /** The account could not be loaded: [onRetry] loads it again. */
    @Composable
    fun Footer(onRetry: () -> Unit) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ErrorPlaceholder(onRetry = onRetry)
        }
    }

    /** The MetaTrader login: login and server (a tap copies them), the MT password (copy, or generate a new one). */
    @Composable
    private fun MtDetails(state: AccountSettingsState.AccountSettingsContent, sink: EventSink<AccountSettingsScreenEvent>) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            CopyRow(stringResource(R.string.app_account_settings_mt_login), state.login, sink)
            CopyRow(stringResource(R.string.app_account_settings_mt_server), state.server?.server.orEmpty(), sink)
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.app_account_settings_mt_password_line), color = FbsTheme.colors.textSecondary)
                Spacer(Modifier.width(8.dp))
                val password = state.mtPassword
                when {
                    state.isMtPasswordLoading -> CircularProgressIndicator(modifier = Modifier.height(16.dp).width(16.dp))
                    !password.isNullOrEmpty() -> Text(
                        password,
                        modifier = Modifier.clickable { sink(AccountSettingsScreenEvent.OnCopy(password)) },
                        color = FbsTheme.colors.textPrimary,
                    )
                    else -> PublicTextButton(
                        text = stringResource(R.string.app_account_settings_mt_password_generate_button),
                        onClick = { sink(AccountSettingsScreenEvent.OnGenerateMtPassword) },
                    )
                }
            }
        }
    }

    @Composable
    private fun CopyRow(label: String, value: String, sink: EventSink<AccountSettingsScreenEvent>) {
        if (value.isEmpty()) return
        Row(
            modifier = Modifier.fillMaxWidth().clickable { sink(AccountSettingsScreenEvent.OnCopy(value)) }.padding(vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, color = FbsTheme.colors.textSecondary)
            Spacer(Modifier.width(8.dp))
            Text(value, color = FbsTheme.colors.textPrimary)
        }
    }
}

/** A vertical gap between the screen's sections. */
@Composable
internal fun FboSpacer(size: Dp) {
    Spacer(Modifier.height(size))
}

/** The server card's trailing content: none (the card's own tap is the platform info). */
@Composable
internal fun AccountServerCardActions(eventSink: EventSink<AccountSettingsScreenEvent>) = Unit

/** The server card's leverage button (when the leverage row is shown). */
@Composable
internal fun ChangeLeverageButton(settingsState: AccountSettingsState.AccountSettingsContent, eventSink: EventSink<AccountSettingsScreenEvent>) {
    if (!settingsState.showLeverage) return
    PublicTextButton(
        text = stringResource(R.string.app_account_settings_leverage_title, settingsState.leverage),
        onClick = { eventSink(AccountSettingsScreenEvent.OnLeverageClick) },
    )
}

/** What one-tap trading is (its info tip), while [visible]. */
@Composable
internal fun OneTapModeFlowRouter(visible: Boolean, eventSink: EventSink<AccountSettingsScreenEvent>, onDismiss: () -> Unit) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.app_general_button_ok)) } },
        title = { Text(stringResource(R.string.app_one_tap_trading_feature_name)) },
        text = { Text(stringResource(R.string.app_more_account_one_tap_trading_description)) },
    )
}

// The first commit's content (AccountSettingsContent.kt) reads the loaded state under these names.
internal val AccountSettingsState.AccountSettingsContent.showBannerZeroBalanceAccount: Boolean get() = showDepositButton
internal val AccountSettingsState.AccountSettingsContent.switchTargetAccount: FbsAccountCardModel? get() = accountToFastSwitch
/** The screen shows the primary account. */
internal val AccountSettingsState.AccountSettingsContent.isPrimaryAccount: Boolean get() = true
internal val AccountSettingsState.AccountSettingsContent.isRealAccount: Boolean get() = !accountCardModel.isDemo
internal val AccountSettingsState.AccountSettingsContent.activeAccountState: FbsAccountCardModel get() = accountCardModel
internal val AccountSettingsState.AccountSettingsContent.serverName: String get() = server?.server.orEmpty()
internal val AccountSettingsState.AccountSettingsContent.shouldShowLeverage: Boolean get() = showLeverage
internal val AccountSettingsState.AccountSettingsContent.supportSwapsFree: Boolean get() = showSwapFree
internal val AccountSettingsState.AccountSettingsContent.swapFreeEnabled: Boolean get() = isSwapFree
internal val AccountSettingsState.AccountSettingsContent.swapFreeLoading: Boolean get() = isSwapFreeLoading
internal val AccountSettingsState.AccountSettingsContent.supportsApplyPartnerCode: Boolean get() = showAttachPartner
internal val AccountSettingsState.AccountSettingsContent.shouldShowOneTapTradingAction: Boolean get() = showOneClickTrading
internal val AccountSettingsState.AccountSettingsContent.isOneTapTradingEnabled: Boolean get() = isOneClickTradingEnabled
