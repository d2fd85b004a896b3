/*
 * Discards the incoming state and always returns the Loading state.
 */
package com.ixrevan.sns.internal.features.presentation.geo

internal class SendAddressDataClickDefault {
    suspend fun invoke(state: SNSGeoViewState): SNSGeoViewState {
        return SNSGeoViewState.Loading
    }
}
