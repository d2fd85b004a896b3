/*
 * Acts as a one-argument function that never returns. Each call throws CampaignApiError.Failure
 * built from the stored request and the response body it is given.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class ThrowingLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public final RequestData request;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            throw new CampaignApiError.Failure(this.request, (ResponseBody) obj);
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as is, so callers see the Failure itself, not a
            // wrapper.
            throw sneakyThrow(thrown);
        }
    }

    public ThrowingLambda(RequestData requestData) {
        super(1);
        this.request = requestData;
    }

    // Rethrows any throwable without declaring it as a checked exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
