/*
 * Adapts one of two composable screens to the two-argument composer callback, choosing the screen
 * by variant. The four captured objects are cast to the chosen screen's parameter types, so they
 * must be passed in that screen's parameter order. Each call forwards the composer and the stored
 * changed flags with the low bit set, and returns Unit.
 */
package com;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper2 implements Function2 {
    /**
     * 0 selects the URI preview screen; any other value selects the country search screen.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    public ComposableLambdaWrapper2(Object first, Object second, Object third, Object fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Uri uri = (Uri) this.first;
                PreviewState state = (PreviewState) this.second;
                Function0 firstAction = (Function0) this.third;
                Function0 secondAction = (Function0) this.fourth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // ORing in 1 sets the lowest changed bit before updateChangedFlags, so stored
                // flags of 6 are passed on as 7.
                UriPreviewScreen.show(uri, state, firstAction, secondAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Dimensions dimensions = (Dimensions) this.first;
                CountrySearchState countrySearchState = (CountrySearchState) this.second;
                ActionHandler actionHandler = (ActionHandler) this.third;
                DialogState dialogState = (DialogState) this.fourth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Same flag handling as the preview branch, with the four captured objects cast to
                // the country search screen's types.
                CountrySearchScreen.show(dimensions, countrySearchState, actionHandler, dialogState, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
