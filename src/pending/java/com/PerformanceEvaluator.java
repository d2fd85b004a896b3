/*
 * Base for device performance checks: subclasses supply a refresh rate, a priority and
 * computePerformanceLevel. They share a lazily built logger and a main-thread live value that
 * starts as UNKNOWN.
 */
package com;

import com.blinkit.droiddex.constants.PerformanceLevel;

import org.jetbrains.annotations.NotNull;

public abstract class PerformanceEvaluator {

    @NotNull
    public final MainThreadLiveData<PerformanceLevel> levelState = new MainThreadLiveData<>(PerformanceLevel.UNKNOWN);

    /**
     * Built on first access through getLogger, which logMessage also uses.
     */
    @NotNull
    public final ModuleRegistry logger = LazyFactory.createLazy(new DispatchingAction(4, this));

    public abstract float getRefreshRate();

    public abstract int getPriority();

    @NotNull
    public abstract PerformanceLevel computePerformanceLevel();

    @NotNull
    public final PerformanceLogger getLogger() {
        return (PerformanceLogger) this.logger.getValue();
    }

    public final void logMessage(@NotNull String message) {
        getLogger().log(message);
    }
}
