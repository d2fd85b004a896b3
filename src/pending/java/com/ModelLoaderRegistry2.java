/*
 * Pairs a table of model loader entries with a factory set built from a throwable-list pool. The
 * constructor builds the factory set first and stores it as registry, while the builder starts
 * with an empty HashMap.
 */
package com;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

public final class ModelLoaderRegistry2 {
    public final ModelLoaderRegistryBuilder builder;
    public final ModelLoaderFactorySet registry;

    public ModelLoaderRegistry2(
        @NonNull PoolFactory.Pool throwableListPool
    ) {
        ModelLoaderFactorySet factorySet = new ModelLoaderFactorySet(throwableListPool);
        this.builder = new ModelLoaderRegistryBuilder();
        this.registry = factorySet;
    }

    public static final class ModelLoaderRegistryBuilder {
        public final HashMap entries = new HashMap<>();

        /**
         * Wraps the list of loaders registered for one model type.
         */
        public static final class ModelLoaderEntries<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public ModelLoaderEntries(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }

}
