/*
 * Requests the mode config for the repository's user, unwraps it and returns the access token, or
 * null when the result is not ModeConfigResult.Success or the token is absent.
 */
package com

import kotlinx.coroutines.CoroutineScope

class RequestModeConfigLambda(
    val owner: VerificationUseCase
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val cState = owner.repository
        val value = cState.dataSource.requestConfig(SessionIds.of(cState.userId))
        val first = ResultExt.unwrap(value) as? ModeConfigResult.Success
        return first?.autoData?.accessToken
    }
}
