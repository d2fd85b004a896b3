/*
 * Downloads the e-sign document at index through the view model's download use case, then hands
 * the file or the error to the view model's success or failure handler.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import com.ixrevan.sns.internal.ff.FeatureFlags
import kotlinx.coroutines.delay

internal class OnDocumentClick(
    private val viewModel: com.ixrevan.sns.internal.features.presentation.esign.SNSESignViewModel,
    private val index: Int
) {

    suspend operator fun invoke() {
        ESignLogger.logDebug("SNSESignViewModel", "onDocumentClick: downloading $index")
        // Without a submission response nothing is downloaded and neither handler is called.
        val response = viewModel.submissionResponse() ?: return
        // The name comes from the document whose id equals index, with non-alphanumerics dropped:
        // "Loan Form-1" gives esign_LoanForm1.pdf. No match or a null name falls back to a
        // timestamp name.
        val documentFileName = response.documents
            ?.firstOrNull { it.id == index }
            ?.name
            ?.filter { it.isLetterOrDigit() }
            ?.let { "esign_$it.pdf" }
            ?: "esign_${System.currentTimeMillis()}.pdf"

        val result = viewModel.downloadUseCase()
            .download(
                directory = viewModel.destinationFile(),
                applicantApi = viewModel.applicantApi(),
                documentIndex = index,
                filename = documentFileName
            )
        // Short pause before reporting the result, gated by a feature flag.
        if (FeatureFlags.instance.eSignDownloadDelay().isEnabled()) {
            delay(500)
        }
        result.getOrNull()?.let { viewModel.handleDownloadSuccess(index, it) }
        result.exceptionOrNull()?.let { viewModel.handleDownloadFailure(index, it) }
    }

}
