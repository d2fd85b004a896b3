package com

/** The AI analytics disclaimer sheet's events: opened, its continue button tapped. */
sealed interface AiAnalyticsDisclaimerEvent {
    data object Init : AiAnalyticsDisclaimerEvent

    data object ContinueClick : AiAnalyticsDisclaimerEvent
}
