/*
 * Maps app settings transitions to analytics calls, logging a screen view or a theme button tap
 * through the injected tracker with a property map that names the more context, the tapped object,
 * the action and the app settings screen.
 */
package com

import java.util.Locale

internal class AppSettingsAnalyticsTracker(
    private val analytics: AnalyticsTracker,
) : TransitionListener<AppSettingsState, AppSettingsEvent> {

    /**
     * Only the event decides what is logged, since neither state nor newState is read.
     */
    override fun onTransition(
        event: AppSettingsEvent,
        state: AppSettingsState,
        newState: AppSettingsState,
    ) {
        when (event) {
            // Screen logs a screen view; only ThemeChanged adds an extra theme value.
            AppSettingsEvent.Screen -> analytics.logEvent(
                "screen_view",
                AnalyticsEventMapFactory.create(
                    "context", "more",
                    "object", "appSettingsScreen",
                ).apply {
                    put("action", "viewed")
                    put("screen_name", "app settings")
                },
            )

            is AppSettingsEvent.ThemeChanged -> analytics.logEvent(
                "changeThemeButton_tapped",
                AnalyticsEventMapFactory.create(
                    "context", "more",
                    "object", "changeThemeButton",
                ).apply {
                    put("action", "tapped")
                    put("screen_name", "app settings")
                    put("theme", event.theme.name.lowercase(Locale.ENGLISH))
                },
            )
        }
    }
}
