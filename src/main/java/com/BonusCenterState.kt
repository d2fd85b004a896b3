/*
 * Holds bonus-center screen state: a bonus block, promo codes that start as loading, and a refresh
 * flag.
 */
package com

import com.ScreenContent as UiState
import kotlinx.collections.immutable.ImmutableList
import com.PromoCodeUiItem

data class BonusCenterState(
    @JvmField val bonusUiBlock: BonusUiBlock = BonusUiBlock(),
    val promoCodes: UiState<ImmutableList<PromoCodeUiItem>> = UiState.Loading,
    val isRefreshing: Boolean = false
)
