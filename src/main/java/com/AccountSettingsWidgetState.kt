package com

import com.pellaza.uikit.account.FbsAccountCardModel
import androidx.compose.ui.graphics.Color
import com.AppThemeColors as ThemePalette

/**
 * The defaults give an empty button label, the default colour and a hidden account switch.
 */
data class AccountSettingsWidgetState(
    val accountButtonText: String = "",
    val accountButtonColor: Function1<ThemePalette, Color> = AccountButtonColors.defaultColor,
    val accountSwitchData: AccountSettingsWidgetState.AccountSwitchData = HiddenSwitch,
) {
    /**
     * One of ShownSwitch, HiddenSwitch or AccountCardSwitch; only the card variant carries account
     * data.
     */
    interface AccountSwitchData

    object ShownSwitch : AccountSwitchData

    object HiddenSwitch : AccountSwitchData

    class AccountCardSwitch(
        val accountData: FbsAccountCardModel,
    ) : AccountSwitchData

    /** The switcher's look as the account switcher item draws it ([type]). */
    sealed interface Type {
        /** A bordered label, no clicks (no switch). */
        data object Outlined : Type

        /** A filled label that shows the account's info (the account card). */
        data object Info : Type

        /** A filled label that opens the account switcher. */
        data object Switchable : Type
    }

    /** The switch data the onboarding's demo button starts with. */
    object Style {
        @JvmField
        val Default: AccountSwitchData = HiddenSwitch
    }
}
