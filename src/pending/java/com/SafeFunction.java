/*
 * One-argument function with two modes. Kind 0 turns a failed response body and the captured
 * request data into a thrown CampaignApiError.Failure. Any other kind opens a writable database
 * from the captured context's application context.
 */
package com;

import okhttp3.ResponseBody;
import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class SafeFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final Object context;

    public SafeFunction(int kind, Object context) {
        super(1);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object target) {
        try {
            switch (this.kind) {
                case 0: {
                    ResponseBody responseBody = (ResponseBody) target;
                    throw new CampaignApiError.Failure((RequestData) this.context, responseBody);
                }
                default: {
                    return new DatabaseHelper(((Context) this.context).getApplicationContext()).getWritableDatabase();
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the same throwable unwrapped, so checked and unchecked throwables reach the
            // caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
