package com;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Result callback that suspends for one second and then yields Unit.
 */
public final class DelayOneSecond implements Presenter.ResultCallback {
    @NotNull
    public static final DelayOneSecond INSTANCE = new DelayOneSecond();

    @Override
    public final Object onResult(@NotNull BannerWaitJob job) {
        kotlin.time.a.a_2 companion = kotlin.time.a.b_4;
        long duration = kotlin.time.b.g(1, DurationScale.SECONDS);
        Object delayMillis = DelayKt2.delayMillis(duration, job);
        // The suspension marker must be passed up unchanged so that the coroutine resumes later.
        if (delayMillis == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return delayMillis;
        }
        return Unit.INSTANCE;
    }
}
