/*
 * Builds the location-step Preview state from localized texts alone; the incoming state is unused.
 */
package com.ixrevan.sns.internal.features.presentation.geo

internal class SendLocationPreviewStep(
    private val viewModel: SNSGeoViewModel,
) {
    suspend fun invoke(state: SNSGeoViewState): SNSGeoViewState {
        // The address is always null here, unlike the address-data preview, which takes it from an
        // update result.
        return SNSGeoViewState.Preview(
            title = viewModel.getString("sns_step_%s_title".format(viewModel.getDocumentType())),
            description = viewModel.getString("sns_geolocation_preview_subtitle"),
            address = null,
            actionLabel = viewModel.getString("sns_geolocation_action_continue")
        )
    }
}
