/*
 * Base for one image load request tied to an optional ImageView. The view is held through a weak
 * reference registered on the loader's reference queue. When the view is collected, its reference
 * can be taken from the queue and traced back to the request. Subclasses receive the loaded bitmap
 * or the failure; cancel only sets a flag.
 */
package com;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class ImageRequestTarget<T> {
    public final ImageRequest target;
    public final TargetReference targetRef;
    public boolean sizeReady;
    public final ImageRequestTarget self;
    public final String key;
    public final ImageLoader loader;
    public boolean canceled;

    public void cancel() {
        ImageRequestTarget.this.canceled = true;
    }

    public ImageRequestTarget(ImageLoader loader2, ImageView target2, ImageRequest iTarget, String key) {
        this.loader = loader2;
        this.target = iTarget;
        // With a null view no reference is made, and getTarget then returns null.
        this.targetRef = target2 == null ? null : new TargetReference(this, target2, loader2.referenceQueue);
        this.key = key;
        this.self = this;
    }

    public final T getTarget() {
        Reference ref = this.targetRef;
        if (ref == null) {
            return null;
        }
        // Returns null once the view has been garbage collected.
        return (T) ref.get();
    }

    public static final class TargetReference<M> extends WeakReference<M> {
        /**
         * Back-pointer that lets a reference taken from the queue be matched to the request that
         * owns it.
         */
        public final ImageRequestTarget request;

        public TargetReference(ImageRequestTarget owner, M reference2, ReferenceQueue<? super M> queue) {
            super(reference2, queue);
            this.request = owner;
        }
    }

    abstract public void onBitmapLoaded(int i, Bitmap bitmap);

    abstract public void onLoadFailed();
}
