/*
 * Builds, inside a composition, the ViewModelArgs used to create Hilt view models for a navigation
 * entry. For a NavHostEntry owner it finds the hosting Activity from the composition's local
 * Context and gets the factory entry point from that Activity. It then wraps a factory built from
 * the entry's lifecycle owner together with the given bundle. Any other owner yields null.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import org.jetbrains.annotations.NotNull;

public final class SavedStateArgs {
    public static final ViewModelArgs createHiltViewModelFactory(@NotNull StoreOwner viewModelStoreOwner, Bundle bundle, androidx.compose.runtime.a composer) {
        composer.w(-262694599);
        ViewModelArgs viewModelArgs;
        if (viewModelStoreOwner instanceof NavHostEntry) {
            Context context = (Context) composer.F(AndroidCompositionLocals_androidKt.b_4);
            NavHostEntry entry = (NavHostEntry) viewModelStoreOwner;
            // walk the context wrappers until the hosting activity is found
            while (true) {
                // This check comes before the Activity test, so a chain that reaches a non-wrapper
                // without finding an Activity throws. An Activity is itself a ContextWrapper, so
                // it passes here.
                if (!(context instanceof ContextWrapper)) {
                    throw new IllegalStateException("Expected an activity context for creating a HiltViewModelFactory for a NavHostEntry but instead found: " + context);
                }
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    androidx.lifecycle.D lifecycleOwner = entry.lifecycleOwner;
                    EntryViewModelFactory.FactoryEntryPoint entryPoint = (EntryViewModelFactory.FactoryEntryPoint) Checks.findComponent(EntryViewModelFactory.FactoryEntryPoint.class, activity);
                    // The factory combines the entry point's view-model keys and component builder
                    // with the entry's lifecycle owner.
                    EntryViewModelFactory factory = new EntryViewModelFactory(entryPoint.viewModelKeys(), lifecycleOwner, entryPoint.componentBuilder());
                    viewModelArgs = new ViewModelArgs(factory, bundle);
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        } else {
            viewModelArgs = null;
        }
        composer.K();
        return viewModelArgs;
    }
}
