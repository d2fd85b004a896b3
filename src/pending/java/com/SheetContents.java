/*
 * Holds three prebuilt composable lambdas for bottom sheets: two draw a sheet title from a string
 * resource through SheetTitle.content, and one emits a fixed-size spacer. Each public field wraps
 * a stateless singleton Function3 through composableLambdaInstance with its own fixed key, so
 * every caller shares one instance. Each invoke casts its three arguments to a LayoutScope, a
 * Composer and a Number of change flags. It then either composes its content or skips the group.
 */
package com;

import com.pellaza.pa.markets.R;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Shared composable lambdas for bottom sheets: two sheet titles and one spacer.
 */
public final class SheetContents {

    /**
     * The false argument marks the lambda as untracked, and each of the three fields uses a
     * different key.
     */
    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda openFilterSheetContent =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1978276003, false, OpenFilterSheetContent.instance);

    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda spacerContent =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-466442946, false, SpacerContent.instance);

    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda marketStatusSheetContent =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(866112757, false, MarketStatusSheetContent.instance);

    public static final class MarketStatusSheetContent
        implements kotlin.jvm.functions.Function3 {

        /**
         * Stateless singleton that only the marketStatusSheetContent field uses.
         */
        public static final MarketStatusSheetContent instance =
            new MarketStatusSheetContent();

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            // These casts throw ClassCastException unless the caller passes a LayoutScope, a
            // Composer and a Number, in that order.
            LayoutScope scope = (LayoutScope) p1;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
            // Mask 17 tests bits 0 and 4. Content is emitted unless the result equals 16 and
            // composer.j() returns true; then composer.E() runs instead.
            if ((17 & ((Number) p3).intValue()) != 16 || !composer.getSkipping()) {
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
                // Reached only when the flags have bit 4 set and bit 0 clear and the composer is
                // skipping. For example, flags 16 give 17 & 16 = 16 and may skip, while flags 17
                // give 17 and always compose.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class OpenFilterSheetContent
        implements kotlin.jvm.functions.Function3 {

        public static final OpenFilterSheetContent instance =
            new OpenFilterSheetContent();

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            LayoutScope scope = (LayoutScope) p1;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
            // Same flag rule as the market status sheet.
            if ((17 & ((Number) p3).intValue()) != 16 || !composer.getSkipping()) {
                // The same 16 value feeds both the second and the fifth argument of
                // SheetTitle.content, so changing it moves both.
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
                // Nothing is emitted on this pass, and the title is kept from the earlier
                // composition.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class SpacerContent
        implements kotlin.jvm.functions.Function3 {

        public static final SpacerContent instance = new SpacerContent();

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            LayoutScope scope = (LayoutScope) p1;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
            // Same flag rule as the title sheets.
            if ((17 & ((Number) p3).intValue()) != 16 || !composer.getSkipping()) {
                // 24 is passed to ComposeJava.size, with the empty Modifier.Companion as its base.
                float size = 24;
                // The spacer call sits between composer.M and composer.G; keep the two calls
                // together.
                composer.startReplaceGroup(1009869069);
                SpacerComposable.composeLayoutNode(
                    composer,
                    com.ComposeJava.size(androidx.compose.ui.Modifier.Companion, size));
                // Closes the replace group opened before the spacer. Without it, the composer's
                // group nesting would be left unbalanced for everything composed after this
                // lambda.
                composer.endReplaceGroup();
            } else {
                // Same skip branch as in the title sheets, so the spacer's group is not re-emitted
                // on this pass.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
