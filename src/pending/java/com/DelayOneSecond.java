/*
 * Suspending callback that waits one second and then completes with Unit.
 */
package com;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class DelayOneSecond implements Presenter.ResultCallback {
    @NotNull
    public static final DelayOneSecond INSTANCE = new DelayOneSecond();

    @Override
    public final Object onResult(@NotNull BannerWaitJob job) {
        kotlin.time.Duration.a_2 companion = kotlin.time.Duration.b_4;
        long duration = kotlin.time.DurationKt.toDuration(1, DurationScale.SECONDS);
        Object delayMillis = DelayKt2.delayMillis(duration, job);
        // If the delay suspended, the suspension marker is returned so the caller suspends too;
        // otherwise Unit is returned at once.
        if (delayMillis == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return delayMillis;
        }
        return Unit.INSTANCE;
    }
}
