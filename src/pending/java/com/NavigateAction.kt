/*
 * Holds factories that each return a lambda to run later. They cover back handling on a web view
 * screen, a cache log message, and leaving the order edit screen.
 */
package com

import android.net.Uri

import androidx.compose.runtime.MutableState

import com.pellaza.bloomreach.webview.BloomreachWebViewDestination

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

fun BloomreachBackAction(
    destination: BloomreachWebViewDestination,
    reviewController: StoreReviewController,
    navController: NavController<*>,
) = {
    val webView = destination.webView
    if (webView != null && webView.canGoBack()) {
        destination.webView?.goBack()
    } else {
        // toBooleanStrictOrNull accepts only "true" or "false", so an absent or differently
        // written parameter means no review.
        val showStoreReview = Uri.parse(destination.url).getQueryParameter("show_store_review")
            ?.toBooleanStrictOrNull() ?: false
        if (showStoreReview) {
            reviewController.requestReview()
        }
        navController.pop()
    }
    Unit
}

fun CacheHitMessage(
    url: String,
    mimeType: String,
    fileName: String,
) = {
    "took from cache: url=$url, mimetype=$mimeType, fileName=$fileName"
}

fun NavigateAction(
    state: TradingOrderEditState.Data,
    destination: MutableState<Boolean>,
    navController: NavController<PrimaryRootScreens>,
) = {
    destination.value = state.hasEditableChanges()
    if (!destination.value) {
        // The flag is left true when edits exist, so the screen stays instead of popping.
        navController.pop()
    }
    Unit
}
