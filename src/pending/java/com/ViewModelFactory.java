/*
 * Resolves a view model from an owner's store. It picks a provider, builds a key from the class's
 * qualified name, and asks the provider for the instance stored under that key.
 * getViewModelForClass converts a Java Class through us2.a and delegates here, and its composer
 * argument is never read.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactory {
    @NotNull
    public static final Wj3 getViewModel(@NotNull bk3 owner, @NotNull xV modelClass, Wi0 factory, @NotNull tc0 defaultCreationExtras) {
        final androidx.lifecycle.ViewModelProvider provider;
        // A factory passed in wins. Without one, the owner's default factory is used when the
        // owner supplies one, and defaultCreationExtras goes to the provider in both cases.
        if (factory != null) {
            provider = new androidx.lifecycle.ViewModelProvider(owner.getViewModelStore(), factory, defaultCreationExtras);
        } else if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            provider = new androidx.lifecycle.ViewModelProvider(owner.getViewModelStore(), ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory(), defaultCreationExtras);
        } else {
            provider = ((androidx.lifecycle.ViewModelProvider.b) null).a(owner, null, 6);
        }
        Zj3 providerImpl = provider.a_4;
        String qualifiedName = modelClass.e();
        if (qualifiedName != null) {
            // The key includes the qualified class name, so one store keeps one instance per
            // class.
            return providerImpl.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
        }
        // A null qualified name, as for local or anonymous classes, throws.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @NotNull
    public static final Wj3 getViewModelForClass(@NotNull Class modelClass, bk3 owner, Wi0 factory, tc0 defaultCreationExtras, androidx.compose.runtime.Composer composer) {
        return getViewModel(owner, us2.a(modelClass), factory, defaultCreationExtras);
    }
}
