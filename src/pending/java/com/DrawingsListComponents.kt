/*
 * Composables for a horizontal row of drawing types, each shown as a tappable chip with an icon
 * and a title. DrawingTypeSelector lays out one DrawingTypeItem per list entry and passes the
 * caller's callback down to each chip. Selection state is not kept here: a tap only reports the
 * chosen DrawingType to the caller. Colors and text style come from AppTheme.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

object DrawingsListComponents {

    @Composable
    fun DrawingTypeSelector(
        drawingsTypeList: ImmutableList<DrawingType>,
        onDrawingSelected: (DrawingType) -> Unit,
    ) {
        // The horizontal content padding insets the first and last chips from the screen edges,
        // and spacedBy puts 4dp only between neighbouring chips.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            items(
                items = drawingsTypeList,
                key = { item -> item.id },
                itemContent = { item ->
                    DrawingTypeItem(
                        drawingType = item,
                        onDrawingSelected = { onDrawingSelected(it) }
                    )
                }
            )
        }
    }

    @Composable
    fun DrawingTypeItem(
        drawingType: DrawingType,
        onDrawingSelected: (DrawingType) -> Unit,
    ) {
        // Modifier order matters here: clip comes before background so the fill is rounded, and
        // before clickable so the press ripple is rounded too. Padding comes after clickable, so
        // the padded area is part of the touch target.
        Row(
            modifier = Modifier.widthIn(min = 40.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(AppTheme.colors.itemBackground)
                .clickable(onClick = { onDrawingSelected(drawingType) })
                .padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The description is null because the title text next to the icon already labels the
            // chip.
            Icon(
                painter = painterResource(drawingType.iconRes),
                contentDescription = null
            )
            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = stringResource(drawingType.titleRes),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.itemLabel
            )
            // This trailing spacer matches the one between icon and text, so the chip has 6dp of
            // extra space after the title.
            Spacer(modifier = Modifier.size(6.dp))
        }
    }
}
