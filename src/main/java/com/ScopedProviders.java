package com;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Scoped bindings of the app graph: one instance per AppComponent, built on the first get() by the
 * component's provider for that id.
 */
public final class ScopedProviders {

    public static <T> Provider<T> of(AppComponent component, int id) {
        return DoubleCheck.provider(new AppComponent.ComponentProvider<T>(component, id));
    }

    /** A provider that builds its instance once, with factory, on the first get(). */
    public static <T> InstanceProvider<T> singleton(InstanceProvider<T> factory) {
        Provider<T> scoped = DoubleCheck.provider((Provider<T>) factory::get);
        return scoped::get;
    }
}
