/*
 * Coroutine body that records one analytics screen-view event for the change-primary confirmation
 * dialog. invoke builds a new copy bound to the supplied continuation through create and runs it
 * at once with Unit. invokeSuspend passes the incoming result to ResultUtils.throwIfFailed before
 * any work, then tracks the event with fixed object, action and screen values plus the context
 * string given at construction.
 */
package com;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(className = "com.dorledor.accountSettings.accountList.changeAccount.ChangeAccountConfirmationAlertKt$ChangeAccountConfirmationAlert$4$2$1", fileName = "ChangeAccountConfirmationAlert.kt", lineNumbers = {}, methodName = "invokeSuspend")
public final class ChangeConfirmViewedTracker extends SuspendingBlock implements Function2 {
    public final CardActions owner;
    public final String contextName;

    public ChangeConfirmViewedTracker(CardActions cardActions, String str, CoroutineStep<? super ChangeConfirmViewedTracker> step) {
        super(2, (CoroutineStep) step);
        this.owner = cardActions;
        this.contextName = str;
    }

    @Override
    public final CoroutineStep<Unit> create(Object obj, CoroutineStep<?> step) {
        // The first argument is ignored; only the owner, the context string and the new
        // continuation are carried into the copy.
        return (CoroutineStep<Unit>) (CoroutineStep) new ChangeConfirmViewedTracker(this.owner, this.contextName, (CoroutineStep) step);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineHost but not otherwise used.
        return ((ChangeConfirmViewedTracker) (Object) create((CoroutineHost) obj, (CoroutineStep) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwIfFailed(obj);
        AnalyticsTracker h = this.owner.analytics;
        // Every run sends the same keys and fixed values; only the context entry changes from one
        // instance to another.
        Map m = AnalyticsEventMapFactory.create("context", this.contextName, "object", "changePrimaryConfirmDialog");
        m.put("action", "viewed");
        m.put("screen_name", "change primary confirm");
        h.track("screen_view", m);
        return Unit.INSTANCE;
    }
}
