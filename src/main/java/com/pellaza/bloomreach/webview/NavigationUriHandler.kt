/*
 * Decides whether a URI the WebView is about to load is an app command. Only the navigate scheme
 * with host close or closeWithStoreReview is consumed and returns true; anything else returns
 * false.
 */
package com.pellaza.bloomreach.webview

import android.net.Uri
import com.BloomreachWebViewModel
import com.log
import dev.olshevski.navigation.reimagined.pop

class NavigationUriHandler(private val vm: BloomreachWebViewModel) : (Uri) -> Boolean {

    override operator fun invoke(uri: Uri): Boolean {
        log("BloomreachReviewWebview") { "uriHandler.handleUri(uri = $uri)" }
        return when {
            uri.scheme != "navigate" -> false
            uri.host == "close" -> {
                vm.navControllerHolder.navController.pop()
                true
            }
            uri.host == "closeWithStoreReview" -> {
                vm.requestStoreReview()
                vm.navControllerHolder.navController.pop()
                true
            }
            else -> false
        }
    }
}
