/*
 * Turns email-confirmation transitions into analytics events. Each event is cast to
 * ConfirmEmailEvent. A screen event whose state needs a link sent logs a screen_view for either
 * the expired-link screen or the get-link screen. A resend-link tap logs getLinkButton_tapped. Any
 * other event or state logs nothing, and the previous and next states are ignored.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class VerifyEmailTracker implements TransitionListener {
  @NotNull
  public final AnalyticsTracker analytics;
  
  public VerifyEmailTracker(@NotNull AnalyticsTracker paramAnalyticsTracker) { this.analytics = paramAnalyticsTracker; }
  
  @Override
  public final void onTransition(Object event, Object previousState, Object nextState) {
    // The cast throws ClassCastException if this listener receives an event of any other type.
    ConfirmEmailEvent confirmEvent = (ConfirmEmailEvent) event;
    AnalyticsTracker analytics = this.analytics;
    if (confirmEvent instanceof ConfirmEmailEvent.ScreenEvent) {
      EmailLinkState state = ((ConfirmEmailEvent.ScreenEvent) confirmEvent).state;
      if (state instanceof EmailLinkState.NeedToSendLinkState) {
        // The expired flag chooses which of the two screens is reported, and both reports share
        // the verifyEmail context.
        if (((EmailLinkState.NeedToSendLinkState) state).isExpired()) {
          Map map = AnalyticsEventMapFactory.create("context", "verifyEmail", "object", "linkExpiredEmailScreen");
          map.put("action", "viewed");
          map.put("screen_name", "email link expired");
          analytics.track("screen_view", map);
          return;
        }
        Map map = AnalyticsEventMapFactory.create("context", "verifyEmail", "object", "getLinkEmailScreen");
        map.put("action", "viewed");
        map.put("screen_name", "get email link");
        analytics.track("screen_view", map);
        return;
      }
    } else if (confirmEvent instanceof ConfirmEmailEvent.ResendLinkClicked) {
      // Unlike the screen views, this event is named after its object and action, and it reuses
      // the get-link screen name.
      Map map = AnalyticsEventMapFactory.create("context", "verifyEmail", "object", "getLinkButton");
      map.put("action", "tapped");
      map.put("screen_name", "get email link");
      analytics.track("getLinkButton_tapped", map);
    }
  }
}
