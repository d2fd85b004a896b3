/*
 * Runs once a page's Size is known. It takes a target width from the container or the screen,
 * derives the height from the page's aspect ratio, and takes a bitmap from the shared BitmapCache
 * pool before choosing one of three delivery paths. The pool lock is held only during the search.
 * A matching bitmap is removed from the pool, so no other caller can receive it. A single
 * BitmapRecycleCallback is handed to each path: it is called directly for an out-of-range index,
 * or passed to a coroutine for cached or rendered pages.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sizes a page view to the page's aspect ratio, obtains a bitmap of that size and starts
 * delivering the page image into it.
 */
public final class BitmapSizeAction extends kotlin.jvm.internal.Lambda implements Function1 {

    public final PageBinding viewHolder;
    public final PdfPagesAdapter owner;
    public final PdfPagesAdapter.PageViewHolder holder;
    public final int position;

    public BitmapSizeAction(PageBinding viewHolder, PdfPagesAdapter owner, PdfPagesAdapter.PageViewHolder holder, int position) {
        super(1);
        this.viewHolder = viewHolder;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o) {
        Size size = (Size) o;
        int containerWidth = viewHolder.container.getWidth();
        // A width of 0 or less, as happens before layout, falls back to the display width in
        // pixels.
        Integer positiveWidth = containerWidth > 0 ? Integer.valueOf(containerWidth) : null;
        int targetWidth = positiveWidth != null
                ? positiveWidth.intValue()
                : owner.context.getResources().getDisplayMetrics().widthPixels;

        // Float division avoids truncation. For example, a 600x800 page gives a ratio of 0.75, so
        // a width of 1080 px yields a height of 1440. A page height of 0 makes the computed height
        // 0.
        float ratio = size.getWidth() / (float) size.getHeight();
        int targetHeight = (int) (targetWidth / ratio);

        // Resize the page view to the computed height and apply the adapter's margins.
        PdfPagesAdapter.PageViewHolder pageHolder = holder;
        PageBinding slot = viewHolder;
        View releaseView = slot.root;
        ViewGroup.LayoutParams layoutParams = releaseView.getLayoutParams();
        PdfPagesAdapter pagesAdapter = pageHolder.adapter;
        layoutParams.height = targetHeight;
        // Margins are applied only when the parent's layout params support them; otherwise only
        // the height changes.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            Rect bounds = pagesAdapter.pageBounds;
            marginLayoutParams.setMargins(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }
        releaseView.setLayoutParams(layoutParams);

        // Reuse a pooled bitmap of the same size and config, or create a new one.
        LinkedList<Bitmap> pool = BitmapCache.bitmaps;
        // Bitmap.createBitmap rejects a zero height, so the bitmap is at least 1 px tall even when
        // the view height is 0.
        int bitmapHeight = Math.max(1, targetHeight);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = null;
        synchronized (pool) {
            Iterator<Bitmap> iterator = pool.iterator();
            while (iterator.hasNext()) {
                Bitmap candidate = iterator.next();
                // Recycled entries are skipped but stay in the pool.
                if (!candidate.isRecycled() && candidate.getWidth() == targetWidth
                        && candidate.getHeight() == bitmapHeight && candidate.getConfig() == config) {
                    iterator.remove();
                    bitmap = candidate;
                    break;
                }
            }
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(targetWidth, bitmapHeight, config);
        }

        PdfPageSource pageSource = owner.pageSource;
        int pageIndex = position;
        // This one callback object is passed to whichever of the three outcomes below applies.
        BitmapRecycleCallback onRecycle = new BitmapRecycleCallback(pageIndex, bitmap, viewHolder, holder);
        if (pageIndex >= pageSource.getPageCount()) {
            // Page index past the end: report failure without a bitmap.
            onRecycle.invoke(Boolean.FALSE, Integer.valueOf(pageIndex), null);
        } else {
            Bitmap cached = pageSource.getCachedPage(pageIndex);
            if (cached != null) {
                // Page already cached: deliver it directly.
                kotlinx.coroutines.CoroutineScope scope = AppScopes.shared;
                // A cached page is delivered on the main dispatcher without rendering.
                BuildersKt.startCoroutine(CoroutineUtils.scopeOf(CoroutineDispatchers.main), null,
                        new DeliverCachedPage(onRecycle, pageIndex, cached, null), 3);
            } else {
                kotlinx.coroutines.CoroutineScope scope = AppScopes.shared;
                // An uncached page is rendered into the reserved bitmap on the background
                // dispatcher.
                BuildersKt.startCoroutine(CoroutineUtils.scopeOf(Dispatchers.background), null,
                        new RenderPageTask(pageSource, pageIndex, bitmap, onRecycle, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
