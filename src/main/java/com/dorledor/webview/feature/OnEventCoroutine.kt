/*
 * Routes each view event from the webview screen to changes in the view model's shared state,
 * launching one coroutine per event on viewModelScope. The state keeps cookies as an
 * AlertsRequest. Content means parameters have been built. Other events start or schedule a token
 * refresh, rebuild the parameters, fall back to Error, or toggle the recreation flags. Every event
 * is passed to the logger once its branch has run.
 */
package com.dorledor.webview.feature

import androidx.lifecycle.viewModelScope
import com.AlertsRequest
import com.AppLogger
import com.dorledor.webview.feature.FeatureWebviewViewModel.ViewEvent
import dev.olshevski.navigation.reimagined.pop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun FeatureWebviewViewModel.onEvent(event: FeatureWebviewViewModel.ViewEvent) {
    viewModelScope.launch {
        when (event) {
            // On Init a refresh starts unless cookies are already Content, in which case only the
            // next refresh is scheduled.
            ViewEvent.Init -> if (state.value.cookies !is AlertsRequest.Content) {
                handleTokenRefresh()
            } else {
                scheduleTokenRefresh()
            }

            is ViewEvent.DarkModeSet ->
                state.update {
                    // Parameters are rebuilt only when cookies are already Content, so a pending
                    // or error state stays as it is, while isDarkMode is always stored.
                    it.copy(
                        cookies = when (it.cookies) {
                            is AlertsRequest.Content -> buildParams(event.isDarkMode)
                            else -> it.cookies
                        },
                        isDarkMode = event.isDarkMode,
                    )
                }

            is ViewEvent.TokenRefreshSuccess -> {
                // When the refresh came from a deeplink, the screen is reloaded instead of
                // rebuilding parameters and scheduling the next refresh.
                if (event.shouldReopenScreen) {
                    reloadIfNeeded()
                } else {
                    state.update { state ->
                        state.copy(cookies = buildParams(state.isDarkMode))
                    }
                    scheduleTokenRefresh()
                }
            }

            ViewEvent.TokenRefreshError -> {
                tokenRepository.clear()
            }

            is ViewEvent.TokenRefreshFail -> {
                // A failed refresh keeps existing Content and turns any other cookies state into
                // Error, so a loaded page is never replaced by an error.
                if (!event.shouldReopenScreen) {
                    state.update {
                        when (it.cookies) {
                            is AlertsRequest.Content -> it
                            else -> it.copy(cookies = AlertsRequest.Error())
                        }
                    }
                } else {
                    reloadIfNeeded()
                }
            }

            ViewEvent.TokenRefreshNeeded -> {
                handleTokenRefresh()
            }

            ViewEvent.RetryClicked -> {
                when {
                    // With a recreation pending, retry only clears the flag. Otherwise cookies are
                    // reset to AllRequest before a new refresh starts.
                    state.value.recreateNeeded -> {
                        state.update {
                            it.copy(recreateNeeded = false)
                        }
                    }

                    else -> {
                        state.update {
                            it.copy(cookies = AlertsRequest.AllRequest)
                        }
                        handleTokenRefresh()
                    }
                }
            }

            is ViewEvent.RecreateRequired -> {
                state.update { state ->
                    if (!state.recreateNeeded && event.isResumed) {
                        AppLogger.debug {
                            "Recreation requested. Flag will be reset " +
                                "in onResume() if triggered while in background, or after successful load."
                        }
                    }
                    state.copy(
                        recreateNeeded = true,
                        recreateIsCrash = event.isCrash,
                        unloadedInForeground = event.isResumed,
                    )
                }
            }

            // Deeplink authorization reuses the token refresh with shouldReopenScreen set, which
            // later routes success or fail to reloadIfNeeded.
            ViewEvent.AuthorizeDeeplink -> handleTokenRefresh(shouldReopenScreen = true)
            ViewEvent.CloseDeeplink -> navigationState.controller.pop()
        }
        // This runs after the when branch for every event, inside the same launched coroutine.
        logger.log { FeatureWebviewViewModel.UiEffect.OnViewEvent(event, this@onEvent) }
    }
}
