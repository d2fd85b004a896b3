/*
 * Creates a new DispatcherProvider on every get() call. It uses the module's current value, cast
 * to ModuleConfig, and fresh lookups from the three providers.
 */
package com;

import kotlin.coroutines.CoroutineContext;

public final class ProviderFactory2 implements InstanceProvider {
    public final Provider2<CoroutineContext> contextProvider;
    public final Provider2<MessengerListener> dispatcherProvider;
    public final ModuleHolder module;
    public final Provider2<PreferenceStore> sessionProvider;

    /**
     * The providers map in order to the session, context and dispatcher providers.
     */
    public ProviderFactory2(ModuleHolder moduleHolder, Provider2 provider2, Provider2 provider22, Provider2 provider23) {
        this.module = moduleHolder;
        this.sessionProvider = provider2;
        this.contextProvider = provider22;
        this.dispatcherProvider = provider23;
    }

    @Override
    public final Object get() {
        // A value of another type throws ClassCastException here.
        ModuleConfig moduleConfig = (ModuleConfig) this.module.value;
        PreferenceStore preferenceStore = this.sessionProvider.get();
        CoroutineContext context = this.contextProvider.get();
        MessengerListener messengerListener = this.dispatcherProvider.get();
        return new DispatcherProvider(moduleConfig, preferenceStore, context, messengerListener);
    }
}
