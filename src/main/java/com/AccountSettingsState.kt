/*
 * Models the account settings screen as one of three states: loading, error, or a content snapshot
 * holding the account card, platform, login, server, leverage, MT password and the flags that
 * decide which controls, loaders and dialogs are shown. The content is an immutable data class, so
 * an update means copying it with changed fields.
 */
package com

import com.pellaza.uikit.account.FbsAccountCardModel
import com.Account.PlatformInfo
import com.Account.PlatformType

sealed interface AccountSettingsState {
    /**
     * Fields without defaults must be passed on construction, including the nullable mtPassword
     * and isMt4CreatingEnabled. The optional flags default to false, except showLeverage, which
     * defaults to true.
     */
    data class AccountSettingsContent(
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
        val isSwapFreeLoading: Boolean = false,
        val showAttachPartner: Boolean = false,
        val isRefreshing: Boolean = false,
        val mtPassword: String?,
        val isMtPasswordLoading: Boolean = false,
        val showYouWillBeLoggedOutDialog: Boolean = false,
        val platformType: PlatformType? = null,
        val showLeverage: Boolean = true,
        val showOneClickTrading: Boolean = false,
        val isOneClickTradingEnabled: Boolean = false,
        val isMt4CreatingEnabled: Boolean
    ) : AccountSettingsState

    data object Loading : AccountSettingsState

    data object Error : AccountSettingsState
}
