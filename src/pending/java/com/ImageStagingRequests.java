/*
 * Builds a GraphRequest that POSTs an image to the me/staging_resources endpoint. A file Uri that
 * has a path is opened as a file descriptor, and a content Uri is passed through as it is. Any
 * other scheme throws SdkException before a request is built. The chosen resource goes into a
 * one-entry Bundle under the key "file".
 */
package com;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import java.io.File;
import java.io.FileNotFoundException;

import org.jetbrains.annotations.NotNull;

public final class ImageStagingRequests {
    @NotNull
    public static final GraphRequest createStagingRequest(
            AccessToken accessToken,
            @NotNull Uri uri,
            RequestCallback callback
    ) throws FileNotFoundException {
        String path = uri.getPath();

        HashUtils hashUtils = HashUtils.INSTANCE;

        GraphRequest.ParcelableResourceWithMimeType parcelableResourceWithMimeType;
        // Scheme matching ignores case, so FILE also takes this branch. A file Uri without a path
        // falls through to the content check and throws.
        if ("file".equalsIgnoreCase(uri.getScheme()) && path != null) {
            // Opening the file can throw FileNotFoundException, which passes up to the caller.
            parcelableResourceWithMimeType = new GraphRequest.ParcelableResourceWithMimeType(
                    ParcelFileDescriptor.open(new File(path), 268435456)
            );
        } else {
            if (!"content".equalsIgnoreCase(uri.getScheme())) {
                throw new SdkException("The image Uri must be either a file:// or content:// Uri");
            }
            parcelableResourceWithMimeType = new GraphRequest.ParcelableResourceWithMimeType(uri);
        }

        Bundle bundle = new Bundle(1);
        bundle.putParcelable("file", parcelableResourceWithMimeType);

        return new GraphRequest(
                accessToken,
                "me/staging_resources",
                bundle,
                HttpMethod.POST,
                callback,
                32
        );
    }
}
