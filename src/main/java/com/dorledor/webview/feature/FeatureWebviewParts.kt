package com.dorledor.webview.feature

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import dev.olshevski.navigation.reimagined.pop
import kotlinx.coroutines.CoroutineScope

/**
 * The remembered FeatureWebView of [url] for [host] (FeatureWebView.Factory.create): one per
 * composition slot. Without [navigationCallback] no link is taken over but the host's; without
 * [onCreated] nothing runs when it is built.
 */
@Composable
fun rememberFeatureWebView(
    url: String,
    host: FeatureWebviewDestinationHost,
    navigationCallback: ((Uri?) -> Boolean)?,
    onCreated: ((FeatureWebView) -> Unit)?,
): FeatureWebView {
    // Factory.create's mask: 0x10 / 0x20 stand in the default callbacks.
    val mask = (if (navigationCallback == null) 0x10 else 0) or (if (onCreated == null) 0x20 else 0)
    return FeatureWebView.Factory.create(url, host, navigationCallback, onCreated, currentComposer, mask)
}

/**
 * Leaves a web view screen whose page must be opened anew (its token was refreshed after the page
 * asked to authorize): the screen's web view is released and the screen popped, so that
 * reloadIfNeeded opens a fresh copy of it.
 */
class ReloadScreenBlock(private val viewModel: FeatureWebviewViewModel) {
    fun invoke(scope: CoroutineScope) {
        viewModel.onReleaseWebView()
        viewModel.navigationState.navController.pop()
    }
}
