/*
 * One adapter class serves several callback interfaces, and target holds whatever object the
 * chosen use works on. Where an interface method has more than one use, kind picks the use. Each
 * method casts target to its own type, so kind, target and the interface called through must
 * match.
 */
package com;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackAdapter2 implements ResultSource.Callback, FutureAdapter.Attachable, CallbackMarker, CallbackMarker2, CallbackMarker3 {

    public final int kind;

    public final Object target;

    public CallbackAdapter2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onResult(Object obj) {
        com.ixrevan.sns.internal.core.presentation.android.a.a((com.ixrevan.sns.internal.core.presentation.android.a) this.target, (List) obj);
    }

    /**
     * The config is not stored; this form always sets kind 0 and uses the list as target.
     */
    public CallbackAdapter2(JsonWriterHolder.Config config, List<?> list) {
        this.kind = 0;
        this.target = list;
    }

    @Override
    public Object attachCompleter(FutureAdapter.FutureCompleter futureCompleter) {
        ((AtomicReference) this.target).set(futureCompleter);
        // Stores the completer in the AtomicReference held as target, replacing any earlier one,
        // and returns a fixed string.
        return "mReleasedFuture";
    }

    @Override
    public void onScopeEvent(io.sentry.e scope) {
        switch (this.kind) {
            case 5:
                AtomicLong atomicLong = ((io.sentry.android.core.M) this.target).a;
                // A time is recorded only while the counter is still 0, so the first recorded date
                // is kept and later events leave it unchanged; a missing session or date leaves
                // the counter at 0.
                if (atomicLong.get() == 0) {
                    io.sentry.G session = scope.x();
                    if (session != null) {
                        Date date = session.a;
                        Date date2 = null;
                        if ((date == null ? null : (Date) date.clone()) != null) {
                            if (date != null) {
                                date2 = (Date) date.clone();
                            }
                            // getTime gives the date as milliseconds since the epoch, read from a
                            // clone of the session's date.
                            atomicLong.set(date2.getTime());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ((MutableHolder) this.target).value = scope.p();
                return;
        }
    }

    @Override
    public double interpolate(double d) {
        EasingCurve curve = (EasingCurve) this.target;
        float[] samples = Easing.SAMPLES;
        return Easing.evaluate(curve, d);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((JsonWriterHolder) obj).getClass();
                return;
            default:
                EditorState editorState = (EditorState) this.target;
                ((EditorHost.Editor) obj).update(editorState.content);
                return;
        }
    }
}
