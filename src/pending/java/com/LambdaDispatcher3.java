/*
 * Stores a deferred action as a Function0: the constructor keeps an integer kind and an untyped
 * target, and each invoke switches on kind to cast target and act on it. Some cases send a fixed
 * event to the target and return Unit, while others return the value they read or build, so the
 * result type depends on kind. Nothing is cached, so every invoke repeats the work.
 */
package com;

import com.dorledor.feature.aiAnalytics.chartAnalysis.ObserverFunctionAdapter;
import com.dorledor.markets.search.Function1Adapter;
import com.dorledor.password.main.FunctionCallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument lambda whose action is chosen by kind. Each case casts target to a different type,
 * so kind and target must match.
 */
public final class LambdaDispatcher3 implements Function0 {
    /**
     * Values 0 through 13 have their own case; every other value, negatives included, reaches the
     * default branch.
     */
    public final int kind;
    /**
     * Its runtime type must fit the cast in the case chosen by kind, or invoke throws
     * ClassCastException.
     */
    public final Object target;

    public LambdaDispatcher3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ObserverFunctionAdapter) this.target).onChanged(new AnalysisLimitAction(AnalysisLimitReason.NO_FREE_ANALYSES));
                return Unit.INSTANCE;
            case 1:
                StateSource stateSource = (StateSource) this.target;
                // A null state source yields false without running the action.
                return Boolean.valueOf(stateSource != null ? ((Boolean) new ActionRunner4(11, stateSource).invoke()).booleanValue() : false);
            case 2:
                return ((androidx.compose.runtime.Composer) this.target).R();
            case 3:
                // Needs a context to look up the confirmation toast string.
                return ((EmailConfirmationState) this.target).context.getString(com.pellaza.pa.markets.R.string.app_email_confirmed_toast);
            case 4:
                // A new wrapper is built on every invoke, so repeated calls never return the same
                // instance.
                return new WrappedModel((ModelSource) this.target);
            case 5:
                return ((CalendarEvent) this.target).payload;
            case 6:
                ((MutableFlagState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                ((Function1) this.target).invoke(new DataStore(6, 0L, ""));
                return Unit.INSTANCE;
            case 8:
                ((Function1Adapter) this.target).accept(SearchResetAction.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ((FunctionCallbackAdapter) this.target).dispatch(NoOpCollector2.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                ((Function1Consumer) this.target).accept(new ToggleEvent(true));
                return Unit.INSTANCE;
            case 11:
                ((ActionConsumer) this.target).accept(ServiceHolder.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                ((FunctionCallback) this.target).accept(CloseAction.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                // The category field is appended as is, so a null category shows up as the text
                // null in the description.
                io.sentry.Breadcrumb breadcrumb = (io.sentry.Breadcrumb) this.target;
                StringBuilder sb = new StringBuilder("addBreadcrumb(category: ");
                sb.append(breadcrumb.g);
                sb.append(", message=");
                // Builds the description "addBreadcrumb(category: …, message=…)" for the
                // breadcrumb.
                return StringAppendKt.appendWithSuffix(sb, breadcrumb.d, ')');
            default:
                // Any kind above 13 treats target as the sent event's name.
                return MiscUtils.concat("Event sent: ", (String) this.target);
        }
    }
}
