package com;

import com.pellaza.pa.markets.R;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Shared composable lambdas for bottom sheets: two sheet titles and one spacer.
 */
public final class SheetContents {

    @NotNull
    public static final ComposableLambda openFilterSheetContent =
        new ComposableLambda(
            false,
            1978276003,
            OpenFilterSheetContent.instance);

    @NotNull
    public static final ComposableLambda spacerContent =
        new ComposableLambda(
            false,
            -466442946,
            SpacerContent.instance);

    @NotNull
    public static final ComposableLambda marketStatusSheetContent =
        new ComposableLambda(
            false,
            866112757,
            MarketStatusSheetContent.instance);

    public static final class MarketStatusSheetContent
        implements ComposableContent2 {

        public static final MarketStatusSheetContent instance =
            new MarketStatusSheetContent();

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            LayoutScope scope = (LayoutScope) p1;
            androidx.compose.runtime.a composer = (androidx.compose.runtime.a) p2;
            // Mask 17 tests bits 0 and 4. Content is emitted unless the result equals 16 and
            // composer.j() returns true; then composer.E() runs instead.
            if ((17 & ((Number) p3).intValue()) != 16 || !composer.j()) {
                // Both title sheets pass identical SheetTitle arguments, and only the string
                // resource differs, so change them together.
                float padding = 16;
                int titleRes = R.string.app_positions_list_market_status_bottomsheet_title;
                SheetTitle.content(
                    titleRes,
                    padding,
                    64,
                    0.0F,
                    padding,
                    composer,
                    25008,
                    8);
            } else {
                composer.E();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class OpenFilterSheetContent
        implements ComposableContent2 {

        public static final OpenFilterSheetContent instance =
            new OpenFilterSheetContent();

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            LayoutScope scope = (LayoutScope) p1;
            androidx.compose.runtime.a composer = (androidx.compose.runtime.a) p2;
            // Same flag rule as the market status sheet.
            if ((17 & ((Number) p3).intValue()) != 16 || !composer.j()) {
                float padding = 16;
                int titleRes = R.string.app_positions_list_open_filter_bottomsheet_title;
                SheetTitle.content(
                    titleRes,
                    padding,
                    64,
                    0.0F,
                    padding,
                    composer,
                    25008,
                    8);
            } else {
                composer.E();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class SpacerContent
        implements ComposableContent2 {

        public static final SpacerContent instance = new SpacerContent();

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            LayoutScope scope = (LayoutScope) p1;
            androidx.compose.runtime.a composer = (androidx.compose.runtime.a) p2;
            // Same flag rule as the title sheets.
            if ((17 & ((Number) p3).intValue()) != 16 || !composer.j()) {
                float size = 24;
                // The spacer call sits between composer.M and composer.G; keep the two calls
                // together.
                composer.M(1009869069);
                SpacerComposable.composeLayoutNode(
                    composer,
                    androidx.compose.foundation.layout.h.k(
                        androidx.compose.ui.d.a.a,
                        size));
                composer.G();
            } else {
                composer.E();
            }
            return Unit.INSTANCE;
        }
    }
}
