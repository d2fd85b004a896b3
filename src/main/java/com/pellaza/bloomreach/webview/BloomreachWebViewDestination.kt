/*
 * Shows the page at url in a full-screen WebView under a top bar titled with title, with a
 * centered spinner until the first page finishes. Content puts this destination into an arguments
 * bundle for the view model factory, then builds the WebView in AndroidView's factory and keeps it
 * in webView. Page link loads go through NavigationUriHandler, which may pop the screen. The top
 * bar's back and the system back both go to mvi.onBackClicked with localNavController. When
 * Content leaves composition, the stored WebView is destroyed.
 */
package com.pellaza.bloomreach.webview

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.BloomreachWebViewModel
import com.DestinationConfig
import com.FbsTopAppBar
import com.ProgressIndicator
import com.appColors
import com.pellaza.core.navigation2.Navigation
import com.pellaza.core.navigation2.RegularDestination
import com.rememberViewModelFactory
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class BloomreachWebViewDestination(
    val url: String,
    val title: String
) : RegularDestination {

    override val config: DestinationConfig?
        get() = null

    /**
     * Not written to the parcel. It is set in the AndroidView factory and read on dispose, so it
     * holds a view only while Content is composed.
     */
    @IgnoredOnParcel
    lateinit var webView: WebView

    @Composable
    override fun Content() {
        val arguments = bundleOf()
        // The view model factory receives this destination under KEY_DESTINATION.
        arguments.putParcelable("KEY_DESTINATION", this)
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val mvi: BloomreachWebViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = rememberViewModelFactory(viewModelStoreOwner, arguments)
        )
        val navController = Navigation.localNavController

        Scaffold(
            topBar = {
                FbsTopAppBar(
                    title = title,
                    onBackClick = {
                        mvi.onBackClicked(destination = this@BloomreachWebViewDestination, navController = navController)
                    }
                )
            },
            containerColor = appColors().background
        ) { paddingValues ->
            // Shows the progress indicator until the page has finished loading
            val isLoading = remember { mutableStateOf(true) }
            AndroidView(
                factory = { context ->
                    WebView(context).also { view ->
                        webView = view
                        view.webViewClient = object : WebViewClient() {
                            // True means the handler consumed a navigate link and the WebView
                            // loads nothing; false lets the WebView load the URL itself.
                            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                                NavigationUriHandler(mvi).invoke(request.url)

                            override fun onPageFinished(view: WebView, url: String?) {
                                // Never set back to true, so later page loads inside the WebView
                                // show no spinner.
                                isLoading.value = false
                            }
                        }
                        view.loadUrl(url)
                    }
                },
                modifier = Modifier.fillMaxSize().padding(paddingValues)
            )
            // Drawn after the AndroidView, so the spinner sits on top of the web page.
            if (isLoading.value) {
                Box(modifier = Modifier.fillMaxSize()) {
                    ProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
            // System back always leaves through the view model rather than stepping back in the
            // WebView's own history.
            BackHandler(enabled = true) {
                mvi.onBackClicked(destination = this@BloomreachWebViewDestination, navController = navController)
            }
            DisposableEffect(Unit) {
                onDispose { webView.destroy() }
            }
        }
    }
}
