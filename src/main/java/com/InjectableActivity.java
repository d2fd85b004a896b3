/*
 * Hilt-style activity base that injects its members once, supplies a HiltViewModelFactory as the
 * default ViewModel factory, and keeps a retained holder across recreation. The constructor
 * registers a context-available listener bound to this activity, and inject asks the component
 * from componentManager, created lazily under a lock, to inject this activity. In onCreate the
 * activity fetches a RetainedViewModel from the holder's ViewModelStore and records its
 * SavedStateHolder. The holder's extras are filled in onCreate when absent and cleared in
 * onDestroy.
 */
package com;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.Objects;

public abstract class InjectableActivity extends BaseMainActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before the injection call, so a second inject call returns at once even if the first one
     * threw.
     */
    public boolean injected = false;
    public SavedStateHolder viewModelHolder;

    public InjectableActivity() {
        addOnContextAvailableListener(new InjectOnContextAvailable(this));
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ActivityInjector) generatedComponent()).inject((InjectedActivity) this);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ModelPair a = EntryPoints.get(this, FactoryEntryPoint.class).getFactoryData();
        // requireNonNull throws NullPointerException if the superclass supplies no default
        // factory.
        return new HiltViewModelFactory(a.first, Objects.requireNonNull(defaultViewModelProviderFactory), a.second);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without an application component holder, the retained holder is never looked up and
        // viewModelHolder stays null, which onDestroy tolerates.
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            RetainedComponentHolder holder = componentManager().componentBuilder;
            InjectableActivity injectableActivity = holder.storeOwner;
            InjectableActivity injectableActivity2 = holder.activity;
            RetainedFactory retainedFactory = new RetainedFactory(injectableActivity2);
            ViewModelStore viewModelStore = injectableActivity.getViewModelStore();
            CreationExtras defaultViewModelCreationExtras = injectableActivity.getDefaultViewModelCreationExtras();
            // Built on the storeOwner's ViewModelStore, so the same RetainedViewModel is returned
            // after a configuration change instead of a new one.
            ViewModelProvider provider = new ViewModelProvider(viewModelStore, retainedFactory, defaultViewModelCreationExtras);
            KClass b = Reflection.getOrCreateKotlinClass(RetainedComponentHolder.RetainedViewModel.class);
            String e = b.getQualifiedName();
            if (e == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key has the same format that ViewModelProvider.get(Class) uses by default, so a
            // lookup by class elsewhere finds this same instance.
            SavedStateHolder savedStateHolder = ((RetainedComponentHolder.RetainedViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + e, b)).holder;
            this.viewModelHolder = savedStateHolder;
            // Only filled when empty, so a value already present is kept; onDestroy clears it, so
            // the next onCreate stores the new activity's extras.
            if (savedStateHolder.extras == null) {
                savedStateHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder savedStateHolder = this.viewModelHolder;
        if (savedStateHolder != null) {
            savedStateHolder.extras = null;
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unsynchronized read skips the lock once the manager exists,
        // and the second check under the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
