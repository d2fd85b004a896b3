/*
 * AssetFetcher variant that opens an asset as an AssetFileDescriptor through AssetManager.openFd
 * and releases it by closing that descriptor; both steps can throw IOException.
 */
package com;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class AssetFileDescriptorOpener extends AssetFetcher {
    @Override
    @NonNull
    public final Class<AssetFileDescriptor> getResourceClass() {
        return AssetFileDescriptor.class;
    }

    @Override // com.AssetFetcher
    public final void closeData(Object data) throws IOException {
        ((AssetFileDescriptor) data).close();
    }

    @Override // com.AssetFetcher
    public final Object openData(AssetManager assetManager, String path) throws IOException {
        // openFd fails for assets stored compressed, so such paths surface here as an IOException.
        return assetManager.openFd(path);
    }

    public AssetFileDescriptorOpener(AssetManager assetManager, String path) {
        super(assetManager, path);
    }
}
