/*
 * Turns attribution conversion data into registration extras. For a first launch that carries an
 * af_dp deep link without deep_link_value, it also produces referral parameters and hands the link
 * to deep-link handling. The other callbacks do nothing.
 */
package com

import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import com.pellaza.registrationData.api.models.RegistrationRequest

class AppsFlyerListener(
    private val callbacks: ConversionCallbacks,
) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        // Null values are dropped and each remaining entry becomes one extra; every key other than
        // media_source and match_type is labelled utmCampaign.
        val extra = data.orEmpty()
            .asSequence()
            .filter { (_, rawValue) -> rawValue != null }
            .map { (rawKey, rawValue) ->
                RegistrationRequest.RegistrationExtra(
                    when (rawKey) {
                        "media_source" -> "utmSource"
                        "match_type" -> "utmMedium"
                        else -> "utmCampaign"
                    },
                    rawValue.toString(),
                )
            }
            .toList()
        val extraData = RegistrationRequest.RegistrationExtraData(extra)
        // Extras are reported on every success, even when data is null and the list is empty.
        callbacks.onExtraData(extraData)

        // Only a Boolean true counts here; the string "true" would not.
        val isFirstLunch: Boolean = data?.get("is_first_launch") == true
        if (data != null && isFirstLunch && data.containsKey("af_dp")) {
            val deeplink = data["af_dp"].toString()
            val uri = Uri.parse(deeplink)
            if (!data.containsKey("deep_link_value")) {
                // The referral fields come from query parameters of the af_dp URI; any that are
                // absent stay null.
                callbacks.onReferral(
                    ReferralParams(
                        currency = uri.getQueryParameter("fbsref_ibk"),
                        minSum = uri.getQueryParameter("fbsref_ibl")?.W(),
                        epochMillisTimestamp = uri.getQueryParameter("fbsref_ibp")?.W(),
                    )
                )
                callbacks.deepLinkHandler.handle(uri)
            }
        }
    }

    override fun onConversionDataFail(error: String?) = Unit

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) = Unit

    override fun onAttributionFailure(error: String?) = Unit
}
