/*
 * Sends analytics events to a BloomreachClient from coroutines launched in the process lifecycle
 * scope, so each call returns without waiting. Screen views go through an EventBuffer that is
 * backed by the preference store and flushes to the same client. Custom events are built with an
 * EventBuilder and dropped when the availability check fails. The rest are enriched for a fixed
 * set of viewed screens, then sent straight to the client and logged.
 */
package com

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class BloomreachTracker(
    keyValueStore: PreferenceStore,
    private val userStore: AccountStore,
    private val dorsalinTracker: BloomreachClient,
    private val consentProvider: AvailabilityChecker,
) {

    private val eventBuffer = EventBuffer(keyValueStore, EventBuffer.FlushListener(dorsalinTracker))

    private val reporter = Loggers.forTag("Analytics/Bloomreach")

    fun trackScreenView(screenName: String, dedupe: Boolean = true) {
        with(ProcessLifecycleOwner.get().lifecycleScope) {
            launch {
                eventBuffer.trackScreenViewEvent(
                    dedupeEnabled = dedupe,
                    screenName = screenName,
                    onTracked = {}
                )
            }
        }
    }

    fun trackEvent(block: EventBuilder.() -> Unit) {
        with(ProcessLifecycleOwner.get().lifecycleScope) {
            launch {
                if (!consentProvider.shouldShow()) {
                    return@launch
                }

                val eventBuilderProperties = EventBuilder().apply(block).properties
                // For example, screen "trade" with action "viewed" gains onboardings_completed =
                // true, while "trade" with another action, or an unlisted screen, is sent
                // unchanged; toString() turns a missing key into "null", which matches none of
                // these.
                val propertiesWithOnboardingsCompleted = if (
                    eventBuilderProperties["screen"].toString() in listOf(
                        "trade",
                        "positions",
                        "more",
                        "funds",
                        "profile_security",
                        "main_onboarding_after",
                        "rewards_hub"
                    ) &&
                    eventBuilderProperties["action"].toString() == "viewed"
                ) {
                    PropertiesBuilder().apply {
                        putAll(eventBuilderProperties)
                        put("onboardings_completed", true)
                    }.build()
                } else {
                    eventBuilderProperties
                }

                dorsalinTracker.trackEvent(propertiesWithOnboardingsCompleted)
                reporter.log { BloomreachLog.Event(propertiesWithOnboardingsCompleted) }
            }
        }
    }
}
