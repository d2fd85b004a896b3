/*
 * Packs three one-argument functions into one class, chosen by mode. Mode 0 ignores its argument
 * and returns Unit. Mode 1 unboxes a Number to an int. Mode 2, and any other value, parses a
 * response body as JSON, requires string keys "id" and "sig", and returns an empty list. Every
 * throwable is rethrown unchecked.
 */
package com;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ModeFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final ModeFunction UNIT_FUNCTION;
    public static final ModeFunction INT_FUNCTION;

    static {
        UNIT_FUNCTION = new ModeFunction(1, 0);
        INT_FUNCTION = new ModeFunction(1, 1);
    }

    public final int mode;

    public ModeFunction(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    public ModeFunction(ApiService service, ApiCall call) {
        super(1);
        // This constructor always selects the JSON branch, reached through the default label.
        this.mode = 2;
    }

    @Override
    public final Object invoke(Object responseBody) {
        try {
            switch (this.mode) {
                case 0:
                    ResponseBody responseBody2 = (ResponseBody) responseBody;
                    return Unit.INSTANCE;
                default:
                    // org.json's getString throws JSONException when a key is missing or not
                    // convertible, so both keys are required even though their values are
                    // discarded.
                    JSONObject jSONObject = new JSONObject(((ResponseBody) responseBody).getBody());
                    jSONObject.getString("id");
                    jSONObject.getString("sig");

                    return new ArrayList();
                case 1:
                    // A non-Number argument throws ClassCastException, which the catch below
                    // rethrows.
                    return ((Number) responseBody).intValue();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Its RuntimeException return type only lets this line
            // compile as a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
