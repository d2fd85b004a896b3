package com

/**
 * The deposit bonus status (BonusInteractor.getBonusStatus): none offered, offered once the user is
 * verified (shown, or hidden after the user closed the banner), or available.
 */
enum class BonusStatus {
    Unavailable,
    NeedsVerification,
    HiddenNeedsVerification,
    Available,
}
