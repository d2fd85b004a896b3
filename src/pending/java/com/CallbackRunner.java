/*
 * A no-argument Kotlin function whose action is chosen by the integer kind each time it is
 * invoked. The target object is cast to the type that kind expects, so a kind paired with the
 * wrong target fails with ClassCastException only when invoked, not when constructed. Kinds 0 to 4
 * select specific actions and every other value takes the default branch. Every branch returns
 * Unit except kind 1, which returns a log-style string.
 */
package com;

import com.dorledor.feature.vipAnalytics.FunctionAdapter;

import dev.olshevski.navigation.reimagined.NavController;
import dev.olshevski.navigation.reimagined.NavControllerExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    public final int kind;
    public final Object target;

    public CallbackRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                EventFeedbackState tracker = (EventFeedbackState) target;
                tracker.setCount(tracker.getCount() + 1);
                return Unit.INSTANCE;
            }
            case 1: {
                TokenAuthClientCall caller = (TokenAuthClientCall) target;
                StringBuilder sb = new StringBuilder();
                sb.append(caller.methodName).append(" Token refreshed new: ");
                AuthToken token = caller.tokenStore.getToken();
                // Only the presence of a token is reported: a present token prints as a mask, and
                // an absent one appends the text "null", because StringBuilder.append of a null
                // String writes that word.
                return sb.append(token != null ? "***" : null).toString();
            }
            case 2: {
                Function1Consumer consumer = (Function1Consumer) target;
                consumer.accept(NoOpTag.instance);
                return Unit.INSTANCE;
            }
            case 3: {
                NavController navController = (NavController) target;
                NavControllerExtKt.pop(navController);
                return Unit.INSTANCE;
            }
            case 4: {
                FunctionCallback handler = (FunctionCallback) target;
                handler.accept(SingletonImpl.INSTANCE);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 4, negatives included, lands here and expects a
            // FunctionAdapter.
            default: {
                FunctionAdapter callback = (FunctionAdapter) target;
                callback.accept(DefaultAction.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
