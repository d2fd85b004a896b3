package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellaza.bloomreach.webview.BloomreachWebViewDestination
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop
import kotlinx.coroutines.launch

class StoreReviewViewModel(
    private val reviewer: ReviewLauncher,
    private val navigationTracker: NavigationState,
) : ViewModel() {
    fun startStoreReview() {
        // The request runs in viewModelScope, so clearing this view model cancels it.
        viewModelScope.launch { reviewer.requestReview() }
    }

    /** The holder of the app's navigation controllers (the web page's "close" links pop through it). */
    val navControllerHolder: NavigationState
        get() = navigationTracker

    /** The web page's name for [startStoreReview]. */
    fun requestStoreReview() = startStoreReview()

    /** Back steps through the page's own history first; at its start it leaves the screen. */
    fun onBackClicked(destination: BloomreachWebViewDestination, navController: NavController<RegularDestination>) {
        val webView = destination.webView
        if (webView.canGoBack()) webView.goBack() else navController.pop()
    }
}
