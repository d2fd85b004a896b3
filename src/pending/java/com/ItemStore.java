/*
 * Mutable store of CallMetadata entries that adds add, remove and clear on top of ItemSource.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ItemStore extends ItemSource {
    void add(@NotNull CallMetadata callMetadata);

    void remove(@NotNull CallMetadata callMetadata);

    void clear();
}
