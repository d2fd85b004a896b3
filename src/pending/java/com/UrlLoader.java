/*
 * Adapts URL models to a loader for UrlModel. The Factory fetches a UrlModel-to-InputStream loader
 * from the registry and wraps it. buildLoadData wraps each URL in a UrlModel before delegating,
 * with size and options unchanged.
 */
package com;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

public final class UrlLoader implements ResourceLoader {
    public final ResourceLoader<UrlModel, InputStream> modelLoader;

    public static final class Factory implements LoaderFactory<URL, InputStream> {
        @Override
        @NonNull
        public final ResourceLoader<URL, InputStream> build(LoaderRegistry loaderRegistry) {
            return new UrlLoader(loaderRegistry.build(UrlModel.class, InputStream.class));
        }
    }

    public UrlLoader(ResourceLoader<UrlModel, InputStream> modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public final ResourceLoader.LoadRequest buildLoadData(@NonNull Object model, int width, int height, @NonNull LoadOptions loadOptions) {
        URL url = (URL) model;
        return this.modelLoader.buildLoadData(new UrlModel(url), width, height, loadOptions);
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        // Returns true for any URL or null; any other type makes the cast throw ClassCastException
        // instead of returning false.
        URL url = (URL) model;
        return true;
    }
}
