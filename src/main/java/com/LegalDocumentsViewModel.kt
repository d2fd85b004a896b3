/*
 * Builds the fixed list of legal documents for the screen and hands it to a store that is started
 * at the end of init. Init reads resources, legal link lookups, the current domain and the
 * account's region from the dependencies. It resolves one URL per document: most come from a
 * region-code lookup, and the One-Tap terms come from a region-specific template filled with the
 * domain. Each URL is paired with a localized title, a display type and a screen_view analytics
 * event. The resulting LegalDocumentsState seeds a Store whose reducer is a TrackingReducer built
 * from the state binder and screen tracker, and the router stays exposed as a public property.
 */
package com

import androidx.lifecycle.ViewModel
import com.pellaza.pa.markets.R
import com.pellaza.serviceData.api.models.DomainResponse
import com.dorledor.more.ui.legalDocuments.LegalDocumentItem
import com.dorledor.utils.analytics.AnalyticsEvent

class LegalDocumentsViewModel(
    stateBinder: LegalDocumentsStateBinder,
    dependencies: LegalDocumentsDependencies,
    screenTracker: LegalDocumentsScreenTracker,
    val router: LegalDocumentsRouter
) : ViewModel() {
    /**
     * Assigned exactly once in init, after the document list is built, so nothing in init may read
     * it before the assignment near the end.
     */
    val state: Store<LegalDocumentsState, LegalDocumentsEvent, LegalDocumentsEvent, Any, LegalDocumentsEffect>

    init {
        val localResources = dependencies.resources
        val strings = dependencies.legalLinks
        val domainUtil = dependencies.domainProvider
        // The cast requires domainState to already hold a DomainResponse when the ViewModel is
        // constructed; any other value, including null, throws here and the ViewModel is not
        // created.
        val domain = (domainUtil.domainState.value as DomainResponse).domain
        // The region decides which One-Tap template is used below, and its code is passed to every
        // region-based link lookup.
        val region = AccountIds.getCurrentRegion(dependencies.accountProvider)
        val oneTapUrl = if (region == AuthToken.Region.SEYCHELLES) {
            "https://cdn.{domain}/docs/Seychelles_One-Tap_Trading_Android.pdf"
        } else {
            "https://{domain}/storage/sitefiles/369/One-Tap_Trading_Terms_and_Conditions.pdf"
        }
        val regionCode = region.code
        // The order here is the display order: the privacy policy opens as a web view and the
        // other six as PDFs; when a lookup returns null the URL becomes an empty string, so the
        // item is still listed rather than dropped.
        val items = arrayListOf(
            LegalDocumentItem(
                title = localResources.getString(R.string.app_more_legal_documents_privacy_policy),
                url = strings.privacyPolicyUrl(regionCode) ?: "",
                docType = LegalDocumentItem.DocType.WEB_VIEW,
                analyticEvent = AnalyticsEvent(
                    "screen_view",
                    AnalyticsEventMapFactory.create("context", "more", "object", "privacyPolicyScreen").apply {
                        // Each event starts from the two key/value pairs given to the factory and
                        // then gains action and screen_name, so every item's screen_view carries
                        // context, object, action and screen_name.
                        put("action", "viewed")
                        put("screen_name", "privacy policy")
                    }
                )
            ),
            LegalDocumentItem(
                title = localResources.getString(R.string.app_more_legal_documents_fbs_agreement),
                url = strings.customerAgreementUrl(regionCode) ?: "",
                docType = LegalDocumentItem.DocType.PDF,
                analyticEvent = AnalyticsEvent(
                    "screen_view",
                    AnalyticsEventMapFactory.create("context", "more", "object", "customerAgreementScreen").apply {
                        put("action", "viewed")
                        put("screen_name", "customer agreement")
                    }
                )
            ),
            LegalDocumentItem(
                title = localResources.getString(R.string.app_more_legal_documents_risk_warning),
                url = strings.riskWarningUrl(regionCode) ?: "",
                docType = LegalDocumentItem.DocType.PDF,
                analyticEvent = AnalyticsEvent(
                    "screen_view",
                    AnalyticsEventMapFactory.create("context", "more", "object", "riskWarningScreen").apply {
                        put("action", "viewed")
                        put("screen_name", "risk warning")
                    }
                )
            ),
            LegalDocumentItem(
                title = localResources.getString(R.string.app_more_legal_documents_aml_policy),
                url = strings.amlPolicyUrl(regionCode) ?: "",
                docType = LegalDocumentItem.DocType.PDF,
                analyticEvent = AnalyticsEvent(
                    "screen_view",
                    AnalyticsEventMapFactory.create("context", "more", "object", "antiMoneyLaunderingPolicyScreen").apply {
                        put("action", "viewed")
                        put("screen_name", "anti money laundering policy")
                    }
                )
            ),
            LegalDocumentItem(
                title = localResources.getString(R.string.app_more_legal_documents_complaints_policy),
                url = strings.complaintsPolicyUrl(regionCode) ?: "",
                docType = LegalDocumentItem.DocType.PDF,
                analyticEvent = AnalyticsEvent(
                    "screen_view",
                    AnalyticsEventMapFactory.create("context", "more", "object", "complaintHandlingPolicyScreen").apply {
                        put("action", "viewed")
                        put("screen_name", "complaint handling policy")
                    }
                )
            ),
            LegalDocumentItem(
                title = localResources.getString(R.string.app_more_legal_documents_one_tap_trading),
                url = oneTapUrl.replace("{domain}", domain, false),
                docType = LegalDocumentItem.DocType.PDF,
                analyticEvent = AnalyticsEvent(
                    "screen_view",
                    AnalyticsEventMapFactory.create("context", "more", "object", "oneClickTermsScreen").apply {
                        put("action", "viewed")
                        put("screen_name", "one click terms")
                    }
                )
            ),
            dependencies.features.let {
                LegalDocumentItem(
                    title = localResources.getString(R.string.app_more_legal_trading_conditions),
                    url = strings.tradingConditionsUrl(regionCode) ?: "",
                    docType = LegalDocumentItem.DocType.PDF,
                    analyticEvent = AnalyticsEvent(
                        "screen_view",
                        AnalyticsEventMapFactory.create("context", "more", "object", "tradingConditionsScreen").apply {
                            put("action", "viewed")
                            put("screen_name", "trading conditions")
                        }
                    )
                )
            }
        )
        // The store is seeded with the list built above, and reduction goes through a
        // TrackingReducer that receives both the state binder and the screen tracker.
        state = Store(LegalDocumentsState(items), TrackingReducer(stateBinder, screenTracker), NoOpHandler)
        // Starting has to come after the assignment above; the scope passed in is the one
        // Binding.scopeOf gives for this ViewModel.
        state.start(Binding.scopeOf(this))
    }
}
