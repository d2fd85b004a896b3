/*
 * Returns true only for a logged-in account whose feature flag is off. The login check comes
 * first, so the flag is never read when logged out.
 */
package com

class AvailabilityChecker(
  private val featureProvider: zw1<FeatureFlag>,
  private val accountProvider: zw1<AuthService>
) {

  suspend fun shouldShow(): Boolean {
    if (!accountProvider.get().isLoggedIn) {
      return false
    }

    return !featureProvider.get().isEnabled()
  }

}
