package com;

/**
 * The app graph's builder of service components; no service of the app is injected, so it only
 * holds the graph.
 */
public final class ServiceComponentBuilder {
    public final AppComponent component;

    public ServiceComponentBuilder(AppComponent component) {
        this.component = component;
    }
}
