package com;

/**
 * Builds an activity-retained component (ProviderRegistry) over the app graph.
 */
public final class RetainedComponentBuilder {
    public final AppComponent component;

    public RetainedComponentBuilder(AppComponent component) {
        this.component = component;
    }

    public ProviderRegistry build() {
        // ProviderRegistry's other two parameters are module instances it never reads.
        return new ProviderRegistry(component, null, null);
    }
}
