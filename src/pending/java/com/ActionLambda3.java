/*
 * One function class whose action is chosen by a kind code fixed at construction and applied to
 * the single argument and the captured target. The kinds raise an error from a request and
 * response, cancel a task, register a state provider and return an observer, release a view
 * holder, or return the target's dpToPx of 56.
 */
package com;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionLambda3 extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ActionLambda3(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            switch (kind) {
                case 0:
                    HttpResponse httpResponse = (HttpResponse) obj;
                    // Kind 0 never returns normally; it always throws, carrying the captured
                    // request and the received response.
                    throw new Errors.ErrorWrapper((HttpRequest) target, httpResponse);
                case 1:
                    Throwable th = (Throwable) obj;
                    ((Cancellable2) target).cancel();
                    return Unit.INSTANCE;
                case 2:
                    ScreenState3 channelState = (ScreenState3) obj;
                    NavHostController navHostController = (NavHostController) target;
                    navHostController.lifecycle.register(navHostController.stateProvider);
                    return new DestroyedStateObserver(navHostController);
                case 3:
                    View it = (View) obj;
                    ((ShareTitleFieldViewHolderRef) target).holder.release();
                    return Unit.INSTANCE;
                default:
                    ((Number) obj).floatValue();
                    return ((DensityScope) target).dpToPx(56);
            }
        } catch (Throwable e) {
            // Rethrows through an unchecked generic cast, so checked exceptions leave invoke
            // unchanged instead of being wrapped.
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
