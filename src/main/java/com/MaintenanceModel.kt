package com

/**
 * The maintenance (start) screen's events: the screen's start, the app status check's answers
 * ([Middleware]) and the screen's presses. The screen's retry (maintenance over, "try again") comes
 * as Unit.
 */
sealed interface MaintenanceModel {
    /** The screen opened: [skipRequests] reuses the cached service data, [skipOnAir] lets a locked session go on. */
    data class Init(val skipOnAir: Boolean, val skipRequests: Boolean) : MaintenanceModel

    /** The check failed: a request, an empty domain or the additional check. */
    data object Unknown : MaintenanceModel

    /** The check's answer. */
    data class Available(val status: Status) : MaintenanceModel {
        sealed interface Status

        /** A maintenance runs for [remaining] ms more; [url] is the site. */
        data class Maintenance(val remaining: Long, val url: String) : Status

        /** This app version is no longer supported: the store must update it. */
        data object Unsupported : Status

        /** The session is there but locked: the PIN opens it again. */
        data object ReauthRequired : Status

        data object Authorized : Status

        data object Unauthorized : Status
    }

    /** "Update now" on the update-required screen. */
    data object UpdateClicked : MaintenanceModel

    /** The website link in the maintenance description: opens [url]. */
    data class WebsiteClicked(val url: String) : MaintenanceModel
}

/** The app status check the screen's store runs ([Middleware]). */
data class AppStatusCommand(val skipChecks: Boolean, val ignoreReauth: Boolean)

/** What the maintenance screen's view model does once the check answered. */
sealed interface MaintenanceEffect {
    data object ProcessingAccounts : MaintenanceEffect
    data object OpenAuth : MaintenanceEffect
    data class OpenLink(val url: String) : MaintenanceEffect
    data object PinLogin : MaintenanceEffect
    data object OpenStore : MaintenanceEffect
}

/** The maintenance screen's state. */
sealed interface MaintenanceState {
    data object Initial : MaintenanceState
    data object Loading : MaintenanceState

    /** A maintenance runs for [duration] ms more; [url] is the site the description links to. */
    data class Maintenance(val duration: Long, val url: String) : MaintenanceState
    data object UpdateRequired : MaintenanceState
    data object ConnectionError : MaintenanceState

    companion object {
        val initial: MaintenanceState = Initial
    }
}

/** Whether this is one of [values]. */
fun <T> T.isAnyOf(vararg values: T): Boolean = this in values
