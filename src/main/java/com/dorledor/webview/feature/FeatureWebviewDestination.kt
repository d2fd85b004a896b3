/*
 * Builds a web view screen whose content follows the view model's cookie request state.
 * WebviewContent gets a Hilt view model and a subclass-made holder, then wires dark mode, web view
 * release and screen results between them. It then shows a loader, an error panel or the web view.
 * When cookies arrive, they are written to CookieManager before the holder's web view is shown. A
 * page reported as loading makes the view model record that a recreation is needed, and a
 * recreation error retries when the screen is next resumed.
 */
package com.dorledor.webview.feature

import android.net.Uri
import android.webkit.CookieManager
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.AlertsRequest
import com.AppTheme
import com.BasicLoader
import com.DestinationConfig
import com.ScreenEffect
import com.ErrorPanel
import com.pellaza.core.navigation2.DestinationWithResult
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.pa.markets.R
import com.dorledor.paymentWebview.main.PaymentWebviewDestination

/**
 * Subclasses supply the holder that owns the web view and the payment destination this screen
 * links to.
 */
abstract class FeatureWebviewDestination : DestinationWithResult(), RegularDestination {

    override val config: DestinationConfig? get() = null

    abstract fun getPaymentWebviewDestination(): PaymentWebviewDestination

    @Composable
    abstract fun createHolder(viewModel: FeatureWebviewViewModel): FeatureWebView

    @Composable
    fun WebviewContent() {
        val viewModel = hiltViewModel<FeatureWebviewViewModel>()
        val isDark = AppTheme.current.isDarkMode
        // The holder is requested on every composition, and its identity keys the release wiring
        // below.
        val holder = createHolder(viewModel)

        LaunchedEffect(isDark) {
            viewModel.dispatch(FeatureWebviewViewModel.ViewEvent.DarkModeSet(isDark))
        }
        // Lets the view model release the web view of the current holder
        LaunchedEffect(holder) {
            viewModel.onReleaseWebView = holder::releaseWebView
        }
        ScreenEffect(this) { result ->
            holder.onResult(result)
        }

        val state by viewModel.uiState.collectAsState()
        val cookies = state.cookies
        // Branch order matters: loading and error states win over the recreation error panel, and
        // content shows only when none of them apply.
        when {
            cookies is AlertsRequest.AllRequest -> {
                BasicLoader()
            }

            cookies is AlertsRequest.Error -> {
                ErrorPanel(tryAgain = viewModel::onRetryClick)
            }

            state.recreateNeeded -> {
                ErrorPanel(
                    tryAgain = viewModel::onRetryClick,
                    message = stringResource(id = R.string.app_toast_general_something_went_wrong)
                )
                if (!state.unloadedInForeground) {
                    val lifecycleOwner = LocalLifecycleOwner.current
                    // Retries once the screen is resumed again
                    LaunchedEffect(Unit) {
                        // If the screen is already resumed when this is added, the catch-up events
                        // sent by addObserver trigger the retry at once. Removing the observer on
                        // the first RESUMED state makes it dispatch only one retry.
                        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                            @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
                            fun handleEvent() {
                                if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                                    lifecycleOwner.lifecycle.removeObserver(this)
                                    viewModel.dispatch(FeatureWebviewViewModel.ViewEvent.RetryClicked)
                                }
                            }
                        })
                    }
                }
            }

            cookies is AlertsRequest.Content -> {
                val cookiesMap = cookies.value
                val url = holder.url
                // Cookies are written only when the map differs from the one cached on the holder,
                // so a recomposition with the same map skips CookieManager.
                if (holder.urlParams != cookiesMap) {
                    holder.urlParams = cookiesMap
                    val urlBase = Uri.parse(url).buildUpon().path("").build().toString()
                    val cm = CookieManager.getInstance()
                    // Short-lived cookie on the page URL, persistent one on the base URL
                    cookiesMap.forEach { (k, v) ->
                        cm.setCookie(url, "$k=$v;Max-Age=1")
                        // This cookie has no Max-Age, so it outlives the one set on the page URL,
                        // which expires after one second.
                        cm.setCookie(urlBase, "$k=$v")
                    }
                }
                // The factory runs only when this view first enters composition, so the holder
                // decides whether an existing web view is reused.
                AndroidView(
                    factory = holder::getOrCreateWebView,
                    modifier = Modifier.fillMaxSize()
                )
                val pageState = holder.loading.value
                // The value read during composition keys the effect, and the effect re-reads it so
                // it acts on the current value.
                LaunchedEffect(pageState) {
                    if (holder.loading.value) {
                        viewModel.dispatch(
                            FeatureWebviewViewModel.ViewEvent.RecreateRequired(
                                holder.canGoBack.value,
                                holder.canGoForward.value
                            )
                        )
                    }
                }
                val loader = holder.pageState.value
                // The loader stays visible until the holder's page state is a StatusResult.
                BasicLoader(show = !(loader is FeatureWebviewClient.LoadResult.StatusResult))
            }
        }
    }
}
