/*
 * Renders the account settings screen as one vertically scrolling column built from an
 * AccountSettingsContent state. Each section shows or hides on a flag in that state: a
 * zero-balance deposit banner, the active account card with its primary-account switch, the server
 * card, then leverage, swap-free, partner-code and one-tap trading rows, and finally
 * contract-supplied bottom content. Taps are sent to the event sink as Event objects and do not
 * change state here, except dismissing the one-tap flow, which resets a local flag. Strings and
 * extra content come from an AccountSettingsUiContract found in LocalUiContracts, and composition
 * throws IllegalStateException if it is missing.
 */
package com.dorledor.accountSettings.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.AccountSettingsState
import com.AccountSettingsUiContract
import com.AccountSettingsScreenEvent as Event
import com.EventSink
import com.FbsTheme
import com.FboAccountServerCard
import com.FboCheckBox
import com.FboListItem
import com.LocalUiContracts
import com.PublicTextButton
import com.Account
import com.pellaza.pa.markets.R
import com.pellaza.uikit.account.FbsAccountCard
import com.pellaza.uikit.account.FbsAccountCardModel
import com.rememberCheckedChangeHandler

/**
 * accountCardState is never read here. It is only passed along inside the primary-account switch
 * event, together with the state snapshot.
 */
@Composable
internal fun AccountSettingsContent(
    settingsState: AccountSettingsState.AccountSettingsContent,
    eventSink: EventSink<Event>,
    accountCardState: MutableState<FbsAccountCardModel>
) {
    // verticalScroll is applied before padding, so the 16dp inset sits inside the scrolled content
    // and scrolls with it.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)
    ) {
        if (settingsState.showBannerZeroBalanceAccount) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(FbsTheme.colors.defaultInverseElevation3)
                    .padding(16.dp)
            ) {
                // The as? cast makes a missing contract and one of the wrong type both reach the
                // throw. The same lookup is repeated before each use below.
                val bannerContract = LocalUiContracts.current[AccountSettingsUiContract::class] as? AccountSettingsUiContract
                    ?: throw IllegalStateException("UiContract ${AccountSettingsUiContract::class} not found")
                Text(
                    text = stringResource(bannerContract.config.bannerZeroBalanceDescription),
                    modifier = Modifier.weight(2f).alignByBaseline(),
                    color = FbsTheme.colors.textPrimary,
                    style = FbsTheme.typography.body2
                )
                // fillMaxHeight together with CenterEnd puts the deposit button at the right edge
                // of its third.
                Box(
                    modifier = Modifier.weight(1f).fillMaxHeight().alignByBaseline(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    PublicTextButton(
                        text = stringResource(R.string.app_funds_deposit_verb_button),
                        onClick = { eventSink.invoke(Event.OnDepositToActiveAccount) }
                    )
                }
            }
            FboSpacer(12.dp)
        }

        val switchContract = LocalUiContracts.current[AccountSettingsUiContract::class] as? AccountSettingsUiContract
            ?: throw IllegalStateException("UiContract ${AccountSettingsUiContract::class} not found")
        // Picks the switch label in order. If switching is unsupported, it uses empty_stub. If a
        // target account exists and this account is not primary, it names the opposite type.
        // Otherwise it uses the generic label. Example: with switching supported, a non-null
        // target, isPrimaryAccount false and isRealAccount true, the label is the "to demo"
        // string.
        val switchPrimaryAccountText = stringResource(
            if (!switchContract.config.isSwitchPrimaryAccountSupported) {
                R.string.empty_stub
            } else if (settingsState.switchTargetAccount != null && !settingsState.isPrimaryAccount) {
                if (settingsState.isRealAccount) {
                    R.string.app_account_settings_switch_primary_account_to_demo_button
                } else {
                    R.string.app_account_settings_switch_primary_account_to_real_button
                }
            } else {
                R.string.app_account_settings_switch_primary_account_button
            }
        )
        // The event carries the whole content state and the mutable card model, so whoever handles
        // it gets both.
        val onSwitchPrimaryAccount = {
            eventSink.invoke(Event.OnSwitchPrimaryAccount(settingsState, accountCardState))
        }
        val cardContract = LocalUiContracts.current[AccountSettingsUiContract::class] as? AccountSettingsUiContract
            ?: throw IllegalStateException("UiContract ${AccountSettingsUiContract::class} not found")
        FbsAccountCard(
            state = settingsState.activeAccountState,
            switchPrimaryAccountText = switchPrimaryAccountText,
            onSwitchPrimaryAccount = onSwitchPrimaryAccount,
            infoPrimaryAccountContent = cardContract.config.infoPrimaryAccountContent,
        )
        Spacer(Modifier.height(12.dp))

        // The server caption names the platform number: 4 for MT4, 5 otherwise
        val platformNumber = if (settingsState.platformType == Account.PlatformType.MT4) 4 else 5
        val serverContract = LocalUiContracts.current[AccountSettingsUiContract::class] as? AccountSettingsUiContract
            ?: throw IllegalStateException("UiContract ${AccountSettingsUiContract::class} not found")
        // The server card takes its trailing actions and the change-leverage button as composable
        // slots. Both of them receive the same eventSink.
        FboAccountServerCard(
            title = settingsState.serverName,
            serverTitle = stringResource(serverContract.config.platformServerCaption, platformNumber),
            trailingContent = {
                AccountServerCardActions(eventSink = eventSink)
            },
            onClickPlatformInfo = { eventSink.invoke(Event.OnClickPlatformInfo) },
            requireMoreContent = {
                ChangeLeverageButton(
                    settingsState = settingsState,
                    eventSink = eventSink
                )
            }
        )

        if (settingsState.shouldShowLeverage) {
            FboSpacer(12.dp)
            // The leverage value from the state is formatted into the title string.
            FboListItem(
                title = stringResource(R.string.app_account_settings_leverage_title, settingsState.leverage),
                onClick = {
                    eventSink.invoke(Event.OnLeverageClick)
                },
                description = stringResource(R.string.app_account_settings_leverage_description),
                onTooltipClick = {
                    eventSink.invoke(Event.OnTooltipLeverage)
                }
            )
        }
        if (settingsState.supportSwapsFree) {
            FboSpacer(12.dp)
            // The value is read from state before the lambda is built. The event therefore carries
            // the checked value as it was when this was composed, and the argument passed to
            // onCheckedChange is ignored.
            val swapFreeEnabled = settingsState.swapFreeEnabled
            FboCheckBox(
                label = stringResource(R.string.app_account_settings_swap_free_title),
                checked = swapFreeEnabled,
                onCheckedChange = { eventSink.invoke(Event.OnSwapFreeSwitchChanged(swapFreeEnabled)) },
                description = stringResource(R.string.app_account_settings_swap_free_description),
                loading = settingsState.swapFreeLoading,
                onTooltipClick = {
                    eventSink.invoke(Event.OnTooltipSwapFree)
                }
            )
        }
        if (settingsState.supportsApplyPartnerCode) {
            FboSpacer(12.dp)
            FboListItem(
                title = stringResource(R.string.app_account_settings_partner_attachment_title),
                onClick = {
                    eventSink.invoke(Event.OnPartnerAttachmentClick)
                },
                description = stringResource(R.string.app_account_settings_partner_attachment_description)
            )
        }

        if (settingsState.shouldShowOneTapTradingAction) {
            // This flag is remembered only while this branch is in composition. If
            // shouldShowOneTapTradingAction turns false, the flag is dropped and starts as false
            // again when the section returns.
            val oneTapEnable = remember { mutableStateOf(false) }
            FboSpacer(12.dp)
            FboCheckBox(
                label = stringResource(R.string.app_one_tap_trading_feature_name),
                description = stringResource(R.string.app_more_account_one_tap_trading_description),
                checked = settingsState.isOneTapTradingEnabled,
                onCheckedChange = rememberCheckedChangeHandler(
                    { eventSink.invoke(Event.OnAutoTradeSwitchOn(it)) },
                    { eventSink.invoke(Event.OnAutoTradeSwitchOff(it)) }
                ),
                onTooltipClick = {
                    eventSink.invoke(Event.OnClickOneTapTrading(oneTapEnable))
                },
            )

            // The router shows while the flag is true. Its dismiss callback clears the flag
            // directly, without sending an event.
            OneTapModeFlowRouter(
                visible = oneTapEnable.value,
                eventSink = eventSink,
                onDismiss = { oneTapEnable.value = false }
            )
        }

        val contentContract = LocalUiContracts.current[AccountSettingsUiContract::class] as? AccountSettingsUiContract
            ?: throw IllegalStateException("UiContract ${AccountSettingsUiContract::class} not found")
        // Contract-supplied content is placed last, followed by a 12dp spacer at the end of the
        // scroll.
        contentContract.BottomContent()
        FboSpacer(12.dp)
    }
}
