/*
 * Composable body that renders a title bar with the select-country screen title. It skips the
 * group instead when the low two bits of the change flags equal 2 and the composer is skipping.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 국가 선택 화면의 제목을 구성하는 컨텐츠의 인스턴스입니다.
 *
 */
public final class SelectCountryTitleContent implements Function2 {
    public static final SelectCountryTitleContent INSTANCE = new SelectCountryTitleContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TitleBar.render(0, 2, composer, null, androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.pa_new_auth_select_country_screen_title, composer, 0));
        }
        return Unit.INSTANCE;
    }
}
