package com;

/**
 * The graph's coroutine contexts for a caller that takes them held (AppComponent.dispatcherHolder(),
 * one per call). Pending DispatcherHolder is another class (a Compose enter transition).
 */
public final class CoroutineContextsHolder {
    public final NavigationState contexts;

    public CoroutineContextsHolder(NavigationState contexts) {
        this.contexts = contexts;
    }
}
