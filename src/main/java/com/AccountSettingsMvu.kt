package com

import com.Account.PlatformInfo
import com.Account.PlatformType
import com.pellaza.uikit.account.FbsAccountCardModel

/** The partner badge of an account card: its text ("" = none), as the card's badges hold it. */
typealias FbsAccountPartnerBadgeModel = String

/**
 * What the account settings store (AccountCardReducer) reacts to: the screen's taps and the answers
 * of its command handlers. Answers named otherwise by their handlers extend the reducer's types.
 */
sealed interface AccountSettingsAction {
    /** Load the account, its MT password and its card again. */
    open class Refresh : AccountSettingsAction

    data object RefreshStarted : AccountSettingsAction

    data object Loading : AccountSettingsAction

    /** The primary account as the screen shows it. */
    data class AccountUpdated(
        val accountId: Long,
        val accountCardModel: FbsAccountCardModel,
        val platform: String,
        val login: String,
        val server: PlatformInfo?,
        val leverage: String,
        val isSwapFree: Boolean,
        val showSwapFree: Boolean,
        val accountToFastSwitch: FbsAccountCardModel?,
        val accountToFastSwitchIsDemo: Boolean,
        val showDepositButton: Boolean,
        val mtPassword: String?,
        val platformType: PlatformType?,
        val showLeverage: Boolean,
        val showOneClickTrading: Boolean,
        val isOneClickTradingEnabled: Boolean,
        val isMt4CreatingEnabled: Boolean,
    ) : AccountSettingsAction

    data object Idle : AccountSettingsAction

    data object Nothing : AccountSettingsAction

    /** The server took the swap-free switch. */
    open class SwapFreeLoaded : AccountSettingsAction

    /** The server refused the swap-free switch: the switch goes back. */
    open class ToggleSwapFree : AccountSettingsAction

    data object RefreshFinished : AccountSettingsAction

    /** A new MT password was generated. */
    open class MtPasswordLoaded : AccountSettingsAction

    data class MtPasswordReceived(val mtPassword: String?) : AccountSettingsAction

    data class MtPasswordError(val message: String) : AccountSettingsAction

    open class MtPasswordFailed(val message: String) : AccountSettingsAction

    /** The partner badge, and whether the account may still be attached to a partner. */
    data class SwapFreeUpdated(val partner: FbsAccountPartnerBadgeModel, val isSwapFree: Boolean?) : AccountSettingsAction

    data class TitleChanged(val title: String) : AccountSettingsAction

    // The handlers' names for their answers (ChangeSwapFreeCommandHandler, GeneratePasswordCommandHandler).
    class SwapFreeChanged(val enabled: Boolean) : SwapFreeLoaded()

    data object SwapFreeChangeFailed : ToggleSwapFree()

    data object GeneratePasswordSuccess : MtPasswordLoaded()

    class GeneratePasswordFailed(message: String) : MtPasswordFailed(message)
}

/** The screen's first load (AccountSettingsDestination). */
data object InitUi : AccountSettingsAction.Refresh()

open class NoopAction : AccountSettingsAction

data object IgnoredAction : AccountSettingsAction

data object LogoutDismissed : AccountSettingsAction

data object BackClicked : AccountSettingsAction

data object LeverageClicked : AccountSettingsAction

data object LoadSwapFreeInfo : AccountSettingsAction

data object LoadLeverageInfo : AccountSettingsAction

data object MtPasswordClicked : AccountSettingsAction

/** The "you will be logged out" dialog was confirmed: a new MT password is generated. */
data object MtPasswordRequested : AccountSettingsAction

/** Asks for a new MT password: the "you will be logged out" dialog shows first. */
data object LogoutRequested : AccountSettingsAction

data class CopyTextClicked(val text: String) : AccountSettingsAction

data class SwapFreeSwitched(val enabled: Boolean) : AccountSettingsAction

data object DepositClicked : AccountSettingsAction

data object PartnerAttachmentClicked : AccountSettingsAction

data object ChangePasswordClicked : AccountSettingsAction

data class ShowDialogRequested(val title: String, val message: String) : AccountSettingsAction

data class ToastRequested(val text: String) : AccountSettingsAction

data class OneClickTradingChanged(val enabled: Boolean) : AccountSettingsAction

/** The work the account settings reducer asks for. */
sealed interface AccountSettingsCommand {
    data object LoadAccount : AccountSettingsCommand

    data object LoadMtPassword : AccountSettingsCommand

    data object LoadCardModel : AccountSettingsCommand

    sealed interface RefreshStatus : AccountSettingsCommand {
        data object Idle : RefreshStatus

        data object Loading : RefreshStatus

        data object Failed : RefreshStatus

        /** Pull-to-refresh: the accounts are loaded again from the server. */
        data object Done : RefreshStatus
    }

    /** GeneratePasswordCommandHandler's command. */
    open class GeneratePassword : AccountSettingsCommand

    data object ResetMtPassword : GeneratePassword()

    data object Logout : AccountSettingsCommand

    data class CopyText(val text: String) : AccountSettingsCommand

    /** ChangeSwapFreeCommandHandler's command. */
    open class ChangeSwapFree(val enabled: Boolean) : AccountSettingsCommand

    class SetSwapFree(enabled: Boolean) : ChangeSwapFree(enabled)

    data class ShowToast(val text: String) : AccountSettingsCommand
}

/** One-off effects of the account settings screen (AccountSettingsEffectHandler). */
sealed interface AccountSettingsEffect {
    data object CloseScreen : AccountSettingsEffect

    data object OpenLeverage : AccountSettingsEffect

    data object OpenSwapFreeInfo : AccountSettingsEffect

    data object OpenLeverageInfo : AccountSettingsEffect

    data class ShowMessage(val message: String) : AccountSettingsEffect

    data object OpenMtPassword : AccountSettingsEffect

    data object OpenDeposit : AccountSettingsEffect

    data object OpenPartnerAttachment : AccountSettingsEffect

    data object OpenChangePassword : AccountSettingsEffect

    data class ShowDialog(val title: String, val message: String) : AccountSettingsEffect
}
