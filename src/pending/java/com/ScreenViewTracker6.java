/*
 * Turns each account card transition into at most one analytics call. The event's type picks a
 * fixed object name, an action and a screen name, and two event types also add the string form of
 * one of their fields under the event key. The event is checked against the types in a set order.
 * The first match builds a map through AnalyticsEventMapFactory, adds its keys and hands it to the
 * injected tracker. Viewed events use the screen_view name, while tapped and completed events use
 * a name made of the object and the action.
 */
package com;

import android.flags.Flag;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Maps account card events to analytics calls. Both states are cast, so a wrong type throws, but
 * neither state is read.
 */
public final class ScreenViewTracker6 implements TransitionListener {
    /**
     * Receives every track call and is set once in the constructor.
     */
    @NotNull
    public final AnalyticsTracker analytics;

    /**
     * The tracker is stored as given, and no null check happens here.
     */
    public ScreenViewTracker6(@NotNull AnalyticsTracker analyticsTracker) {
        this.analytics = analyticsTracker;
    }

    @Override
    public final void onTransition(Object event, Object fromState, Object toState) {
        // Anything that is not an AccountCardEvent throws ClassCastException here, before any
        // tracking.
        AccountCardEvent cardEvent = (AccountCardEvent) event;
        AccountSettingsState previousState = (AccountSettingsState) fromState;
        AccountSettingsState nextState = (AccountSettingsState) toState;
        // Each branch returns after one track call, so a transition records at most one event.
        boolean isSettingsViewed = cardEvent instanceof AccountSettingsViewedEvent;
        AnalyticsTracker analyticsTracker = this.analytics;
        if (isSettingsViewed) {
            // Every map starts with context set to accounts plus an object key, and action and
            // screen_name are added after it is created.
            Map params = AnalyticsEventMapFactory.createEventMap("context", "accounts", "object", "accountSettingsScreen");
            params.put("action", "viewed");
            params.put("screen_name", "account settings");
            // All viewed screens share this event name, and only the object key tells them apart.
            analyticsTracker.track("screen_view", params);
            return;
        }
        if (cardEvent instanceof ChangeLeverageViewedEvent) {
            Map params = AnalyticsEventMapFactory.createEventMap("context", "accounts", "object", "changeLeverageDialog");
            params.put("action", "viewed");
            params.put("screen_name", "change leverage");
            analyticsTracker.track("screen_view", params);
            return;
        }
        if (cardEvent instanceof PartnerAttachViewedEvent) {
            Map params = AnalyticsEventMapFactory.createEventMap("context", "accounts", "object", "partnerAttachDialog");
            params.put("action", "viewed");
            params.put("screen_name", "partner attach");
            analyticsTracker.track("screen_view", params);
            return;
        }
        // InfoEvent and InfoDialogEvent skip this block and reach the infoDialog screen_view at
        // the end. Types not listed here track nothing.
        if (!(cardEvent instanceof InfoEvent) && !(cardEvent instanceof InfoDialogEvent)) {
            if (cardEvent instanceof OneClickTermsEvent) {
                Map params = AnalyticsEventMapFactory.createEventMap("context", "accounts", "object", "oneClickTermsScreen");
                params.put("action", "viewed");
                params.put("screen_name", "one click terms");
                analyticsTracker.track("screen_view", params);
                return;
            }
            // Unlike the screens above, this is a tap, so the event name is the object plus the
            // action rather than screen_view.
            if (cardEvent instanceof OneClickToggleEvent) {
                Map params = AnalyticsEventMapFactory.createEventMap("context", "accounts", "object", "oneClickToggle");
                params.put("action", "tapped");
                params.put("screen_name", "account settings");
                // The toggle's enabled flag is sent as its string form.
                params.put("event", String.valueOf(((OneClickToggleEvent) cardEvent).enabled));
                analyticsTracker.track("oneClickToggle_tapped", params);
                return;
            }
            // Deposit, MT password and MT button taps carry only the base keys, with screen_name
            // fixed to account settings.
            if (cardEvent instanceof DepositButtonEvent) {
                Map params = AnalyticsEventMapFactory.createEventMap("context", "accounts", "object", "depositButton");
                params.put("action", "tapped");
                params.put("screen_name", "account settings");
                analyticsTracker.track("depositButton_tapped", params);
                return;
            }
            if (cardEvent instanceof GenerateMtPasswordEvent) {
                Map params = AnalyticsEventMapFactory.createEventMap("context", "accounts", "object", "generateMTpasswordButton");
                params.put("action", "tapped");
                params.put("screen_name", "account settings");
                analyticsTracker.track("generateMTpasswordButton_tapped", params);
                return;
            }
            if (cardEvent instanceof GoMtButtonEvent) {
                Map params = AnalyticsEventMapFactory.createEventMap("context", "accounts", "object", "goMTButton");
                params.put("action", "tapped");
                params.put("screen_name", "account settings");
                analyticsTracker.track("goMTButton_tapped", params);
                return;
            }
            // Needs no return of its own, because the shared return follows.
            if (cardEvent instanceof AccountCardEvent.SwapFreeChangedEvent) {
                Map params = AnalyticsEventMapFactory.createEventMap("context", "accounts", "object", "changeSwapFree");
                params.put("action", "completed");
                params.put("screen_name", "account settings");
                // The swapFree value is sent through String.valueOf.
                params.put("event", String.valueOf(((AccountCardEvent.SwapFreeChangedEvent) cardEvent).swapFree));
                // Only this branch reports a completed action, and like the toggle it adds an
                // event key.
                analyticsTracker.track("changeSwapFree_completed", params);
            }
            return;
        }
        // Reached only for InfoEvent or InfoDialogEvent.
        Map params = AnalyticsEventMapFactory.createEventMap("context", "accounts", "object", "infoDialog");
        // Both info event types share one object name, so the tracked data cannot tell InfoEvent
        // from InfoDialogEvent.
        params.put("action", "viewed");
        params.put("screen_name", "info");
        analyticsTracker.track("screen_view", params);
    }
}
