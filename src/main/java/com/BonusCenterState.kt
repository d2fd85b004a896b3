package com

import com.ScreenContent as UiState
import kotlinx.collections.immutable.ImmutableList
import com.BonusUiBlock as yD
import com.PromoCodeUiItem

/**
 * By default promo codes start in Loading and no refresh is running.
 */
data class BonusCenterState(
    @JvmField val bonusUiBlock: yD = yD(),
    val promoCodes: UiState<ImmutableList<PromoCodeUiItem>> = UiState.Loading,
    val isRefreshing: Boolean = false
)
