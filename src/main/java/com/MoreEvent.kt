package com

/** What happens on the More tab: the store's events, the screen's taps among them. */
sealed interface MoreEvent {
    /** The tab's store started: the profile is loaded. */
    data object Started : MoreEvent

    /** The tab was shown (tracked as a screen view). */
    data object Init : MoreEvent

    data class Loaded(val value: MoreUiState.ListItemHolder) : MoreEvent

    data object LoadFailed : MoreEvent

    /** The error placeholder's retry. */
    data object Retry : MoreEvent

    /** One of the account rows. */
    data class OpenHistory(val destination: HistoryDestination) : MoreEvent

    data object OpenAppSettings : MoreEvent

    data object OpenSupport : MoreEvent

    data object OpenDocuments : MoreEvent

    data object OpenEconomicCalendar : MoreEvent

    /** The rewards hub row (the bonus center). */
    data object OpenRewardsHub : MoreEvent

    /** The screen a row leads to, found by the navigation handler. */
    data class Navigate(val destination: com.pellaza.core.navigation2.RegularDestination) : MoreEvent
}

/** The More tab's account rows. */
enum class HistoryDestination {
    TradingAccount,
    ProfileAndSecurity,
}
