/*
 * Defaults and helpers for a paged layout: an empty zero-size measured state, a density scope with
 * density and font scale both 1, a default size of 56, the largest scroll offset for a page count,
 * and a Compose helper that remembers and restores a PagedLayoutState.
 */
package com;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ChartLayoutUtils {
    @NotNull
    public static final MeasuredLine defaultLayoutState;
    public static final float defaultSize = 56;
    @NotNull
    public static final DensityScope unitDensity;

    static {
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        LayoutOrientation defaultDirection = LayoutOrientation.Vertical;
        // Empty measure result: zero width and height, no alignment lines and nothing to place.
        LayoutMeasureResult emptyResult = new LayoutMeasureResult() {
            @NotNull
            public final EmptyAlignmentLines alignmentLines = EmptyAlignmentLines.INSTANCE;

            @Override
            public final Map<IntegerCombiner, Integer> alignmentLines() {
                return this.alignmentLines;
            }

            @Override
            public final int getHeight() {
                return 0;
            }

            @Override
            public final int getWidth() {
                return 0;
            }

            @Override
            public final void placeChildren() {
            }
        };
        // Empty item list, zero counts and offsets, the initial snap mode and a scope over the
        // empty coroutine context.
        defaultLayoutState = new MeasuredLine(emptyList, 0, 0, 0, 0, 0, 0, SnapMode.Initial.INSTANCE, emptyResult, Coroutines.scopeOf(kotlin.coroutines.EmptyCoroutineContext.INSTANCE));
        unitDensity = new DensityScope() {
            @Override
            public final float getDensity() {
                return 1.0f;
            }

            @Override
            public final float getFontScale() {
                return 1.0f;
            }
        };
    }

    public static final long computeOffset(@NotNull PageLayoutMetrics metrics, int count) {
        int spacing = metrics.spacing();
        // The last item has no spacing after it, so one spacing is removed. Example: 10 items of
        // 100, spacing 8, paddings 16 and 16 give 10*108+32-8 = 1104.
        long total = (long) count * (metrics.itemSize() + spacing) + metrics.paddingBefore() + metrics.paddingAfter() - metrics.spacing();
        // The viewport size is packed into a long: width in the high half, height in the low half.
        int viewport = (int) (metrics.orientation() == LayoutOrientation.Horizontal ? metrics.viewportSize() >> 32 : metrics.viewportSize() & 0xffffffffL);
        // The snap offset is clamped to 0..viewport. With total 1104, viewport 400 and snap offset
        // 0 this gives 1104-400 = 704.
        long offset = total - (viewport - kotlin.ranges.RangesKt.coerceIn(metrics.snapping().offsetFor(viewport, metrics.itemSize(), metrics.paddingBefore(), metrics.paddingAfter()), 0, viewport));
        // Content shorter than the viewport gives a negative offset, which is clamped to 0.
        if (offset < 0L) {
            return 0L;
        }
        return offset;
    }

    @NotNull
    public static final PagedLayoutState rememberLayoutState(int initialItem, int changed, int defaults, androidx.compose.runtime.Composer composer, @NotNull Function0 provider) {
        Object[] inputs = new Object[0];
        StateSaver saver = PagedLayoutState.SAVER;
        // Each parameter's bits in changed either settle whether it changed or defer to
        // composer.changed; a change in initialItem, the fixed 0 fraction or provider makes the
        // cached factory stale.
        int invalid = ((changed & 0xe ^ 6) > 4 && composer.changed(initialItem) || (changed & 6) == 4 ? 1 : 0)
                | ((changed & 0x70 ^ 0x30) > 32 && composer.changed(0.0F) || (changed & 0x30) == 32 ? 1 : 0)
                | (((changed & 0x380 ^ 0x180) <= 256 || !composer.changed(provider)) && (changed & 0x180) != 256 ? 0 : 1);
        Object cached = composer.rememberedValue();
        // The empty marker means nothing was remembered yet at this call site.
        if (invalid != 0 || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            cached = (Function0<PagedLayoutState>) () -> new PagedLayoutState(initialItem, 0.0F, provider);
            composer.updateRememberedValue(cached);
        }
        // Restored through PagedLayoutState.SAVER with no extra inputs; the factory builds a new
        // state only when nothing is restored.
        PagedLayoutState state = (PagedLayoutState) Saveables.rememberSaved(inputs, saver, (Function0) cached, composer, 0);
        ((SnapshotValueState) state.providerState).setValue(provider);
        return state;
    }
}
