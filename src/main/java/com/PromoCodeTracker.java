/*
 * Turns promo-code screen actions into analytics events: onTransition checks the action's type and
 * logs at most one event, built from a parameter map with context "promo_code", an object name, an
 * action verb and screen_name "promocode". Only the submit branch reads prevState, and currState
 * is never read. Actions of any other type log nothing.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class PromoCodeTracker implements TransitionListener {
    @NotNull
    public final Analytics analytics;

    public PromoCodeTracker(@NotNull Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onTransition(Object action, Object prevState, Object currState) {
        if (action instanceof InitialAction) {
            String screenName = "promo_code";
            String objectName = "promo_code_input";
            // Each branch builds its own map, so one event's parameters never carry over into
            // another.
            Map params = MapUtils.mutableMapOf("context", screenName, "object", objectName);
            params.put("action", "viewed");
            params.put("screen_name", "promocode");
            this.analytics.logEvent("promo_code_input_viewed", params);
        } else if (action instanceof SubmitTapped) {
            // prevState must be a PromoCodeState here or the cast throws; a checked code logs
            // promo_code_activate_tapped, an unchecked one promo_code_check_tapped.
            if (((PromoCodeState) prevState).isChecked) {
                String screen = "promo_code";
                Object params = MapUtils.mutableMapOf("context", screen, "object", "promo_code_activate");
                ((Map) params).put("action", "viewed");
                ((Map) params).put("screen_name", "promocode");
                this.analytics.logEvent("promo_code_activate_tapped", (Map) params);
            } else {
                Map params = MapUtils.mutableMapOf("context", "promo_code", "object", "promo_code_check");
                ((Map) params).put("action", "tapped");
                ((Map) params).put("screen_name", "promocode");
                this.analytics.logEvent("promo_code_check_tapped", (Map) params);
            }
        } else if (action instanceof PromoCodeAction.Success) {
            Map params = MapUtils.mutableMapOf("context", "promo_code", "object", "promo_code_success");
            ((Map) params).put("action", "viewed");
            ((Map) params).put("screen_name", "promocode");
            this.analytics.logEvent("promo_code_success_viewed", (Map) params);
        } else if (action instanceof PromoCodeAction.Error) {
            Map params = MapUtils.mutableMapOf("context", "promo_code", "object", "promo_code_error");
            ((Map) params).put("action", "viewed");
            ((Map) params).put("screen_name", "promocode");
            ((Map) params).put("reason", ((PromoCodeAction.Error) action).reason);
            this.analytics.logEvent("promo_code_error_viewed", (Map) params);
        } else if (action instanceof PromoCodeAction.RequestError) {
            Map params = MapUtils.mutableMapOf("context", "promo_code", "object", "promo_code_error");
            ((Map) params).put("action", "viewed");
            ((Map) params).put("screen_name", "promocode");
            ((Map) params).put("reason", ((PromoCodeAction.RequestError) action).reason);
            this.analytics.logEvent("promo_code_error_viewed", (Map) params);
        } else if (action instanceof PromoCodeAction.Warning) {
            // A Warning with an empty message logs nothing, while any message of one or more
            // characters, even a single space, is logged.
            if (((PromoCodeAction.Warning) action).message.length() > 0) {
                Map params = MapUtils.mutableMapOf("context", "promo_code", "object", "promo_code_warning");
                ((Map) params).put("action", "viewed");
                ((Map) params).put("screen_name", "promocode");
                this.analytics.logEvent("promo_code_warning_viewed", (Map) params);
            }
        } else if (action instanceof InputTapped) {
            // Same object name as the InitialAction event, but with action "tapped" and its own
            // event name.
            Map params = MapUtils.mutableMapOf("context", "promo_code", "object", "promo_code_input");
            ((Map) params).put("action", "tapped");
            ((Map) params).put("screen_name", "promocode");
            this.analytics.logEvent("promo_code_input_tapped", (Map) params);
        }
    }
}
