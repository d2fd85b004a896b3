/*
 * Builds the Compose parts of the rewards hub. RewardsHubScreen supplies the scaffold, close bar
 * and pull-to-refresh, and passes the state and handler on to BonusCenterDialogLambda; the other
 * functions draw sections and cards. No function here keeps state. Every tap or pull is reported
 * as a BonusCenterResult through one EventHandler2, so its owner decides what Close, Refresh,
 * BonusClick and PromoCodeClick do. The section functions emit several siblings with no container
 * of their own, so they must be called inside a vertical layout that stacks them.
 */
@file:JvmName("BonusCenterScreens")

package com.dorledor.feature.bonusCenter.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.CloseTopBar
import com.AppShapes
import com.AppTheme
import com.BonusCenterResult
import com.BonusCenterState
import com.BonusKind
import com.BonusUiBlock as BonusSummary
import com.EventHandler2
import com.FbsIcons as FbsIcon
import com.PromoCodeUiItem
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import com.TextComponents
import com.chevronRight16
import com.close16
import com.getColors
import com.getTypography
import com.pellaza.pa.markets.R

/**
 * Emits a spacer, a title, the summary card and a trailing gap. A tap reports BonusClick with no
 * payload, so the handler is not told which summary was tapped.
 */
@Composable
fun BonusSummaryItem(bonusSummary: BonusSummary, onClick: EventHandler2<in BonusCenterResult>) {
    Spacer(modifier = Modifier.height(39.dp))

    TextComponents.Title(
        text = stringResource(R.string.app_funds_values_bonus),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppTheme.getColors().primary,
        textStyle = AppTheme.getTypography().title,
    )

    Spacer(modifier = Modifier.height(20.dp))

    // Bonus summary card
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(AppTheme.getColors().surface, AppShapes.card)
                .clickable { onClick.handle(BonusCenterResult.BonusClick) }
                .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives this column all the width the chevron leaves, which keeps the chevron at
        // the right edge. The end padding keeps the text 16dp away from it.
        Column(modifier = Modifier.weight(1f).padding(end = 16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextComponents.Title(
                    text = bonusSummary.title,
                    color = AppTheme.getColors().primary,
                    textStyle = AppTheme.getTypography().subtitle,
                )

                Spacer(modifier = Modifier.width(4.dp))

                Image(
                    painter = painterResource(R.drawable.ic_deposit_bonus_logo),
                    contentDescription = null,
                    modifier = Modifier.size(23.dp, 14.dp),
                )
            }

            // When the description is empty, neither the 4dp spacer nor the text is drawn. The
            // card then holds only the title row, centered vertically against the chevron.
            if (bonusSummary.description.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))

                // The description color depends on the bonus kind
                val bonusColor =
                    when (bonusSummary.kind) {
                        // For example, a BALANCE bonus shows its description in the positive color
                        // and POINTS uses warning. Any other kind falls back to secondary.
                        BonusKind.BALANCE -> AppTheme.getColors().positive
                        BonusKind.POINTS -> AppTheme.getColors().warning
                        else -> AppTheme.getColors().secondary
                    }

                TextComponents.Title(
                    text = bonusSummary.description,
                    color = bonusColor,
                    textStyle = AppTheme.getTypography().caption,
                )
            }
        }

        FbsIcon.chevronRight16.Icon()
    }

    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * The top bar's close icon reports Close, and all body content comes from BonusCenterDialogLambda.
 */
@Composable
fun RewardsHubScreen(
    state: BonusCenterState,
    onClick: EventHandler2<in BonusCenterResult>,
) {
    // The Scaffold's paddingValues are applied to the refresh box so the content starts below the
    // close bar.
    Scaffold(
        topBar = {
            CloseTopBar.ActionButton(
                text = stringResource(R.string.app_more_title_rewards_hub),
                icon = FbsIcon.close16.painter(),
                onClick = {
                    onClick.handle(BonusCenterResult.Close)
                },
            )
        },
        containerColor = AppTheme.getColors().background,
    ) { paddingValues ->
        PullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = {
                onClick.handle(BonusCenterResult.Refresh)
            },
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
        ) {
            // The indicator follows state.isRefreshing alone: a pull only sends Refresh, and the
            // spinner stays until the handler's owner supplies a state with isRefreshing false.
            // The handler is passed down unchanged, so nested content reports through it too.
            BonusCenterDialogLambda(
                state = state,
                onClick = onClick,
            )
        }
    }
}

