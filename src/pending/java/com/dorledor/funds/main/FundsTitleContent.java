/*
 * Draws the funds header title as body-typography text, colored from the theme's text field
 * colors. It falls back to the literal Test title when the header title is empty.
 */
package com.dorledor.funds.main;

import androidx.compose.runtime.a;

import com.AppTheme;
import com.FundsUiState;
import com.StringUtils;
import com.TextComponents;
import com.TextFieldColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundsTitleContent implements Function2 {
    public final FundsUiState $state;

    public FundsTitleContent(FundsUiState fundsUiState) {
        this.$state = fundsUiState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        a composer = (a) p0;
        // The two-argument form uses mask 3. Flags 2 give (2 & 3) ^ 2 = 0, and with a skipping
        // composer the text is skipped; flags 3 give 1 and draw it.
        if (((((Number) p1).intValue() & 3) ^ 2) == 0 && composer.j()) {
            composer.E();
        } else {
            String it = this.$state.header.title;
            String str = null;
            if (it.length() > 0) {
                str = it;
            }
            // For example, an empty title leaves str null and shows Test title, while a title of
            // Funds is shown as is.
            String content$iv = str == null ? "Test title" : str;
            TextFieldColors fundsTextFieldColors = StringUtils.textFieldColors(AppTheme.colors(composer).textField, composer);
            TextComponents.Text(content$iv, null, AppTheme.typography(composer).body, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, fundsTextFieldColors, composer, 0, 0, 65530);
        }
        return Unit.INSTANCE;
    }
}
