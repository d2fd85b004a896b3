package com;

/**
 * The app-wide lifecycle scope of the graph, on the shared coroutine contexts.
 */
public final class AppLifecycle implements NavigationEventBus {
    public final NavigationState contexts;

    public AppLifecycle(NavigationState contexts) {
        this.contexts = contexts;
    }
}
