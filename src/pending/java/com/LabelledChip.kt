/*
 * Draws a text chip as two nested rows. The outer row paints a rounded background from
 * `colors.first` and applies padding and a minimum height from `config`. The inner row carries the
 * click and long-click handling and shows the text in `colors.second`. Because only the inner row
 * is clickable, the click area is the text itself and does not include the padded background
 * around it.
 */
package com

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * [text] - содержимое чипа
 * [colors] - цвета фона и текста
 * [config] - конфигурация отображения
 * [onClick] - обработчик короткого нажатия (без долгого удержания)
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LabelledChip(
    text: String,
    modifier: Modifier = Modifier,
    colors: LongPair,
    config: TextMeasureParams = TextMeasureParams(
        PaddingValues(horizontal = 8.dp, vertical = 2.dp),
        16.dp,
        4.dp,
        MaterialTheme.typography.bodyMedium,
        4.dp
    ),
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
) {
    // Remembered so the same interaction source is kept across recompositions and handed to
    // `combinedClickable`.
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters here. The clip comes first, so the background, drawn with
    // `RectangleShape`, is still cut to the rounded corners. Padding comes after the background,
    // so it sits inside the coloured area. `heightIn` comes after the padding, so `minHeight`
    // applies to the content inside it. The chip's total height is therefore at least `minHeight`
    // plus both vertical paddings.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(config.cornerRadius))
            .background(
                color = colors.first,
                shape = RectangleShape
            )
            .padding(
                paddingValues = config.config
            )
            .heightIn(min = config.minHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clickable modifier is attached to the inner row.
        val clickModifier = Modifier.combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = true,
            onClick = onClick,
            onLongClick = onLongClick
        )

        // Taps that land on the outer padding, outside this row, reach neither `onClick` nor
        // `onLongClick`.
        Row(
            modifier = clickModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text colour is the second value of the pair, and the background uses the first.
            Text(
                text = text,
                color = colors.second,
                style = config.textStyle
            )
        }
    }
}
