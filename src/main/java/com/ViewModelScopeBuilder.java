package com;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component of one injected view model (HiltViewModelFactory asks for it
 * when the activity's key set names the requested class).
 */
public final class ViewModelScopeBuilder implements ViewModelComponentBuilder {
    public final AppComponent graph;
    public final ProviderRegistry registry;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelScopeBuilder(AppComponent graph, ProviderRegistry registry) {
        this.graph = graph;
        this.registry = registry;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // The view-model component: its map (getHiltViewModelMap) builds the requested view model
        // over the app graph, the activity-retained registry and this view model's SavedStateHandle.
        return new ServiceFactory(graph, registry, savedStateHandle);
    }
}
