package com;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.EntryPoints;

/**
 * Makes the activity-retained view model: builds the retained component from the app graph
 * (the application's generated component) and keeps the creation extras beside it.
 */
public final class RetainedFactory implements ViewModelProvider.Factory {
    public final Context context;

    public RetainedFactory(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        SavedStateHolder holder = new SavedStateHolder(extras);
        ProviderRegistry component = EntryPoints.get(context.getApplicationContext(), ControllerHost.Callback.class)
                .retainedComponentBuilder().build();
        return (T) new RetainedComponentHolder.RetainedViewModel(component, holder);
    }
}
