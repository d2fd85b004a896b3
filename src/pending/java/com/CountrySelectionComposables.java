package com;

import org.jetbrains.annotations.NotNull;

/**
 * 국가 선택 화면의 제목과 거주 국가 설명 컴포저블 람다를 담는 객체입니다.
 */
public final class CountrySelectionComposables {
    /**
     * Each lambda wraps a singleton content object, so every use shares the same instance.
     */
    @NotNull
    public static final ComposableLambdaN COMPOSABLE_LAMBDA_selectCountryTitle = new ComposableLambdaN(false, 2045487596, SelectCountryTitleContent.INSTANCE);
    @NotNull
    public static final ComposableLambdaN COMPOSABLE_LAMBDA_countryResidenceDescription = new ComposableLambdaN(false, -1804235714, CountryResidenceContent.INSTANCE);
}
