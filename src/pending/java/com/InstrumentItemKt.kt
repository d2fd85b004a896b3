/*
 * Draws one search result row for an instrument: a clickable row with a title above a subtitle. In
 * trade mode it also shows a trailing favourite toggle. The search mode decides both what the
 * subtitle contains and whether the trailing button appears. Tapping the row sends a Click event
 * and tapping the button sends ToggleFavourite, both through the same event handler.
 */
package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

@Composable
fun LayoutScope.InstrumentItem(
    item: SearchResult.FoundInstrument,
    events: EventHandler<SearchEvent>,
    mode: SearchMode,
) {
    val colors = AppTheme.colors

    // The whole row is the click target for selecting the instrument.
    Row(
        modifier = itemModifier(Modifier.themedBackground(colors.background))
            .clickable(onClick = { events.handle(Click(item)) }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp).weight(1f),
        ) {
            Text(
                text = item.title,
                style = AppTheme.typography.body,
            )

            Spacer(Modifier.height(2.dp))

            // In trade mode the subtitle also shows the instrument details
            val subtitle = when (mode) {
                // Joins subtitle and details with a separator character.
                SearchMode.FIND_INSTRUMENT_FOR_TRADE -> item.subtitle + "\u30fb" + item.details
                SearchMode.SELECT_INSTRUMENT_FOR_PRICE_ALERT -> item.subtitle
            }

            Text(
                text = subtitle,
                color = colors.secondaryText,
                style = AppTheme.typography.caption,
            )
        }

        when (mode) {
            SearchMode.FIND_INSTRUMENT_FOR_TRADE ->
                IconButton(
                    onClick = { events.handle(ToggleFavourite(item)) },
                    modifier = Modifier.padding(end = 6.dp),
                ) {
                    Icon(
                        painter = painterResource(
                            if (item.isFavourite) R.drawable.ic_instrument_favorite_enabled
                            else R.drawable.ic_instrument_favorite_disabled
                        ),
                        contentDescription = null,
                        tint = colors.iconTint,
                    )
                }
            // Price-alert mode has no trailing control, so the weighted column fills the rest of
            // the row.
            SearchMode.SELECT_INSTRUMENT_FOR_PRICE_ALERT -> Unit
        }
    }
}
