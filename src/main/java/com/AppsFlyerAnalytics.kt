/*
 * Forwards analytics calls to the AppsFlyer SDK: the user id becomes the customer user id, and
 * screen_view events are turned into AppsFlyer content-view events.
 */
package com

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.dorledor.utils.analytics.AnalyticsEvent
import java.util.Collections

class AppsFlyerAnalytics(val context: Context) : AnalyticsTracker {

    override fun setUserId(userId: String?) {
        // A null userId clears the customer id.
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        logEvent(event.name, event.params)
    }

    override fun trackEvent(eventName: String, params: Map<String, *>) {
        // Every other event name is dropped. For example, a screen_view whose params hold
        // screen_name "home" is sent as af_content_view with af_content_type "home".
        if (eventName == "screen_view") {
            AppsFlyerLib.getInstance()
                .logEvent(
                    context,
                    "af_content_view",
                    Collections.singletonMap("af_content_type", params["screen_name"])
                )
            AppLogger.d("Analytics/Appsflyer") { params.toString() }
        }
    }
}
