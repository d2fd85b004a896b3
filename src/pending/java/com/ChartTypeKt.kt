/*
 * Builds the chart-type picker sheet: ChartTypeSheet wraps ChartTypeSelector in an
 * OverlayContainer, the selector lays out one ChartTypeItem per ChartStyle entry in an adaptive
 * grid, and each item draws an icon and title in an 84 by 84 dp tile. Tapping a tile reports the
 * style through onSelect and then calls onClick, which the sheet wires to onDismiss, so a choice
 * also closes the sheet.
 */
package com

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

@Composable
fun ChartTypeSelector(
    style: ChartStyle,
    onSelect: (ChartStyle) -> Unit,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        BottomSheetTitle(R.string.app_chart_bottomsheet_chart_type_title)
        Spacer(Modifier.height(18.dp))
        // Adaptive(84.dp) fits as many columns as the width allows with each at least 84 dp,
        // matching the fixed tile size; for example, a 328 dp row with 8 dp gaps holds 3 columns,
        // since (328 + 8) / (84 + 8) rounds down to 3.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(84.dp),
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ChartStyle.entries.forEach {
                item {
                    // Selection is by equality with the current style, so exactly one tile is
                    // highlighted when style is one of the entries.
                    ChartTypeItem(
                        iconRes = it.iconRes,
                        titleRes = it.titleRes,
                        selected = style == it,
                        onClick = { onSelect(it); onClick() }
                    )
                }
            }
        }
        Spacer(Modifier.height(39.dp))
    }
}

@Composable
fun ChartTypeItem(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Selected tiles use primary for both border and content, others use an outline border with
    // secondary content, and the border also thickens from 1 to 2 dp.
    val (borderColor, contentColor) = if (selected) {
        AppTheme.colors.primary to AppTheme.colors.primary
    } else {
        AppTheme.colors.outline to AppTheme.colors.secondary
    }

    // Clipping to the same 12 dp rounded shape before clickable keeps the click ripple inside the
    // rounded border.
    Column(
        modifier = modifier
            .size(84.dp, 84.dp)
            .border(if (selected) 2.dp else 1.dp, borderColor, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(18.dp))
        ChartTypeIcon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = contentColor
        )
        Spacer(Modifier.height(4.dp))
        FbsText(
            text = stringResource(titleRes),
            color = contentColor,
            textAlign = TextAlign.Center,
            textStyle = AppTheme.typography.body
        )
    }
}

@Composable
fun ChartTypeSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    style: ChartStyle,
    onSelect: (ChartStyle) -> Unit
) {
    OverlayContainer(
        visible = visible,
        onDismiss = onDismiss
    ) {
        ChartTypeSelector(
            style = style,
            onSelect = onSelect,
            onClick = onDismiss,
        )
    }
}
