/*
 * Each kind casts the captured object and the argument to the types that kind expects. Most kinds
 * pass the argument, or a wrapper around it, to the capture and return Unit. Kinds 0 and 7 return
 * a Boolean, and the default returns the clamped slider delta.
 */
package com;

import com.dorledor.auth.registration.FunctionObserver;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs one of several captured one-argument bodies, selected by kind.
public final class DispatchFunction1 implements Function1 {
    public final int kind;
    public final Object capture;

    public DispatchFunction1(int i, Object obj) {
        this.kind = i;
        this.capture = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Collection) this.capture).contains(obj);
            // Fills the log event with the captured screen value and a fixed viewed action.
            case 1: {
                String proposal = (String) this.capture;
                EventParams logEvent = (EventParams) obj;
                logEvent.put("screen", proposal);
                logEvent.put("action", "viewed");
                return Unit.INSTANCE;
            }
            // Any ActionResult triggers the same refresh, whatever its content.
            case 2: {
                RefreshTarget target = (RefreshTarget) this.capture;
                ActionResult result = (ActionResult) obj;
                target.refresh();
                return Unit.INSTANCE;
            }
            case 3:
                ((ErrorHolder) this.capture).error = (Throwable) obj;
                return Unit.INSTANCE;
            case 4: {
                Function1Consumer consumer = (Function1Consumer) this.capture;
                ResultData data = (ResultData) obj;
                consumer.accept(new ResultEvent(data));
                return Unit.INSTANCE;
            }
            case 5:
                ((MutableStateHolder) this.capture).setValue((ScreenState) obj);
                return Unit.INSTANCE;
            // Text longer than 255 characters is dropped without any event, and text of 255 or
            // fewer characters is sent as CommentEntered.
            case 6: {
                FunctionObserver observer = (FunctionObserver) this.capture;
                String commentText = (String) obj;
                if (commentText.length() <= 255) {
                    observer.accept(new CommentEntered(commentText));
                }
                return Unit.INSTANCE;
            }
            // With no predicate, every event passes.
            case 7: {
                EventPredicate predicate = ((EventFilter) this.capture).predicate;
                return predicate != null ? predicate.test(obj) : true;
            }
            case 8: {
                SemanticsTarget target = (SemanticsTarget) this.capture;
                ((Function1) obj).invoke(target);
                return Unit.INSTANCE;
            }
            default: {
                SliderRange range = (SliderRange) this.capture;
                Float valueDelta = (Float) obj;
                // Works on the current value through MutableFloatHolder, so range.current and
                // range.limit must both be that type.
                FloatHolder holder = range.current;
                MutableFloatHolder current = (MutableFloatHolder) holder;
                float floatValue = valueDelta.floatValue() + current.get();
                MutableFloatHolder limit = (MutableFloatHolder) range.limit;
                // Clamp the delta so the value stays between 0 and the limit.
                if (floatValue > limit.get()) {
                    valueDelta = limit.get() - current.get();
                } else if (floatValue < 0.0f) {
                    valueDelta = -current.get();
                }
                current.set(current.get() + valueDelta.floatValue());
                // Returns the delta actually applied. With current 3 and limit 10, a delta of 9
                // becomes 7 and current ends at 10. A delta of -5 becomes -3 and current ends at
                // 0.
                return valueDelta;
            }
        }
    }

    /**
     * Sets kind 1 and keeps only the proposal string, which case 1 writes as the screen value.
     */
    public DispatchFunction1(ScreenAnalytics analytics, String proposal) {
        this.kind = 1;
        this.capture = proposal;
    }
}
