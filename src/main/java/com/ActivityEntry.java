package com;

/**
 * What an activity component is made of: the app graph and the activity-retained component
 * (ActivityComponentManager builds the AppModule from them).
 */
public final class ActivityEntry {
    public final AppComponent appComponent;
    public final ProviderRegistry providerRegistry;

    public ActivityEntry(AppComponent appComponent, ProviderRegistry providerRegistry) {
        this.appComponent = appComponent;
        this.providerRegistry = providerRegistry;
    }
}
