/*
 * Builds the Preview state shown after the address data is sent, combining localized texts from
 * the view model with the applicant update result passed in at construction.
 */
package com.ixrevan.sns.internal.features.presentation.geo

import com.ixrevan.sns.internal.features.data.model.common.Applicant

internal class SendAddressDataClickPreviewStep(
    private val viewModel: SNSGeoViewModel,
    private val args: Result<Applicant.ApplicantUpdateResultData>
) {
    suspend fun invoke(state: SNSGeoViewState): SNSGeoViewState {
        // getOrNull turns a failed result into a null address, so the preview still renders with
        // the same texts instead of throwing.
        return SNSGeoViewState.Preview(
            title = viewModel.getString("sns_step_%s_title".format(viewModel.getDocumentType())),
            description = viewModel.getString("sns_geolocation_preview_subtitle"),
            address = args.getOrNull(),
            actionLabel = viewModel.getString("sns_geolocation_action_continue")
        )
    }
}
