/*
 * Declares the single accessor for an object's ViewModelStore.
 */
package com;

import androidx.lifecycle.ViewModelStore;
import org.jetbrains.annotations.NotNull;

public interface ViewModelStoreOwner {
    @NotNull
    ViewModelStore getViewModelStore();
}
