/*
 * Builds an OwnerStoreManager from a lifecycle owner and its ViewModelStore; the owner must also
 * be a ViewModelStoreOwner, otherwise the cast throws.
 */
package com;

import androidx.annotation.NonNull;

public abstract class ViewModelProviders {
    @NonNull
    public static OwnerStoreManager create(@NonNull LifecycleOwner lifecycleOwner) {
        return new OwnerStoreManager(lifecycleOwner, ((ViewModelStoreOwner) lifecycleOwner).getViewModelStore());
    }
}
