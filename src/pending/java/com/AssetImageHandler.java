/*
 * Image request handler for Android asset URIs. canHandle accepts only file: URIs whose first path
 * segment is android_asset, and load opens the rest of the path through the AssetManager.
 */
package com;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

public final class AssetImageHandler extends RequestHandler {
    public AssetManager assets;
    public final Object assetsLock = new Object();
    public final Context context;

    public AssetImageHandler(Context context) {
        this.context = context;
    }

    @Override 
    public final boolean canHandle(ImageRequest request) {
        Uri uri = request.uri;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override 
    public final RequestHandler.Result load(ImageRequest request, int networkPolicy) throws IOException {
        // The AssetManager is fetched lazily on the first load, and the lock keeps concurrent
        // first loads from each fetching it.
        if (assets == null) {
            synchronized (assetsLock) {
                if (assets == null) {
                    assets = context.getAssets();
                }
            }
        }
        // Strips the "file:///android_asset/" prefix.
        return new RequestHandler.Result(IoUtils.source(assets.open(request.uri.toString().substring(22))), 2);
    }
}
