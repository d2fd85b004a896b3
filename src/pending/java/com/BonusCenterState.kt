package com

import com.UiState
import com.ItemList
import com.PromoCodeUiItem

/**
 * By default promo codes start in Loading and no refresh is running.
 */
data class BonusCenterState(
    val bonusUiBlock: yD = yD(),
    val promoCodes: UiState<ItemList<PromoCodeUiItem>> = UiState.Loading,
    val isRefreshing: Boolean = false
)
