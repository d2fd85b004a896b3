/*
 * Adapts a bitmap transformation to SvgDrawable resources. It applies the wrapped transformation
 * to the drawable's first frame and hands the result to the frame loader. The disk cache key,
 * equality and hash all delegate to the wrapped transformation, so wrappers around equal
 * transformations are interchangeable.
 */
package com;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class BitmapTransformationWrapper implements ImageTransformation<SvgDrawable> {
    public final ImageTransformation<Bitmap> bitmapTransformation;

    public BitmapTransformationWrapper(ImageTransformation<Bitmap> bitmapTransformation) {
        Preconditions.checkNotNull(bitmapTransformation, "Argument must not be null");
        this.bitmapTransformation = bitmapTransformation;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    @NonNull
    public final ResourceHolder2<SvgDrawable> transform(@NonNull Context context, @NonNull ResourceHolder2<SvgDrawable> resourceHolder2, int width, int height) {
        SvgDrawable svgDrawable = resourceHolder2.get();
        // The pool comes from the Glide instance for this context and is handed to the temporary
        // BitmapResource that wraps the first frame.
        BitmapPool pool = com.bumptech.glide.Glide.a(context).a;
        Bitmap bitmap = svgDrawable.state.frameLoader.firstFrame;
        BitmapResource bitmapResource = new BitmapResource(bitmap, pool);
        ResourceHolder2<Bitmap> resourceHolder22 = this.bitmapTransformation.transform(context, bitmapResource, width, height);
        // If the transformation made a new resource, the temporary wrapper around the original
        // frame is recycled. If it returned the same resource, that resource is kept because its
        // bitmap is still in use.
        if (!bitmapResource.equals(resourceHolder22)) {
            bitmapResource.recycle();
        }
        bitmap = resourceHolder22.get();
        // The transformed bitmap is stored on the frame loader together with the transformation,
        // and the drawable resource itself is returned unchanged.
        svgDrawable.state.frameLoader.setFrameTransformation(this.bitmapTransformation, bitmap);
        return resourceHolder2;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl;
        if (object instanceof BitmapTransformationWrapper) {
            BitmapTransformationWrapper other = (BitmapTransformationWrapper) object;
            bl = this.bitmapTransformation.equals(other.bitmapTransformation) ? true : false;
        } else {
            bl = false;
        }
        return bl;
    }

    @Override
    public final int hashCode() {
        return this.bitmapTransformation.hashCode();
    }
}
