/*
 * Provider that builds a new AppStorage on every get, from the context, the app's persistence key
 * and its PlatformInfo component.
 */
package com;

import android.content.Context;

public final class ServiceProvider implements InstanceProvider {
    public final AppContainer app;
    public final Context context;

    public ServiceProvider(AppContainer app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override // com.InstanceProvider
    public final Object get() {
        AppContainer appContainer = this.app;
        return new AppStorage(this.context, appContainer.getPersistenceKey(), appContainer.components.get(PlatformInfo.class));
    }
}
