/*
 * One-argument Kotlin lambda that turns an HTTP response into a thrown
 * CampaignApiError.ErrorWrapper carrying the originating request; kind 0 and every other kind take
 * the same path. The catch rethrows through a generic helper, so the throwable escapes invoke
 * unchanged.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class ThrowingFunction extends kotlin.jvm.internal.Lambda implements
    Function1 {
    public final int kind;
    public final HttpRequest request;

    public ThrowingFunction(HttpRequest request, int kind) {
        super(1);
        this.kind = kind;
        this.request = request;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            switch (kind) {
                case 0: {
                    final HttpResponse response = (HttpResponse) p1;
                    throw new CampaignApiError.ErrorWrapper(request, response);
                }
                default: {
                    final HttpResponse response = (HttpResponse) p1;
                    throw new CampaignApiError.ErrorWrapper(request, response);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast to T unchecked, so the original object is thrown as is.
        throw (T) thrown;
    }
}
