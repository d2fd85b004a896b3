/*
 * Set of render state variants: a list of named items, an empty singleton, an index, a chart
 * style, a chart model, or a labelled bitmap. Each variant holds only final fields set in its
 * constructor.
 */
package com;

import android.graphics.Bitmap;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RenderState {

    final class ItemsState implements RenderState {
        @NotNull
        public final List<Named> items;

        public ItemsState(@NotNull List<? extends Named> items) {
            // The list is stored as given, only cast to List<Named>, so the field refers to the
            // caller's list object.
            this.items = (List<Named>) items;
        }
    }

    final class EmptyState implements RenderState {
        @NotNull
        public static final EmptyState INSTANCE = new EmptyState();
    }

    final class IndexState implements RenderState {
        public final int index;

        public IndexState(int index) {
            this.index = index;
        }
    }

    final class TokenState implements RenderState {
        @NotNull
        public final ChartStyle token;

        public TokenState(@NotNull ChartStyle token) {
            this.token = token;
        }
    }

    final class RefState implements RenderState {
        @NotNull
        public final ChartConfig.ChartModel ref;

        public RefState(@NotNull ChartConfig.ChartModel ref) {
            this.ref = ref;
        }
    }

    final class ImageState implements RenderState {
        @NotNull
        public final String label;

        @NotNull
        public final Bitmap bitmap;

        /**
         * Argument order is bitmap first, label second, the reverse of the field order.
         */
        public ImageState(@NotNull Bitmap bitmap, @NotNull String label) {
            this.label = label;
            this.bitmap = bitmap;
        }
    }
}
