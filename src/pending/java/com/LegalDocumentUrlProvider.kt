package com

import android.net.Uri
import java.util.Locale

class LegalDocumentUrlProvider(
    val context: ResourceProvider,
    val legalDocIdResolver: StringResolver,
    val hostProvider: HostProvider,
    val fsaHostProvider: FsaHostProvider

) : LegalDocumentUrls {

    override fun getRiskWarningUrl(lang: String): String? {
        val host = getCurrentHost()
        return resolveUrl(
                host = host,
                stringResId = legalDocIdResolver.resolve(LegalDocumentType.RISK_WARNING, lang),
                prefix = "cdn"
        )
    }


    override fun getMoneyLaunderingUrl(lang: String): String? {
        val host = getCurrentHost()
        return resolveUrl(
                host = host,
                stringResId = legalDocIdResolver.resolve(LegalDocumentType.MONEY_LAUNDERING, lang),
                prefix = "cdn"
        )
    }

    override fun getTradingConditionsUrl(lang: String): String? {
        val host = getCurrentHost()
        return resolveUrl(
                host = host,
                stringResId = legalDocIdResolver.resolve(LegalDocumentType.TRADING_CONDITIONS, lang),
                prefix = "cdn")
    }

    override fun getComplaintHandlingPolicyUrl(lang: String): String? {
        val host = getCurrentHost()
        return resolveUrl(
                host = host,
                stringResId = legalDocIdResolver.resolve(LegalDocumentType.COMPLAINT_HANDLING_POLICY, lang),
                prefix = "cdn")
    }

    override fun getCustomerAgreementUrl(lang: String): String? {
        val host = getCurrentHost()
        return resolveUrl(
                host = host,
                stringResId = legalDocIdResolver.resolve(LegalDocumentType.CUSTOMER_AGREEMENT, lang),
                prefix = "cdn")
    }

    override fun getLegalDocsUrl(lang: String): String? {
        val host = when (lang) {
            "FSA" -> fsaHostProvider.invoke()
            else -> hostProvider.invoke()
        }
        return resolveUrl(
                host = host,
                stringResId = legalDocIdResolver.resolve(LegalDocumentType.LEGAL_DOCS, lang),
                prefix = "")
    }

    override fun getPrivacyPolicyUrl(lang: String): String? {
        val host = when (lang) {
            "FSA" -> fsaHostProvider.invoke()
            else -> getCurrentHost()
        }
        // The language comes from the default Locale, not from the lang argument.
        val appLanguageCode = Locale.getDefault().language
        // For the three named hosts the path depends only on that language: host-a.example with ms
        // gives the path privacy-policy/ms-MY, and any other language gives
        // privacy-policy/en-EN/ms. Other hosts use the resource text as a path, without the
        // absolute-URL check that resolveUrl does.
        val path = when(host){
            "host-a.example" -> if (appLanguageCode == "ms") "privacy-policy/ms-MY" else "privacy-policy/en-EN/ms"
            "host-c.example" -> if (appLanguageCode == "ja") "privacy-policy/ja-JP" else "privacy-policy/en-EN/jp"
            "host-b.example" -> if (appLanguageCode == "pt") "privacy-policy/pt-PT" else "privacy-policy/en-EN/pt"
            else -> context.getString(legalDocIdResolver.resolve(LegalDocumentType.PRIVACY_POLICY, lang))
        }
        return buildUrl(host = host, path = path, prefix = "")
    }

    /**
     *  Returns current host.
     */
    fun getCurrentHost(): String = hostProvider.invoke()

    /**
     *  Returns the string resource as it is when it is a full URL with host and scheme.
     *  Otherwise the string is treated as a URL path and a URL is built from it and the host.
     */
    fun resolveUrl(host: String, stringResId: Int, prefix: String): String? {
        val pathOrUrl = context.getString(stringResId)
        val uri = Uri.parse(pathOrUrl)
        // Both parts are required, so a string of the form //H/P parses with a host but no scheme
        // and is treated as a path.
        val isValidUrl = !uri.host.isNullOrEmpty() && !uri.scheme.isNullOrEmpty()
        return if (isValidUrl) {
            pathOrUrl
        } else {
            buildUrl(host = host, path = pathOrUrl, prefix = prefix)
        }
    }

    companion object {
        @JvmStatic
        fun buildUrl(host: String?, path: String, prefix: String): String? {
            if (host.isNullOrBlank() || path.isBlank()) {
                return null
            }
            val sb = StringBuilder()
            sb.append("https://")
            if (prefix.isNotEmpty()) sb.append(prefix).append(".")
            // A path that begins with a slash yields a double slash after the host.
            sb.append("$host/$path")
            return sb.toString()
        }
    }
}
