/*
 * Error handler for the flow that sets a campaign's last-shown time. It logs a message and
 * swallows the throwable. invoke receives the collector, the throwable and a continuation, creates
 * a fresh instance holding the error, and runs invokeSuspend on it at once. invokeSuspend picks
 * the most specific message available and logs it.
 */
package com;

import com.usabilla.sdk.ubform.Logger;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.usabilla.sdk.ubform.sdk.campaign.CampaignManager$setCampaignLastShownTime$1", f = "CampaignManager.kt", l = {}, m = "invokeSuspend")
public final class CampaignLastShownErrorHandler extends SuspendBlock implements TriFunction {
    // The throwable to report. invoke sets it before invokeSuspend reads it.
    public Throwable L$0;

    public CampaignLastShownErrorHandler(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checks the incoming result before the error is handled.
        ResultUtils.throwIfFailed(obj);
        Throwable th = this.L$0;
        Logger.Companion companion = Logger.Companion;
        // The message falls back in three steps: a CampaignApiError's errorMessage, then the
        // throwable's localized message, then a fixed text. For example, an IOException with a
        // null message logs "Error setting campaign's last shown time".
        CampaignApiError campaignApiError = th instanceof CampaignApiError ? (CampaignApiError) th : null;
        String errorMessage = campaignApiError != null ? campaignApiError.errorMessage : null;
        if (errorMessage == null) {
            errorMessage = th.getLocalizedMessage();
        }
        if (errorMessage == null) {
            errorMessage = "Error setting campaign's last shown time";
        }
        companion.logError(errorMessage);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector collector = (FlowCollector) obj;
        Throwable error = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps concurrent errors from sharing L$0. The 3 passed to the
        // superclass matches the three arguments of invoke.
        CampaignLastShownErrorHandler campaignLastShownErrorHandler = new CampaignLastShownErrorHandler(3, continuation);
        campaignLastShownErrorHandler.L$0 = error;
        return campaignLastShownErrorHandler.invokeSuspend(Unit.INSTANCE);
    }
}