/**
 * Static teaser with no parameters and no click handling.
 */
@Composable
fun GiftBoxesSection() {
    Spacer(modifier = Modifier.height(39.dp))

    TextComponents.Title(
        text = stringResource(R.string.app_gift_boxes_title),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppTheme.getColors().primary,
        textStyle = AppTheme.getTypography().title,
    )

    Spacer(modifier = Modifier.height(20.dp))

    // Clip comes before paint, so the background image drawn by paint is cut to the card shape.
    // FillWidth scales that image to the column's width.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(AppShapes.card)
                .paint(
                    painter = painterResource(R.drawable.gift_box_background_img),
                    contentScale = ContentScale.FillWidth,
                ),
    ) {
        Image(
            painter = painterResource(R.drawable.gift_box_unavailable_img),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(modifier = Modifier.height(14.dp))

        TextComponents.Title(
            text = stringResource(R.string.app_gift_box_teaser_title),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = Color(0xFFF4F4F4),
            textAlign = TextAlign.Center,
            textStyle = AppTheme.getTypography().title,
        )

        Spacer(modifier = Modifier.height(8.dp))

        TextComponents.Title(
            text = stringResource(R.string.app_gift_box_teaser_text),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = Color(0xFFF4F4F4),
            textAlign = TextAlign.Center,
            textStyle = AppTheme.getTypography().body,
        )

        // This spacer sits inside the column, so the 38dp bottom inset stays on the painted
        // background.
        Spacer(modifier = Modifier.height(38.dp))
    }
}

/**
 * Draws one promo code row. A tap reports PromoCodeClick carrying the whole item, so the handler
 * knows which code was chosen. Each card adds its own 12dp gap below, so stacked cards need no
 * extra spacing.
 */
@Composable
fun BonusCard(
    item: PromoCodeUiItem,
    onClick: EventHandler2<in BonusCenterResult>,
) {
    // Uses the same modifier order as the summary card: a 16dp outer margin, then the background
    // and click area, then 16dp of inner padding.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(AppTheme.getColors().surface, AppShapes.card)
                .clickable { onClick.handle(BonusCenterResult.PromoCodeClick(item)) }
                .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            TextComponents.Title(
                text = item.info,
                color = AppTheme.getColors().primary,
                textStyle = AppTheme.getTypography().headline,
            )

            Spacer(modifier = Modifier.height(4.dp))

            Row {
                // The code is drawn as a chip: a background with 4dp rounded corners and
                // horizontal padding only. The chip is therefore exactly as tall as its text.
                TextComponents.Title(
                    text = item.code,
                    modifier =
                        Modifier
                            .background(AppTheme.getColors().chipBackground, RoundedCornerShape(4.dp))
                            .padding(horizontal = 8.dp),
                    color = AppTheme.getColors().chipContent,
                    textStyle = AppTheme.getTypography().label,
                )

                Spacer(modifier = Modifier.width(8.dp))

                TextComponents.Title(
                    text = item.bonusValue,
                    color = AppTheme.getColors().secondary,
                    textStyle = AppTheme.getTypography().caption,
                )
            }
        }

        // Only 4dp separates the text from the chevron, because this column has no end padding,
        // unlike the summary card.
        Spacer(modifier = Modifier.width(4.dp))

        FbsIcon.chevronRight16.Icon()
    }

    Spacer(modifier = Modifier.height(12.dp))
}

/**
 * Emits only the 39dp spacer and the title, with no gap after it. The space under the heading
 * therefore depends on what the caller draws next.
 */
@Composable
fun PromoCodesTitle() {
    Spacer(modifier = Modifier.height(39.dp))

    TextComponents.Title(
        text = stringResource(R.string.app_promo_codes_title),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppTheme.getColors().primary,
        textStyle = AppTheme.getTypography().title,
    )
}
