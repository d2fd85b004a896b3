/*
 * Composable body that shows the country-of-residence description string in the theme's body
 * typography, with a spacer of height 12 above it and one of height 8 below.
 */
package com;

import androidx.compose.foundation.layout.h;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 거주 국가 설명 문구와 위아래 여백을 그리는 컨텐츠의 인스턴스입니다.
 *
 */
public final class CountryResidenceContent implements Function2 {
    public static final CountryResidenceContent INSTANCE = new CountryResidenceContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the change flags equal 2 and the composer is skipping, the
        // group is skipped and nothing is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SpacerComposable.spacer(composer, com.ComposeJava.height(Modifier.Companion, 12));
            String description = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.pa_new_reg_country_residence_description, composer, 0);

            TextComponents.text(description, null, 0L, 0L, null,
                    0L, null, 0L, 0,
                    false, 0, 0, null,
                    AppTheme.getTypography(composer).body,
                    composer, 0, 0, 65534);


            SpacerComposable.spacer(composer, com.ComposeJava.height(Modifier.Companion, 8));
        }
        return Unit.INSTANCE;
    }


}
