/*
 * Resolves a target view's size in pixels from its layout params, measured size and padding. It
 * returns null when either side can't be resolved to a positive value.
 */
package com;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import freeze.coil.size.PixelSize;

import org.jetbrains.annotations.NotNull;

public interface ViewSizeResolver<T extends View> extends SizeResolver {

    final class SizeResolverUtils {
        /**
         * Uses the layout size minus padding, else the measured size minus padding, else the
         * display width or height for WRAP_CONTENT, else MATCH_PARENT. For example, a layout width
         * of 300 with padding 20 gives 280, while MATCH_PARENT with a measured width of 0 gives
         * -1, which the caller treats as unresolved.
         */
        public static int resolveDimension(RealViewSizeResolver target, int layoutSize, int measuredSize, int padding, boolean horizontal) {
            int paramSize = layoutSize - padding;
            if (paramSize > 0) {
                return paramSize;
            }

            int measureSize = measuredSize - padding;
            if (measureSize > 0) {
                return measureSize;
            }

            if (layoutSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
                Context context = target.view.getContext();
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                // The display size is returned without subtracting padding.
                return horizontal ? metrics.widthPixels : metrics.heightPixels;
            } else {
                return ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

        public static PixelSize resolveSize(RealViewSizeResolver target) {
            View view = target.view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Missing layout params count as MATCH_PARENT, so in that case only the measured size
            // can supply a value.
            int paramWidth = params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.width;
            int measuredWidth = view.getWidth();
            int width = resolveDimension(target, paramWidth, measuredWidth, view.getPaddingLeft() + view.getPaddingRight(), true);
            // The width is resolved first, and the height is not computed when the width fails.
            if (width <= 0) {
                return null;
            }

            params = view.getLayoutParams();
            int paramHeight = params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.height;
            int measuredHeight = view.getHeight();
            int height = resolveDimension(target, paramHeight, measuredHeight, view.getPaddingTop() + view.getPaddingBottom(), false);
            if (height <= 0) {
                return null;
            }

            return new PixelSize(width, height);
        }
    }

    @NotNull
    T getView();
}
