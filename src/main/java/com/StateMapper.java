/*
 * Maps each VIP analytics event onto a reducer result. Most events keep the state and attach
 * either an effect or a navigation target. A banner configuration change replaces the state, plan
 * events pass the state through untouched, and any other event type throws.
 */
package com;

public final class StateMapper implements Reducer {

    /**
     * p0 must be a VipAnalyticsState and p1 a VipAnalyticsEvent, or the casts throw
     * ClassCastException.
     */
    public final ReducerResult reduce(Object p0, Object p1) {
        VipAnalyticsState vipAnalyticsState0 = (VipAnalyticsState) p0;
        VipAnalyticsEvent vipAnalyticsEvent0 = (VipAnalyticsEvent) p1;
        if(vipAnalyticsEvent0 instanceof VipAnalyticsEvent.VipShown) {
            return new ReducerResult<>(vipAnalyticsState0, new ShowVipEffect(((VipAnalyticsEvent.VipShown)vipAnalyticsEvent0).entryPoint), null, null, null, 28);
        }
        if(vipAnalyticsEvent0 instanceof VipAnalyticsEvent.BannerConfigChanged) {
            // This is the only branch that builds a new state; the incoming state is dropped in
            // favor of the event's bannerEnabled flag.
            return new ReducerResult<>(new VipAnalyticsState.VipBannerConfig(((VipAnalyticsEvent.BannerConfigChanged)vipAnalyticsEvent0).bannerEnabled), null, null, null, null, 30);
        }
        if(vipAnalyticsEvent0 instanceof RedirectToSignInTapped) {
            return new ReducerResult<>(vipAnalyticsState0, null, VipNavigation.OpenSignIn.INSTANCE, null, null, 26);
        }
        if(vipAnalyticsEvent0 instanceof RedirectToSignUpTapped) {
            return new ReducerResult<>(vipAnalyticsState0, null, VipNavigation.OpenSignUp.INSTANCE, null, null, 26);
        }
        if(vipAnalyticsEvent0 instanceof MaybeLaterTapped) {
            return new ReducerResult<>(vipAnalyticsState0, null, VipNavigation.Dismiss.INSTANCE, null, null, 26);
        }
        // Any subtype not matched above throws ClosingDealException(0), so each new event type
        // needs its own branch here.
        if(!(vipAnalyticsEvent0 instanceof PlanSelected) && !(vipAnalyticsEvent0 instanceof PlanDismissed) && !(vipAnalyticsEvent0 instanceof PlansLoaded)) {
            throw new ClosingDealException(0);
        }
        return new ReducerResult<>(vipAnalyticsState0, null, null, null, null, 30);
    }
}
