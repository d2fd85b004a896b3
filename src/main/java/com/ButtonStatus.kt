package com

/**
 * The state of an action button: it can be pressed, it can't, or its action is running (a spinner
 * in place of the text). Parcelled by name (ButtonStatus.valueOf), so the names stay.
 */
enum class ButtonStatus {
    Enabled,
    Disabled,
    Loading,
}

/** The screens' other name for the button state. */
typealias ButtonState = ButtonStatus
