package com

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

    /** The leverages the account may take ([values]: value -> label), [current] the chosen one. */
    data class Content(val min: Long, val max: Long, val values: Map<Long, String>, val current: Long?) : Data

    enum class ButtonState { Enabled, Disabled, Loading }
}

/** What happens on the change-leverage sheet. */
sealed interface ChangeLeverageEvent {
    data object Load : ChangeLeverageEvent

    data class Loaded(val leverages: LeverageResponse) : ChangeLeverageEvent

    data object LoadFailed : ChangeLeverageEvent

    data class OnLeverageChange(val value: Long?) : ChangeLeverageEvent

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

/** What the change-leverage sheet asks of the app: close it, or show a [message]. */
sealed interface ChangeLeverageEffect {
    data object Close : ChangeLeverageEffect

    data class ShowMessage(val message: String) : ChangeLeverageEffect
}
