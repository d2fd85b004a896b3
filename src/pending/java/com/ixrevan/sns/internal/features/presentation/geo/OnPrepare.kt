/*
 * Asks the view model whether location is enabled and returns whatever state its prepare call
 * builds from that flag.
 */
package com.ixrevan.sns.internal.features.presentation.geo

internal class OnPrepare(private val viewModel: SNSGeoViewModel) {
    suspend fun invoke(state: SNSGeoViewState): SNSGeoViewState {
        return viewModel.prepare(isLocationEnabled = viewModel.isLocationEnabled())
    }
}
