package com;

/**
 * The activity component's injector: sets an injected activity's fields from the graph.
 */
public interface ActivityInjector {
    void inject(InjectedActivity activity);
}
