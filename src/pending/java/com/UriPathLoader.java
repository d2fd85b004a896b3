/*
 * Turns string models into Uris and passes them to a wrapped Uri loader. Each nested factory
 * builds one for its data type by asking the registry for the Uri loader of that type.
 * buildLoadData reads strings that start with '/' or have no scheme as file paths, gives null for
 * empty strings or for Uris the wrapped loader refuses, and otherwise returns the wrapped loader's
 * load data.
 */
package com;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;

public final class UriPathLoader<Data> implements ModelLoader<Object, Data> {
    public final ModelLoader<Uri, Data> uriLoader;

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override
        public final ModelLoader<String, AssetFileDescriptor> build(@NonNull ModelLoaderRegistry modelLoaderRegistry) {
            return new UriPathLoader(modelLoaderRegistry.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static final class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override
        @NonNull
        public final ModelLoader<String, ParcelFileDescriptor> build(@NonNull ModelLoaderRegistry modelLoaderRegistry) {
            return new UriPathLoader(modelLoaderRegistry.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static final class InputStreamFactory implements ModelLoaderFactory<String, InputStream> {
        @Override
        @NonNull
        public final ModelLoader<String, InputStream> build(@NonNull ModelLoaderRegistry modelLoaderRegistry) {
            return new UriPathLoader(modelLoaderRegistry.build(Uri.class, InputStream.class));
        }
    }

    public UriPathLoader(ModelLoader<Uri, Data> modelLoader) {
        this.uriLoader = modelLoader;
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        // Accepts every model once it is cast to String; a model of any other type fails the cast.
        String model2 = (String) model;
        return true;
    }

    @Override
    public final LoadData<Data> buildLoadData(@NonNull Object model, int width, int height, @NonNull EncodeOptions options) {
        String model2 = (String) model;
        Uri parsedUri = null;
        // Both null and empty strings give no Uri, and so a null result.
        if (TextUtils.isEmpty(model2)) {
            parsedUri = null;
        } else if (model2.charAt(0) == '/') {
            parsedUri = Uri.fromFile(new File(model2));
        } else {
            Uri parse = Uri.parse(model2);
            if (parse.getScheme() == null) {
                parse = Uri.fromFile(new File(model2));
            }
            parsedUri = parse;
        }
        ModelLoader<Uri, Data> modelLoader = this.uriLoader;
        // The wrapped loader is asked first whether it handles the Uri, so its buildLoadData only
        // ever receives Uris it accepts.
        if (parsedUri == null || !modelLoader.handles(parsedUri)) {
            return null;
        }
        return (LoadData<Data>) modelLoader.buildLoadData(parsedUri, width, height, options);
    }
}
