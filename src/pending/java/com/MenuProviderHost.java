/*
 * Declares a contract for registering and unregistering MenuItemProvider instances.
 */
package com;

import androidx.annotation.NonNull;

public interface MenuProviderHost {
    void addMenuProvider(@NonNull MenuItemProvider provider);

    void removeMenuProvider(@NonNull MenuItemProvider provider);
}
