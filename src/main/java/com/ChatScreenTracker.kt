/*
 * A view model that logs one screen-view analytics event when it is created and pops the regular
 * navigation stack when back is pressed.
 */
package com

import androidx.lifecycle.ViewModel
import dev.olshevski.navigation.reimagined.pop

class ChatScreenTracker(
    val screenOwner: NavigationState,
    val chatRepository: UserLoader,
    val chatNavigator: ChatNavigator,
    analytics: AnalyticsTracker
) : ViewModel() {
    init {
        // Ends with four entries: context, object, action and screen_name.
        val params = mutableMapOf("context" to "more", "object" to "chatScreen")
        params["action"] = "viewed"
        params["screen_name"] = "chat"
        analytics.logEvent("screen_view", params)
    }

    /** The signed-in user (name, email, country) the chat opens for. */
    val store: UserLoader
        get() = chatRepository

    /**
     * Each call pops one entry off the regular stack.
     */
    fun onBackClick() {
        screenOwner.regular.pop()
    }
}
