/*
 * A Function0 that dispatches one action, chosen by kind, to its EventHandler2 and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TargetAction implements Function0 {
    public final int kind;
    public final EventHandler2 handler;

    public TargetAction(EventHandler2 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.handler.dispatch(NoOpDependencies.INSTANCE);
                return Unit.INSTANCE;
            case 1: {
                // A fresh PageAction with argument 0 is built on every invocation.
                PageAction pageAction = new PageAction(0);
                this.handler.dispatch(pageAction);
                return Unit.INSTANCE;
            }
            case 2:
                this.handler.dispatch(NextStepAction.a);
                return Unit.INSTANCE;
            case 3:
                this.handler.dispatch(RetryAction.a);
                return Unit.INSTANCE;
            // Any kind other than 0 to 3, negatives included, dispatches DismissAction.a.
            default:
                this.handler.dispatch(DismissAction.a);
                return Unit.INSTANCE;
        }
    }
}
