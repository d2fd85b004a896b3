package com

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * What the feature web views send the page (FeatureWebviewViewModel.buildParams) and their
 * settings: the site's domain as the domain check answered it, the app's user agent, the primary
 * account, the user's profile and the analytics ids. No setting turns the payment page's
 * preloading on (remote config is a stand-in), so it stays off.
 */
class AppData(
    @JvmField val context: Context,
    @JvmField val instrumentHolder: AppContainer,
    @JvmField val profile: UserLoader,
    private val domainController: DomainController,
    userAgentProvider: UserAgentProvider,
) : WebviewSettings("", false, lazy { userAgentProvider.name }) {

    override val domain: String
        get() = domainController.domain.value.domain

    @JvmField
    val firebase = Firebase(context)

    @JvmField
    val appsFlyer = AppsFlyer(context)

    /** The Firebase Analytics app instance id, empty until Firebase has answered it. */
    class Firebase(context: Context) {
        private val task = runCatching { FirebaseAnalytics.getInstance(context).appInstanceId }.getOrNull()

        val instanceId: String
            get() = task?.takeIf { it.isComplete && it.isSuccessful }?.result.orEmpty()
    }

    /** The AppsFlyer id of this install. */
    class AppsFlyer(private val context: Context) {
        val appsFlyerId: String?
            get() = runCatching { AppsFlyerLib.getInstance().getAppsFlyerUID(context) }.getOrNull()
    }
}
