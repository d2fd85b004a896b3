package com

import com.dorledor.more.ui.legalDocuments.LegalDocumentItem
import com.dorledor.more.ui.pdfViewer.PdfViewerDestination
import com.dorledor.webview.ui.Fbs2WebViewDestination
import dev.olshevski.navigation.reimagined.navigate

/**
 * Opens a legal document: a web page in the app's web view, a PDF in the PDF viewer.
 */
class LegalDocumentsRouter(private val navigationState: NavigationState) {
    fun handleEffect(effect: LegalDocumentsEffect) {
        when (effect) {
            is LegalDocumentsEffect.Open -> {
                val document = effect.document
                navigationState.regular.navigate(
                    when (document.docType) {
                        LegalDocumentItem.DocType.WEB_VIEW -> Fbs2WebViewDestination(document.url, document.title)
                        LegalDocumentItem.DocType.PDF -> PdfViewerDestination(document.url)
                    }
                )
            }
        }
    }
}

/** What the legal documents screen's view model reads its documents from. */
class LegalDocumentsDependencies(
    val resources: ResourceProvider,
    val legalLinks: LinksConfig,
    val domainProvider: DomainController,
    val accountProvider: AccountStore,
    val features: FeatureConfig,
)

/** The region's code in the links the app reads per region (LinksConfig). */
val AuthToken.Region.code: String get() = name.lowercase()
