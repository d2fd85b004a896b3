/*
 * Bundles an action step with runnables for before and after it, all stored as given; nothing here
 * runs them.
 */
package com;

public final class DeferredActions {
    public final ActionStep action;
    public final Runnable afterAction;
    public final Runnable beforeAction;

    public DeferredActions(Runnable runnable, ActionStep actionStep, Runnable runnable2) {
        this.beforeAction = runnable;
        this.action = actionStep;
        this.afterAction = runnable2;
    }
}
