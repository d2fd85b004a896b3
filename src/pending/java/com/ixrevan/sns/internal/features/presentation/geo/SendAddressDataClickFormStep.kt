/*
 * Builds the Form state for the address-data step from form items and config supplied at
 * construction, with every text looked up through the view model's string resources. The incoming
 * state is ignored, so repeated calls produce an equivalent form.
 */
package com.ixrevan.sns.internal.features.presentation.geo

import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.features.data.model.common.AppConfig

internal class SendAddressDataClickFormStep(
    private val viewModel: SNSGeoViewModel,
    private val items: List<FormItem>,
    private val data: AppConfig,
    ) {
    suspend fun invoke(state: SNSGeoViewState): SNSGeoViewState {
        // The title key is built by inserting the document type into the template, so a type of
        // abc gives the key sns_step_abc_title.
        return SNSGeoViewState.Form(
            title = viewModel.getString("sns_step_%s_title".format(viewModel.getDocumentType())),
            description = viewModel.getString("sns_geolocation_form_subtitle"),
            fields = items,
            data = data,
            actionLabel = viewModel.getString("sns_geolocation_action_continue"),
        )
    }
}
