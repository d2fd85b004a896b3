package com.dorledor.more.ui.legalDocuments

import com.dorledor.utils.analytics.AnalyticsEvent

/**
 * One row of the legal documents screen: its [title], the document's [url], how it opens
 * ([docType]) and the screen view reported when it opens ([analyticEvent]).
 */
data class LegalDocumentItem(
    val title: String,
    val url: String,
    val docType: DocType,
    val analyticEvent: AnalyticsEvent,
) {
    enum class DocType { WEB_VIEW, PDF }

    /** The event the screen's tracker reports for this document. */
    val analyticsName: AnalyticsEvent get() = analyticEvent
}
