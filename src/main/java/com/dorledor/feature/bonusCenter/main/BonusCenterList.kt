package com.dorledor.feature.bonusCenter.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.AppTheme
import com.BonusCenterResult
import com.BonusCenterState
import com.ButtonColorPair
import com.EventHandler2
import com.LoadingButton
import com.ScreenContent
import com.pellaza.pa.markets.R

/** The bonus center's screen (the destination's name): the rewards hub with the store's dispatch as its taps. */
@Composable
fun BonusCenterScreens(state: BonusCenterState, callbacks: BonusCenterCallbacks) = RewardsHubScreen(state, callbacks)

/** The screen's taps, handed to the store ([toStore]: its dispatch; a property named dispatch was EventHandler2.dispatch, which calls handle). */
class BonusCenterCallbacks(private val toStore: (BonusCenterResult) -> Unit) : EventHandler2<BonusCenterResult> {
    override fun handle(event: BonusCenterResult) = toStore(event)
}

/**
 * The rewards hub's list (the first commit's BonusCenterDialogLambda/MultiActionFunction case 0 in plain form): while the
 * bonus is offered or received, the promo codes (their title, cards and the "Enter promo code" button; a retry after a
 * failed load; a loader meanwhile); then the gift boxes and the deposit bonus.
 */
@Composable
fun BonusCenterDialogLambda(state: BonusCenterState, onClick: EventHandler2<BonusCenterResult>) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        if (state.bonusUiBlock.isEnabled) {
            when (val promoCodes = state.promoCodes) {
                is ScreenContent.Success -> {
                    item { PromoCodesTitle() }
                    item { Spacer(Modifier.height(20.dp)) }
                    items(promoCodes.data) { BonusCard(it, onClick) }
                    item {
                        LoadingButton(
                            text = stringResource(R.string.app_enter_promo_code_button),
                            onClick = { onClick.handle(BonusCenterResult.EnterPromoCodeClick) },
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            colors = ButtonColorPair.colors(AppTheme.colors.surface, AppTheme.colors.primary),
                        )
                    }
                }
                ScreenContent.Error -> item { ActionButtonContent(onClick) }
                ScreenContent.Loading -> item {
                    Box(Modifier.fillMaxWidth().padding(top = 32.dp), contentAlignment = Alignment.Center) { com.Loader() }
                }
            }
        }
        item { GiftBoxesSection() }
        item { BonusCenterContentLambda(state, onClick).invoke(this, currentComposer, 0) }
    }
}
