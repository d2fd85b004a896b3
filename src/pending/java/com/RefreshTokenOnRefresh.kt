/*
 * Refreshes the access token with the stored refresh token, and lets concurrent callers share one
 * in-flight request through state.refreshJob. With no stored token it returns Bad at once. A
 * successful response is saved to the repository and gives Success(null). A failure with HTTP 400
 * or error code 38002 or 10101 clears the stored token and returns Bad. Any other failure returns
 * TemporaryError.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.net.UnknownHostException

class RefreshTokenOnRefresh(val `state`: RefreshTokenState) {
  suspend fun CoroutineScope.onRefresh(): RefreshResult {
    val tokenRepository: TokenRepository = `state`.tokenRepository
    AppLogger.log("STATE_MACHINE_LOG") { "Refresh" }
    val existingToken: AuthToken = tokenRepository.getToken()
        ?: return RefreshResult.Bad(IllegalStateException("No refresh token to refresh access token"))

    // Reuse a refresh that is still running so that only one request hits the server
    var sequential = `state`.refreshJob?.takeIf { it.isActive }
    if (sequential == null) {
      // Success is rewrapped as FetchSuccess(RefreshResult.Success(null)), so both branches have
      // the FetchResult type awaited below. The job is stored in state before the await, so later
      // callers find it active.
      val deferred = async {
        val response = `state`.tokenApi.refreshToken(existingToken.refreshToken)
        when (response) {
          is FetchResult.FetchSuccess -> {
            `state`.tokenRepository.setToken(response.value)
            FetchResult.FetchSuccess(RefreshResult.Success(null))
          }
          is FetchResult.Failure -> response
        }
      }
      sequential = deferred
      `state`.refreshJob = sequential
    }

    val result = sequential.await()
    return when (result) {
      is FetchResult.Failure -> {
        val f: Throwable = result.e
        val code: Int? = extractErrorCode(f)
        // The server rejected the refresh token: drop it
        if ((f is HttpStatusException && f.code == 400) || code == 38002 || code == 10101) {
          tokenRepository.setToken(null)
          return RefreshResult.Bad(f)
        }
        // Host-resolution failures skip the error log but still count as temporary.
        if (f !is UnknownHostException) {
          AppLogger.error("LogoutCheck", f) { "Token refresh failed" }
        }
        RefreshResult.TemporaryError
      }
      is FetchResult.FetchSuccess -> result.value as RefreshResult
    }
  }
}
