/*
 * Turns funds-screen actions into analytics events. onTransition receives an action plus two
 * FundsUiState values, but only the action's type picks the event. Each known type builds a map
 * with context and object, adds action and screen_name, and sends it to the AnalyticsTracker. Only
 * FundsScreenShown also reports the screen to router, and actions of any other type send nothing.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class FundsAnalyticsHandler implements TransitionListener {

	@NotNull
	public final AnalyticsTracker analytics;

	@NotNull
	public final BloomreachTracker2 router;

	public FundsAnalyticsHandler(@NotNull AnalyticsTracker analytics, @NotNull BloomreachTracker2 router) {
		this.analytics = analytics;
		this.router = router;
	}

	@Override
	public final void onTransition(Object obj, Object obj2, Object obj3) {
		// These casts throw ClassCastException if the listener is given values of other types. The
		// first matching instanceof branch tracks its event and returns.
		FundsAction fundsAction = (FundsAction) obj;
		FundsUiState fundsUiState = (FundsUiState) obj2;
		FundsUiState fundsUiState2 = (FundsUiState) obj3;
		boolean z = fundsAction instanceof FundsScreenShown;
		AnalyticsTracker analyticsTracker = this.analytics;
		if (z) {
			// Example: a FundsScreenShown yields event screen_view with context funds, object
			// fundsScreen, action viewed and screen_name funds, then calls
			// router.trackScreen("funds").
			Map params = AnalyticsEventMapFactory.create("context", "funds", "object", "fundsScreen");
			params.put("action", "viewed");
			params.put("screen_name", "funds");
			analyticsTracker.track("screen_view", params);
			this.router.trackScreen("funds");
			return;
		}
		if (fundsAction instanceof InfoDialogShown) {
			Map params2 = AnalyticsEventMapFactory.create("context", "funds", "object", "infoDialog");
			params2.put("action", "viewed");
			params2.put("screen_name", "info");
			analyticsTracker.track("screen_view", params2);
			return;
		}
		if (fundsAction instanceof DepositButtonTapped) {
			Map params3 = AnalyticsEventMapFactory.create("context", "funds", "object", "depositButton");
			params3.put("action", "tapped");
			params3.put("screen_name", "funds");
			analyticsTracker.track("depositButton_tapped", params3);
			return;
		}
		if (fundsAction instanceof ExpiredBonusShown) {
			Map params4 = AnalyticsEventMapFactory.create("context", "deposit_bonus", "object", "expired_deposit_bonus");
			params4.put("action", "viewed");
			params4.put("screen_name", "funds");
			// This is the only event that copies data from the action itself; the expiration value
			// goes into the map as stored.
			params4.put("dateExpiration", ((ExpiredBonusShown) fundsAction).dateExpiration);
			analyticsTracker.track("expired_deposit_bonus_viewed", params4);
			return;
		}
		if (fundsAction instanceof BonusBannerShown) {
			Map params5 = AnalyticsEventMapFactory.create("context", "deposit_bonus", "object", "banner_deposit_bonus");
			params5.put("action", "viewed");
			params5.put("screen_name", "funds");
			analyticsTracker.track("banner_deposit_bonus_viewed", params5);
			return;
		}
		// This is the last branch, so no return is needed after tracking.
		if (fundsAction instanceof BonusAlertShown) {
			Map params6 = AnalyticsEventMapFactory.create("context", "deposit_bonus", "object", "alert_deposit_bonus");
			params6.put("action", "viewed");
			params6.put("screen_name", "funds");
			analyticsTracker.track("alert_deposit_bonus_viewed", params6);
		}
	}
}
