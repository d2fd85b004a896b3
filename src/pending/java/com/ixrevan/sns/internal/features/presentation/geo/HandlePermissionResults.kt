/*
 * Ignores the incoming state and always returns the fixed PermissionResult state.
 */
package com.ixrevan.sns.internal.features.presentation.geo

internal class HandlePermissionResults {

    suspend fun invoke(state: SNSGeoViewState): SNSGeoViewState {
        return SNSGeoViewState.PermissionResult
    }
}
