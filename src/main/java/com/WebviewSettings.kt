package com

/**
 * The settings of a feature web view (FeatureWebView.FeatureWebViewHost.getConfig()): the site's
 * domain, whose own resources the web view caches; whether the payment page is preloaded; and the
 * app's suffix for the web view's user agent.
 */
open class WebviewSettings(
    open val domain: String,
    val isPreloadingEnabled: Boolean,
    @JvmField val userAgent: Lazy<String>,
) {
    /** The host whose resources are cached (FeatureWebviewClient's host). */
    fun getUserAgentSuffix(): String = domain
}
