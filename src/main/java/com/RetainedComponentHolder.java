package com;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The activity-retained component of one activity: kept in a view model of the activity's store,
 * so it outlives configuration changes; built on first use by RetainedFactory.
 */
public final class RetainedComponentHolder implements GeneratedComponentManager<Object> {
    public final InjectableActivity storeOwner;
    public final InjectableActivity activity;
    public volatile ProviderRegistry component;
    public final Object lock = new Object();

    public RetainedComponentHolder(InjectableActivity activity) {
        this.storeOwner = activity;
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    ViewModelProvider provider = new ViewModelProvider(storeOwner.getViewModelStore(),
                            new RetainedFactory(activity), storeOwner.getDefaultViewModelCreationExtras());
                    component = provider.get(RetainedViewModel.class).component;
                }
            }
        }
        return component;
    }

    /** Holds the retained component and the activity's saved-state holder. */
    public static final class RetainedViewModel extends ViewModel {
        public final ProviderRegistry component;
        public final SavedStateHolder holder;

        public RetainedViewModel(ProviderRegistry component, SavedStateHolder holder) {
            this.component = component;
            this.holder = holder;
        }
    }
}
