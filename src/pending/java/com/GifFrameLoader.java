/*
 * Drives GIF animation by decoding one frame at a time through a Glide request and delivering each
 * finished frame on the main thread at its due time. loadNextFrame advances the decoder and starts
 * a request into a new FrameTarget. When the bitmap arrives, the target posts itself to the
 * handler at its target time. onFrameReady then makes it current, notifies listeners, clears the
 * previous frame and asks for the next one. isReady, isLoadingFrame, isRecycling and pendingFrame
 * carry the state between these calls.
 */
package com;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class GifFrameLoader {
    public final BitmapRecycler bitmapPool;
    /**
     * Initial bitmap from setFrame, kept until the first decoded frame arrives and then returned
     * to bitmapPool.
     */
    public Bitmap firstFrame;
    public final GifFrameDecoder gifDecoder;
    public final Handler handler;
    /**
     * True from starting a frame request until onFrameReady runs, so only one request is in flight
     * at a time.
     */
    public boolean isLoadingFrame;
    /**
     * While set, arriving frames are sent for clearing instead of being shown.
     */
    public boolean isRecycling;
    /**
     * Gates loading: while false, loadNextFrame does nothing and a finished frame is parked in
     * pendingFrame.
     */
    public boolean isReady;
    public final ImageRequestManager requestManager;
    public ImageRequestBuilder<Bitmap> requestBuilder;
    public ImageTransformation<Bitmap> transformation;
    /**
     * FrameReadyListener instances, notified in reverse list order whenever a new frame becomes
     * current.
     */
    public final ArrayList callbacks;
    /**
     * The frame on display; it is cleared through message 2 once a newer frame replaces it.
     */
    public FrameTarget currentFrame;
    /**
     * A frame that finished while not ready; the next loadNextFrame delivers it before decoding
     * anything new.
     */
    public FrameTarget pendingFrame;
    /**
     * Target of the request currently in flight.
     */
    public FrameTarget nextFrameTarget;
    /**
     * Byte size and dimensions of the initial bitmap, recorded by setFrame.
     */
    public int frameByteSize;
    public int frameWidth;
    public int frameHeight;

    /**
     * Runs on the main looper: message 1 delivers a finished frame and message 2 clears a frame's
     * request. Returning false for message 2 lets the Handler's own handleMessage run as well.
     */
    public final class FrameHandlerCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            int what = message.what;
            GifFrameLoader gifFrameLoader = GifFrameLoader.this;
            if (what == 1) {
                gifFrameLoader.onFrameReady((FrameTarget) message.obj);
                return true;
            } else if (what != 2) {
                return false;
            } else {
                FrameTarget frameTarget = (FrameTarget) message.obj;
                gifFrameLoader.requestManager.clearTarget(frameTarget);
                return false;
            }
        }
    }

    /**
     * Holds one decoded bitmap together with its frame index and the uptime at which it should
     * appear.
     */
    public static final class FrameTarget extends ImageTarget<Bitmap> {
        public Bitmap bitmap;
        public final Handler handler;
        public final int index;
        public final long targetTime;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public final void onReady(@NonNull Object obj) {
            this.bitmap = (Bitmap) obj;
            Handler handler = this.handler;
            // targetTime is on the uptime clock that sendMessageAtTime expects, and a time already
            // passed is delivered as soon as the looper reaches it.
            handler.sendMessageAtTime(handler.obtainMessage(1, this), this.targetTime);
        }

        @Override
        public final void onCleared() {
            // Drops the bitmap reference when the request is cleared, so a cleared target no
            // longer holds the frame.
            this.bitmap = null;
        }
    }

    public interface FrameReadyListener {
        void onFrameAvailable();
    }

    /**
     * Frames are requested as Bitmaps with no disk cache, skipping the memory cache, using the
     * animation pool, and sized to width by height. The pool and context come from the Glide
     * instance.
     */
    public GifFrameLoader(com.bumptech.glide.Glide glide, GifFrameDecoder gifDecoder, int width, int height, FrameTransformation frameTransformation, Bitmap bitmap) {
        BitmapRecycler pool = glide.a;
        ContextWrapper context = glide.c;
        ImageRequestManager manager = com.bumptech.glide.Glide.with(context.getBaseContext());
        ImageRequestBuilder bitmapBuilder = com.bumptech.glide.Glide.with(context.getBaseContext()).ofType(Bitmap.class).withOptions(ImageRequestManager.BITMAP_OPTIONS);
        ImageRequestBuilder sizedBuilder = bitmapBuilder.withOptions(((ImageRequestOptions) ((ImageRequestOptions) new ImageRequestOptions().diskCacheStrategy(CacheStrategy.NONE).useAnimationPool()).skipMemoryCache()).override(width, height));
        this.callbacks = new ArrayList<>();
        this.requestManager = manager;
        Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        this.bitmapPool = pool;
        this.handler = handler;
        this.requestBuilder = sizedBuilder;
        this.gifDecoder = gifDecoder;
        // Applies the transformation to the builder and stores the initial bitmap before any frame
        // loads.
        setFrame(frameTransformation, bitmap);
    }

    public final void loadNextFrame() {
        // Does nothing while not ready or while a request is running, which keeps at most one
        // frame in flight.
        if (!this.isReady || this.isLoadingFrame) {
            return;
        }
        FrameTarget frameTarget = this.pendingFrame;
        if (frameTarget != null) {
            this.pendingFrame = null;
            onFrameReady(frameTarget);
            return;
        }
        this.isLoadingFrame = true;
        GifFrameDecoder decoder = this.gifDecoder;
        GifHeaderInfo header = decoder.header;
        int frameCount = header.frameCount;
        int index;
        int delay;
        // The delay is taken from the decoder's current frame before it advances. With 3 frames
        // and frameIndex 1 it is frames[1].delay. With no frames or a negative index it is 0, and
        // an index at or past frameCount gives -1.
        if (frameCount > 0 && (index = decoder.frameIndex) >= 0) {
            delay = (index >= 0 && index < frameCount) ? ((GifFrameInfo) header.frames.get(index)).delay : -1;
        } else {
            delay = 0;
        }
        long uptimeMillis = SystemClock.uptimeMillis() + delay;
        // Advancing happens before the target is built, so the target carries the index the
        // decoder moved to.
        decoder.advance();
        this.nextFrameTarget = new FrameTarget(this.handler, decoder.frameIndex, uptimeMillis);
        ImageRequestBuilder<Bitmap> builder = this.requestBuilder;
        // A random signature makes every request distinct, so Glide never reuses an earlier result
        // for the same decoder model.
        CacheSignature signature = new CacheSignature(Math.random());
        builder.withOptions((ImageRequestOptions) new ImageRequestOptions().signature(signature)).loadModel(decoder).intoTarget(this.nextFrameTarget);
    }

    /**
     * Called by the handler for message 1, or directly by loadNextFrame for a parked frame.
     */
    public final void onFrameReady(FrameTarget frameTarget) {
        this.isLoadingFrame = false;
        if (this.isRecycling) {
            this.handler.obtainMessage(2, frameTarget).sendToTarget();
        } else if (!this.isReady) {
            this.pendingFrame = frameTarget;
        } else {
            // A target with a null bitmap is not shown, but loading still continues below.
            if (frameTarget.bitmap != null) {
                Bitmap bitmap = this.firstFrame;
                if (bitmap != null) {
                    // The initial bitmap goes back to the pool once a decoded frame replaces it,
                    // and this happens only once.
                    this.bitmapPool.recycle(bitmap);
                    this.firstFrame = null;
                }
                FrameTarget previousFrame = this.currentFrame;
                this.currentFrame = frameTarget;
                ArrayList listeners = this.callbacks;
                for (int position = listeners.size() - 1; position >= 0; position--) {
                    ((FrameReadyListener) listeners.get(position)).onFrameAvailable();
                }
                // The previous frame is cleared only after the listeners have been told about the
                // new one.
                if (previousFrame != null) {
                    this.handler.obtainMessage(2, previousFrame).sendToTarget();
                }
            }
            // Chains straight into the next frame, so the animation keeps running until isReady
            // turns false or isRecycling diverts frames.
            loadNextFrame();
        }
    }

    public final void setFrame(ImageTransformation<Bitmap> transformation, Bitmap bitmap) {
        // The transformation is stored before the bitmap is checked, so a null bitmap throws after
        // the transformation has already changed.
        Checks.checkNotNull(transformation, "Argument must not be null");
        this.transformation = transformation;
        Checks.checkNotNull(bitmap, "Argument must not be null");
        this.firstFrame = bitmap;
        // The transform is added on top of the existing builder options, so every later frame
        // request decodes with it.
        this.requestBuilder = this.requestBuilder.withOptions(new ImageRequestOptions().transform(transformation));
        this.frameByteSize = BitmapSizes.byteSize(bitmap);
        this.frameWidth = bitmap.getWidth();
        this.frameHeight = bitmap.getHeight();
    }
}
