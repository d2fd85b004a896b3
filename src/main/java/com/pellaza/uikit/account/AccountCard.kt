/*
 * Draws one account as a rounded card: a header with the title, the login, optional credit text
 * and a round account icon, then an optional balance line, a wrapping row of badge chips and an
 * optional button. All texts and flags except the button come from an FbsAccountCardModel. The
 * outer border, the button text, its click handler and its loading state come from separate
 * parameters. The border colour animates as showBalance flips, and a section is left out entirely
 * when the strings it would show are all empty.
 */
package com.pellaza.uikit.account

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.FbsButtonIconOnly
import com.FbsText
import com.FbsTheme

/**
 * iconResId is drawn only beside the credit text; the round account icon comes from
 * account.iconRes instead. A null onClick leaves the card with no click handler. balance and
 * onBalanceClick feed the bottom button, which is separate from account.balance.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AccountCard(
    account: FbsAccountCardModel,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    showBalance: Boolean = false, enabled: Boolean = false,
    balance: String = "", onBalanceClick: () -> Unit = {},
    showHint: Boolean = false, @DrawableRes iconResId: Int
) {
    // Animates over 100 ms, so toggling showBalance fades the border between the accent colour and
    // the card background colour. The third argument is the animation's label.
    val borderColor by animateColorAsState(
        if (showBalance) FbsTheme.colors.accent else FbsTheme.colors.cardBackground,
        tween(100),
        ""
    )
    // clip comes before clickable so the click indication stays inside the 12 dp rounded corners.
    // The background can use RectangleShape because the clip already rounds it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .border(
                2.dp,
                borderColor,
                RoundedCornerShape(12.dp)
            )
            .background(
                FbsTheme.colors.cardBackground,
                RectangleShape
            )
            .padding(20.dp)
    ) {
        // Applied to the header, the balance and the badges
        val rowModifier = if (enabled) Modifier.graphicsLayer { alpha = 0.5f } else Modifier
        Row(
            modifier = rowModifier.fillMaxWidth()
        ) {
            // weight(1f) gives the text column all the width left after the icon, so the 40 dp
            // icon keeps its place at the end of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                FbsText(
                    text = account.title,
                    modifier = Modifier.fillMaxWidth(),
                    style = FbsTheme.typography.title
                )
                Spacer(modifier = Modifier.size(2.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    FbsText(
                        text = account.login,
                        color = FbsTheme.colors.secondaryText,
                        style = FbsTheme.typography.caption
                    )
                    // Credit needs both the flag and a non-empty string. If either is missing, the
                    // credit text, both spacers and the iconResId image are all skipped.
                    if (account.showCredit && account.credit.isNotEmpty()) {
                        Spacer(modifier = Modifier.size(7.dp))
                        FbsText(
                            text = account.credit,
                            color = FbsTheme.colors.creditText,
                            maxLines = 1,
                            style = FbsTheme.typography.caption
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Image(
                            painter = painterResource(iconResId),
                            contentDescription = null
                        )
                    }
                }
            }
            // An iconRes of 0 means no account icon, so the whole icon, including its circle, is
            // skipped.
            if (account.iconRes != 0) {
                val iconSize = Modifier.size(40.dp)
                // Demo accounts get a 3 dp ring in the icon background colour around a see-through
                // centre. Other accounts get a filled circle of that colour.
                val iconModifier = if (account.isDemo) {
                    iconSize.border(
                        width = 3.dp,
                        color = FbsTheme.colors.iconBackground,
                        shape = CircleShape
                    )
                } else {
                    iconSize.background(
                        FbsTheme.colors.iconBackground,
                        CircleShape
                    )
                }
                Icon(
                    painter = painterResource(account.iconRes),
                    contentDescription = null,
                    modifier = iconModifier,
                    tint = FbsTheme.colors.iconTint
                )
            }
        }
        // The model's balance string shows as a headline under the header, with a 12 dp gap; when
        // it is empty, neither the gap nor the headline is added.
        if (account.balance.isNotEmpty()) {
            Spacer(modifier = Modifier.size(12.dp))
            FbsText(
                text = account.balance,
                modifier = rowModifier.fillMaxWidth(),
                style = FbsTheme.typography.headline
            )
        }
        val badges = account.badges
        // The 8 dp gap and the FlowRow are added only if at least one of the five badge strings is
        // non-empty. With all five empty, the card moves straight on to the button check.
        if (badges.platform.isNotEmpty() || badges.leverage.isNotEmpty()
            || badges.fixRate.isNotEmpty() || badges.swapFree.isNotEmpty()
            || badges.partner.isNotEmpty()
        ) {
            Spacer(modifier = Modifier.size(8.dp))
            FlowRow(
                modifier = rowModifier.fillMaxWidth()
            ) {
                // Chips keep the fixed order platform, leverage, fix rate, swap free, partner, and
                // FlowRow wraps them onto a new line when the width runs out. An empty label is
                // hidden through AnimatedVisibility, so a badge that changes between empty and
                // text animates in or out.
                listOf(
                    badges.platform,
                    badges.leverage,
                    badges.fixRate,
                    badges.swapFree,
                    badges.partner
                ).forEach { label ->
                    AnimatedVisibility(label.isNotEmpty()) {
                        Row {
                            // The padding before background is the 4 dp gap between chips and
                            // above wrapped lines. The padding after it is the chip's inner
                            // spacing around the label.
                            FbsText(
                                text = label,
                                modifier = Modifier
                                    .padding(top = 4.dp, end = 4.dp)
                                    .background(FbsTheme.colors.labelBackground, RoundedCornerShape(4.dp))
                                    .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 3.dp),
                                style = FbsTheme.typography.caption
                            )
                        }
                    }
                }
            }
        }
        // The button shows when there is balance text or a loading hint. For example, balance ""
        // with showHint true gives an empty button in its loading state.
        if (balance.isNotEmpty() || showHint) {
            Spacer(modifier = Modifier.size(20.dp))
            FbsButtonIconOnly(
                text = balance,
                onClick = onBalanceClick,
                loading = showHint,
                alignment = Alignment.CenterStart
            )
        }
    }
}
