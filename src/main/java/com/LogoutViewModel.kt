/*
 * Logs a logout-dialog screen view once, at creation. When the user confirms, it runs
 * ExitLogOutCoroutine in viewModelScope and passes it the collaborators and the shared loading
 * flow.
 */
package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ScreenTracer as ScreenTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LogoutViewModel(
    private val analytics: AuthService,
    private val navigator: NavigationState,
    private val resources: ResourceProvider,
    private val logger: TokenFetcher,
    private val preferences: AccountStore,
    private val dialogs: Notifier,
    private val clock: ScreenTracker,
    tracker: Analytics
) : ViewModel() {
    /**
     * The coroutine receives this mutable flow, and the screen reads it through the read-only
     * isLoadingState.
     */
    val isLoading = MutableStateFlow(false)
    val isLoadingState: StateFlow<Boolean> = isLoading.asStateFlow()

    init {
        // The map ends with four entries: context, object, action and screen_name.
        val params = mutableMapOf("context" to "security", "object" to "logoutDialog")
        params["action"] = "viewed"
        params["screen_name"] = "logout"
        tracker.trackEvent("screen_view", params)
    }

    /** The sheet's log-out button: the log-out (ExitLogOutCoroutine), the button loading meanwhile. */
    fun onLogoutConfirmed() {
        // While loading is true, another confirm returns here and starts no second log-out.
        if (isLoading.value) return
        viewModelScope.launch {
            ExitLogOutCoroutine(dialogs, logger, analytics, preferences, navigator, clock, isLoading)(this)
        }
    }
}
