/*
 * Image request handler for content: URIs; it opens the stream through the context's
 * ContentResolver and wraps it as a source for the loader.
 */
package com;

import android.content.Context;

import java.io.IOException;

public class ContentUriRequestHandler extends UriRequestHandler {
    public final Context context;

    public ContentUriRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandle(ImageRequest request) {
        // The scheme match is case-sensitive, and a URI without a scheme is simply not handled.
        return "content".equals(request.uri.getScheme());
    }

    @Override
    public UriRequestHandler.LoadResult load(ImageRequest request, int i) throws IOException {
        // The int argument is ignored, and IOException from opening the stream propagates to the
        // caller.
        return new UriRequestHandler.LoadResult(StreamUtils.toSource(this.context.getContentResolver().openInputStream(request.uri)), 2);
    }
}
