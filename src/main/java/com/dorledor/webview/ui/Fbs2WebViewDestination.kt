/*
 * A parcelable navigation destination that shows a URL in a WebView under a top bar, with a
 * centred loader until the first page finishes or fails. The AndroidView factory creates the
 * WebView and stores it in the webView field, which is excluded from parcelling. Both the back
 * handler and the dispose effect read that field. Back presses walk the page history before
 * popping the destination, and leaving composition destroys the view and clears the reference.
 */
package com.dorledor.webview.ui

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.AppTheme
import com.FbsLoader
import com.TopBar
import com.pellaza.core.navigation2.Navigation
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.pop
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * WebView destination.
 *
 * @param url The URL to load.
 * @param title The title to show in the TopBar.
 */
@Parcelize
class Fbs2WebViewDestination(
    val url: String,
    val title: String = "",
) : RegularDestination {

    /**
     * Holds the live view from the factory call until dispose, and is null before creation and
     * after disposal.
     */
    @IgnoredOnParcel
    var webView: WebView? = null

    @Composable
    override fun Content() {
        val navController = Navigation.currentNavController()

        Scaffold(
            topBar = {
                TopBar(
                    title = title,
                    onBackClicked = navController::pop,
                )
            },
            containerColor = AppTheme.current().background,
        ) { padding ->
            var isLoading by remember { mutableStateOf(true) }

            // The factory runs only when the view is created, so loadUrl is called once rather
            // than on every recomposition.
            AndroidView(
                factory = {
                    WebView(it).apply {
                        with(settings) {
                            // JavaScript is on, and overview mode with a wide viewport scales the
                            // page to fit the view's width.
                            javaScriptEnabled = true
                            loadWithOverviewMode = true
                            useWideViewPort = true
                        }
                        webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                // isLoading is Compose state captured from the content lambda, so
                                // setting it here hides the loader on the next recomposition. It
                                // is never set back to true, so later in-page navigation shows no
                                // loader.
                                isLoading = false
                            }

                            override fun onReceivedError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                error: WebResourceError?
                            ) {
                                super.onReceivedError(view, request, error)
                                // This callback also fires for failed subresources, so a single
                                // broken resource can hide the loader before the page finishes.
                                isLoading = false
                            }
                        }
                        // The reference is stored before loading starts, so the back handler can
                        // use history from the first page on.
                        webView = this
                        loadUrl(url)
                    }
                },
                modifier = Modifier.fillMaxSize().padding(padding),
            )

            if (isLoading) {
                Box(Modifier.fillMaxSize()) {
                    FbsLoader(
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }

            // Go back inside the page history first, leave the screen otherwise
            BackHandler(enabled = true) {
                val view = webView
                // With no view or no history, the destination is popped like the top bar's back
                // button.
                if (view != null && view.canGoBack()) view.goBack() else navController.pop()
            }

            // Keyed on Unit, so disposal happens only when this content leaves composition, not on
            // recomposition.
            DisposableEffect(Unit) {
                onDispose {
                    webView?.destroy()
                    webView = null
                }
            }
        }
    }

    /**
     * The destination supplies no config.
     */
    override val config = null
}
