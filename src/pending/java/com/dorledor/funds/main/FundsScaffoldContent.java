/*
 * Fills a scaffold slot by calling FundsScaffold.show. Its first argument is a FundsTitleContent
 * over the captured UI state, wrapped by rememberHandlerWithKey, and its eighth is the captured
 * theme colors; the other slots are null or zero.
 */
package com.dorledor.funds.main;

import androidx.compose.runtime.a;

import com.ComposableContent2;
import com.ComposeUtils2;
import com.FundsScaffold;
import com.FundsThemeColors;
import com.FundsUiState;
import com.Marker6;

import kotlin.Unit;

public final class FundsScaffoldContent implements ComposableContent2 {
    public final FundsThemeColors $theme;
    public final FundsUiState $state;

    public FundsScaffoldContent(FundsThemeColors fundsThemeColors, FundsUiState fundsUiState) {
        this.$theme = fundsThemeColors;
        this.$state = fundsUiState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Marker6 scaffoldScope = (Marker6) p0;
        a $composer = (a) p1;
        ((Number) p2).intValue();
        // The flags in p2 are read but not tested, so unlike the title content it wraps, this call
        // runs with no skip check.
        FundsScaffold.show(ComposeUtils2.rememberHandlerWithKey(-1365424633, true, new FundsTitleContent(this.$state), $composer), null, null, null, 0.0F, null, null, this.$theme, $composer, 6);
        return Unit.INSTANCE;
    }
}
