package com;

/**
 * The app-wide lifecycle scope of the graph, on the shared coroutine contexts.
 */
public final class AppLifecycle {
    public final CoroutineContexts contexts;

    public AppLifecycle(CoroutineContexts contexts) {
        this.contexts = contexts;
    }
}
