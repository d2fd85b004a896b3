package com

import com.pellaza.uikit.account.FbsAccountCardModel
import kotlin.jvm.functions.Function1

/**
 * The defaults give an empty button label, the default colour and a hidden account switch.
 */
data class AccountSettingsWidgetState(
    val accountButtonText: String = "",
    val accountButtonColor: Function1<ThemePalette, PaletteColor> = AccountButtonColors.defaultColor,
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
}
