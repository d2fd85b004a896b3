/*
 * Loads the express verification state and, when its status is ACCEPTED or TRIAL, logs a viewed
 * analytics event and returns a message chosen by the account's region. Any other status returns
 * null without tracking. The value is read right after loadState, so it shows whatever state that
 * load left in resultFlow.
 */
package com

import com.pellaza.pa.markets.R

class ExpressCompletedMessageProvider(
  private val verificationStatusFlow: CardVerificationState,
  private val analytics: AnalyticsTracker,
  private val resources: ResourceProvider,
  private val accountType: AccountStore,
) {

  suspend fun getExpressMessage(): String? {
    verificationStatusFlow.loadState()
    val stateResult = verificationStatusFlow.resultFlow.value

    with (stateResult) {
      return if (status.isOneOf(
          ExpressVerificationState.Status.ACCEPTED,
          ExpressVerificationState.Status.TRIAL,
        )
      ) {
        val params = AnalyticsEventMapFactory.create(
          "context",
          "verificationExpress",
          "object",
          "expressCompleted"
        ).apply { put("action", "viewed") }
          .apply { put("screen_name", "get email link") }

        analytics.trackEvent("expressCompleted_viewed", params)

        // EU and TH each map to their own string resource.
        when (AccountIds.getCurrentRegion(accountType)) {
          RegionType.EU -> resources.getString(R.string.app_express_verification_completed)
          RegionType.TH -> resources.getString(R.string.app_profile_information_added_toast)
        }
      } else {
        null
      }
    }
  }
}
