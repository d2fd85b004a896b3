/*
 * Logs screen_view analytics for the password screens. It reacts only to a reset-state event or a
 * screen-opened or screen-resumed event, and picks the payload from the current state. Other
 * events, and the submitted and idle states, log nothing.
 */
package com

internal class PasswordScreenAnalytics(
  private val analytics: Analytics
) :
  EventTracker<PasswordEvents, ResetPasswordState, ResetPasswordState> {
  public override fun onTransition(
    event: PasswordEvents,
    state: ResetPasswordState,
    transition: ResetPasswordState
  ) {
    // The transition argument is never read. Only the current state decides what is logged.
    when (event) {
      is PasswordResetState, is PasswordEvents.PasswordScreenOpened,
          is PasswordEvents.PasswordScreenResumed -> {
        when (state) {
          is ResetPasswordState.ScreenViewedWithToken -> {
            // A non-null token logs context resetPassword and a null token logs security. All
            // other keys match.
            if (state.token !=
                null)
            {
              analytics.logEvent(eventName = "screen_view", args =
                  mapOf(
                      "context" to "resetPassword", "object" to
                      "changePasswordScreen", "action" to "viewed",
                      "screen_name" to "password change")
              )
            } else {
              analytics.logEvent(eventName = "screen_view", args =
                  mapOf(
                      "context" to "security", "object" to
                      "changePasswordScreen", "action" to "viewed",
                      "screen_name" to "password change")
              )
            }
          }
          // An expired link logs its own object and screen name under the recoveryPassword
          // context.
          ResetPasswordState.LinkExpired -> {
            analytics.logEvent(eventName = "screen_view", args =
                mapOf(
                    "context" to "recoveryPassword", "object" to
                    "linkExpiredPasswordScreen", "action" to "viewed",
                    "screen_name" to "password link expired")
            )
          }
          ResetPasswordState.PasswordSubmitted, ResetPasswordState.PasswordIdle -> {
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }
      else -> {
      }
    }
  }
}
