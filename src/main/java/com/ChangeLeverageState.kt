package com

import com.dorledor.utils.leveragePicker.FbsToken

/**
 * The change-leverage sheet: the account's leverages ([data]) and its confirm button
 * ([buttonState]); [initial] is the account's leverage before the change.
 */
data class ChangeLeverageState(
    val data: Data = Loading,
    val buttonState: ButtonState = ButtonState.Disabled,
    val initial: Long? = null,
) {
    sealed interface Data

    data object Loading : Data

    data object Error : Data

    /** The leverages the account may take ([values]: value -> label), [current] the chosen one; [message]: the choice's alert, in [style]. */
    data class Content(
        val min: Long,
        val max: Long,
        val values: Map<Long, String>,
        val current: Long?,
        val message: String = "",
        val style: FbsToken.Base.BorderStyle = FbsToken.Base.BorderStyle.TOKEN_BASE_BORDER_STYLE_ACCENT,
    ) : Data

    enum class ButtonState { Enabled, Disabled, Loading }
}

/** What happens on the change-leverage sheet. */
sealed interface ChangeLeverageEvent {
    data object Load : ChangeLeverageEvent

    data class Loaded(val leverages: LeverageResponse) : ChangeLeverageEvent

    data object LoadFailed : ChangeLeverageEvent

    data class OnLeverageChange(val value: Long?) : ChangeLeverageEvent

    /** The alert for the chosen leverage (LeverageAlertMapper's answer). */
    data class AlertChanged(val alert: PickerEvent.ContentEvent) : ChangeLeverageEvent

    data object ConfirmLeverage : ChangeLeverageEvent

    data object Changed : ChangeLeverageEvent

    data class ChangeFailed(val message: String) : ChangeLeverageEvent

    data object Dismiss : ChangeLeverageEvent
}

/** The change-leverage sheet's server work: load the leverages, or set [Set.leverage]. */
sealed interface ChangeLeverageCommand {
    data object Load : ChangeLeverageCommand

    data class Set(val leverage: Long) : ChangeLeverageCommand
}

/** The alert for a chosen leverage ([newAndOpenValue]) against the account's ([marginValue]): LeverageAlertMapper's command. */
data class LeverageAlertState(@JvmField val newAndOpenValue: Long, @JvmField val marginValue: Long) : ChangeLeverageCommand

/** What the change-leverage sheet asks of the app: close it, or show a [message]. */
sealed interface ChangeLeverageEffect {
    data object Close : ChangeLeverageEffect

    data class ShowMessage(val message: String) : ChangeLeverageEffect
}
