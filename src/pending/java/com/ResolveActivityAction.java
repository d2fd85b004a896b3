/*
 * Captures a context, a resolved activity, a flag, a name and a timeout, then replays them into
 * GifDrawableEncoder.DEFAULT_HOLDER when invoked with an ActionHandler2.
 */
package com;

import android.content.Context;
import android.content.pm.ResolveInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResolveActivityAction implements Function1 {
    public final Context context;
    public final boolean enabled;
    public final String name;
    public final ResolveInfo resolveInfo;
    public final long timeoutMillis;

    public ResolveActivityAction(Context context, ResolveInfo resolveInfo, boolean enabled, String name, long timeoutMillis) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.enabled = enabled;
        this.name = name;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object o) {
        ActionHandler2 actionHandler2 = (ActionHandler2) o;
        // The flag is boxed and the timeout wrapped in OffsetInvalid; the handler is closed only
        // after this call returns.
        GifDrawableEncoder.DEFAULT_HOLDER.invoke(this.context, this.resolveInfo, Boolean.valueOf(this.enabled), this.name, new OffsetInvalid(this.timeoutMillis));
        actionHandler2.close();
        return Unit.INSTANCE;
    }
}
