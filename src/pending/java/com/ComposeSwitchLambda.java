/*
 * A single Function2 that replays one of three composable calls, chosen by kind: 0 renders
 * SwitchAccountContent, 1 renders OpenChartButton, and any other value renders CountryItem. Each
 * branch casts the shared value and callback fields to the types its call expects. The constructor
 * used therefore has to match the kind, or invocation fails with a ClassCastException. The
 * incoming changed argument is unboxed but never used.
 */
package com;

import com.pellaza.countries.data.api.models.Country;
import com.pellaza.uikit.account.FbsAccountCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda implements Function2 {
    public final int kind;
    public final Object value;
    public final boolean flag;
    public final Object callback;

    /**
     * kind is taken from changedFlags, so this constructor is meant for branches 0 and 1. value
     * must be an FbsAccountCardModel for 0 or a String for 1. The changed argument is not stored.
     */
    public ComposeSwitchLambda(boolean flag, Object value, Function0 callback, int changed, int changedFlags) {
        this.kind = changedFlags;
        this.flag = flag;
        this.value = value;
        this.callback = callback;
    }

    public ComposeSwitchLambda(Country value, boolean flag, Function1 callback, int changed) {
        // Fixing kind at 2 sends invoke to the default branch, which expects exactly the Country
        // value and Function1 callback this constructor stores.
        this.kind = 2;
        this.value = value;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                FbsAccountCardModel account = (FbsAccountCardModel) this.value;
                Function0 callback = (Function0) this.callback;
                androidx.compose.runtime.Composer composerCotlin = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                // Each branch passes its own constant to updateChangedFlags instead of a stored
                // value: 1 here and for the country item, and 7 for the chart button.
                AccountSwitchComposables.SwitchAccountContent(this.flag, account, callback, composerCotlin, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                String text = (String) this.value;
                Function0 callback2 = (Function0) this.callback;
                androidx.compose.runtime.Composer composerCotlin2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                ChartSheetKt.OpenChartButton(this.flag, text, callback2, composerCotlin2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                Country country = (Country) this.value;
                Function1 callback3 = (Function1) this.callback;
                androidx.compose.runtime.Composer composerCotlin3 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CountryComposables.CountryItem(country, this.flag, callback3, composerCotlin3, flags);
                return Unit.INSTANCE;
        }
    }
}
