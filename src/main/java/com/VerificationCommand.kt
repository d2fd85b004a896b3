package com

/**
 * The verification profile check that the router runs (InitVerificationRouterCommandHandler; the
 * reject screen's QueryHandler takes it as its load): [autoTrade] when the router was opened from
 * a deep link, [shouldShowProgress] when an accepted status may be shown, [shouldSkipCard] when
 * the card verification is not to be looked up.
 */
data class VerificationCommand(
    val autoTrade: Boolean = false,
    val shouldShowProgress: Boolean = false,
    val shouldSkipCard: Boolean = false,
) {
    /** Loads the intro screen's verification cards (VerificationCommandHandler). */
    data object Get
}
