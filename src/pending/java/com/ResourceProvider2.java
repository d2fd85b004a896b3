/*
 * Exposes a data source, plus a nested interface with one release method.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ResourceProvider2 {

    @NotNull
    public ResourceSource getDataSource();

    public interface Releasable {
        void release();
    }
}
