/*
 * A three-argument callback tied to one page index and one previously shown bitmap. When it
 * reports success for its own index, it hands the new bitmap to a coroutine on the main
 * dispatcher. Otherwise it returns its stored bitmap to the shared pool, or recycles it when the
 * pool is full.
 */
package com;

import android.graphics.Bitmap;

import java.util.LinkedList;

import kotlin.Unit;

public final class BitmapRecycleCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final Bitmap bitmap;
    public final PageImageView pageView;
    public final PdfPagesAdapter.PageViewHolder holder;

    public BitmapRecycleCallback(int index, Bitmap bitmap, PageImageView pageView, PdfPagesAdapter.PageViewHolder holder) {
        super(3);
        this.index = index;
        this.bitmap = bitmap;
        this.pageView = pageView;
        this.holder = holder;
    }

    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int intValue = ((Number) obj2).intValue();
        Bitmap bitmap = (Bitmap) obj3;
        // Only a true flag together with a matching index counts as a result for this page; any
        // other call means the stored bitmap is no longer needed.
        if (booleanValue && intValue == this.index) {
            SchedulerDispatcher defaultDispatcher = AppDispatchers.defaultDispatcher;
            BuildersKt.startCoroutine(Coroutines.scope(CoroutineDispatchers.main), null, new PageBitmapUpdate(pageView, bitmap, this.bitmap, this.holder, null), 3);
            return Unit.INSTANCE;
        }
        LinkedList<Bitmap> cache = BitmapCache.cache;
        Bitmap mBitmap = this.bitmap;
        // A bitmap that is already recycled is neither pooled nor recycled a second time.
        if (!mBitmap.isRecycled()) {
            LinkedList<Bitmap> bitmapCache = BitmapCache.cache;
            // The pool is shared, so the size check and the add run as one step under its monitor.
            synchronized (bitmapCache) {
                // The cap is maxMemory in KiB divided by 20480, which gives one slot per 20 MiB of
                // heap; for example, a 256 MiB heap gives 262144 / 20480 = 12 slots after integer
                // division.
                if (bitmapCache.size() < ((int) (Runtime.getRuntime().maxMemory() / 1024 / 20480))) {
                    bitmapCache.add(mBitmap);
                } else {
                    mBitmap.recycle();
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
