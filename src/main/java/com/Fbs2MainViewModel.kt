package com

import androidx.lifecycle.ViewModel

/**
 * The main screen's view model (Fbs2MainDestination, the bottom tabs): the feature switches that
 * decide which tabs show, and the event the screen sends when it is shown.
 */
class Fbs2MainViewModel(
    val features: Features,
    val screenEvents: ScreenEvents,
    /** The app's onboarding, which the main screen starts while its shouldStart() holds. */
    val onboarding: OnboardingFlowImpl,
) : ViewModel() {

    /**
     * The switches the tab bar reads: the remote config (its feed flag hides the Feed tab) and the
     * funds feature (hides the Funds tab). The first commit names no switch for funds, so it is on.
     */
    class Features @JvmOverloads constructor(
        val appConfig: RemoteConfig,
        val funds: Feature = Feature { true },
    ) {
        /** The remote config answers from what it holds (its defaults until a fetch lands): nothing to wait for. */
        fun ensureInitialized() = Unit
    }

    fun interface Feature {
        fun isEnabled(): Boolean
    }

    /** What the main screen reports each time it is composed: each tab sends its own screen view, so nothing of its own. */
    class ScreenEvents {
        fun onScreenShown() = Unit
    }
}
