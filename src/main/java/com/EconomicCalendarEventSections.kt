/*
 * Renders the detail sections of an economic calendar event with Compose. EventHeader stacks a
 * padded summary, the title, the instruments strip and the history table, and ends with a provider
 * caption. The same horizontal padding value is passed into every section so their left and right
 * edges line up. Each list section returns before drawing anything, its spacer and subtitle
 * included, when its list is empty. Only the instruments strip receives the event handler.
 */
package com

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pellaza.pa.markets.R
import kotlinx.collections.immutable.ImmutableList

/**
 * Lays out the event header. The padding value is used for every horizontally inset child, and the
 * handler is only forwarded to the instrument items.
 */
@Composable
internal fun EventHeader(
    item: EventInfoState.Data,
    padding: Dp = 16.dp,
    handler: EventHandler2<Any?>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.padding(horizontal = padding).fillMaxWidth()) {
            // The summary sits in a padded full-width box, so its width matches the title and
            // table below it.
            EventSummary(item.header.summary)
        }
        Spacer(Modifier.height(20.dp))
        Text(
            text = item.header.title, modifier = Modifier
                .padding(horizontal = padding), color = AppTheme.colors.primary,
            style = AppTheme.typography.body
        )
        // This section and the table below may draw nothing at all, so the spacing around them
        // comes from inside each section.
        InstrumentsSection(
            items = item.instruments, padding = padding, handler = handler
        )
        HistoricalDataTable(
            items = item.history, padding = padding
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.app_economic_calendar_event_historical_data_provider),
            modifier = Modifier.padding(horizontal = padding), color = AppTheme.colors.secondary,
            style = AppTheme.typography.caption
        )
    }
}

@Composable
internal fun HistoricalDataTable(
    items: ImmutableList<EventInfoState.Data.Item>,
    padding: Dp = 16.dp
) {
    // An empty history skips the whole block, including the leading spacer and subtitle, so no
    // empty card or orphan heading appears.
    if (items.isEmpty()) return

    // Compact layouts drop the spacer columns between the table cells
    val noWeights = isCompact()

    Spacer(Modifier.height(26.dp))
    Text(
        text = stringResource(R.string.app_economic_calendar_event_historical_data_subtitle),
        modifier = Modifier.padding(horizontal = padding), color = AppTheme.colors.secondary,
        style = AppTheme.typography.h2
    )
    Spacer(Modifier.height(12.dp))

    // The outer padding comes before the border so the card is inset from the screen edges. The
    // padding after the border spaces the cells from the outline.
    Column(
        modifier = Modifier.padding(horizontal = padding).fillMaxWidth()
            .border(1.dp, AppTheme.colors.outline, RoundedCornerShape(12.dp))
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 12.dp)
    ) {
        // The header weights must match the row weights below, or the columns drift apart. In the
        // wide layout the total is 3 + 0.5 + 3.5 + 0.5 + 2.5 = 10, so the date column takes 30% of
        // the width. In the compact layout the total is 3 + 3.5 + 2.5 = 9, so the date column
        // takes about 33%.
        Row {
            Text(
                text = stringResource(R.string.app_economic_calendar_event_historical_data_release_date),
                modifier = Modifier.weight(3F), color = AppTheme.colors.secondary,
                style = AppTheme.typography.body
            )

            if (!noWeights) Spacer(Modifier.weight(0.5F))

            // The 20dp start padding matches the Dash and Plain value cells. The Colored and Html
            // cells start with a 20sp inline icon instead.
            Text(
                text = stringResource(R.string.app_more_economic_calendar_data_actual),
                modifier = Modifier.padding(start = 20.dp).weight(3.5F), color = AppTheme.colors.secondary,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.body
            )

            if (!noWeights) Spacer(Modifier.weight(0.5F))

            Text(
                text = stringResource(R.string.app_more_economic_calendar_data_forecast),
                modifier = Modifier.weight(2.5F), color = AppTheme.colors.secondary,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.body
            )
        }
        Spacer(Modifier.height(8.dp))

        items.forEach {
            Row {
                // Each row formats its own date with the shared dotDateFull formatter.
                val timeString = DateFormats.dotDateFull.format(it.date)

                Text(
                    text = timeString,
                    modifier = Modifier.weight(3F),
                    color = AppTheme.colors.primary, style = AppTheme.typography.body
                )

                if (!noWeights) Spacer(Modifier.weight(0.5F))

                // There are four value kinds. Two of them start with an icon and are tinted
                // positive or negative, and the other two are padded text in the tertiary or
                // primary colour.
                when (val value = it.value) {
                    is EventInfoState.Data.Value.Colored -> {
                        // The inline icon is keyed by the item id
                        val iconId = it.id.toString()
                        Text(
                            text = buildAnnotatedString {
                                appendInlineContent(iconId, "\ufffd")
                                append(value.annotatedText)
                            },
                            modifier = Modifier.weight(3.5F),
                            color = AppTheme.colors.positive, textAlign = TextAlign.Start,
                            inlineContent = mapOf(
                                iconId to InlineTextContent(
                                    placeholder = Placeholder(
                                        width = 20.sp,
                                        height = 20.sp,
                                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                                    ),
                                    children = {
                                        ColoredValueIcon()
                                    }
                                )),
                            style = AppTheme.typography.body
                        )
                    }

                    is EventInfoState.Data.Value.Dash -> Text(
                        text = "\u2014",
                        modifier = Modifier.padding(start = 20.dp).weight(3.5F), color = AppTheme.colors.tertiary,
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.body
                    )

                    is EventInfoState.Data.Value.Html -> {
                        // The inline icon is keyed by the item id
                        val iconId = it.id.toString()
                        // This branch has the same structure as the Colored branch, but it uses
                        // the negative colour and HtmlValueIcon. Keep the two in step when
                        // changing placeholder sizes.
                        Text(
                            text = buildAnnotatedString {
                                appendInlineContent(iconId, "\ufffd")
                                append(value.annotatedText)
                            },
                            modifier = Modifier.weight(3.5F),
                            color = AppTheme.colors.negative, textAlign = TextAlign.Start,
                            inlineContent = mapOf(
                                iconId to InlineTextContent(
                                    placeholder = Placeholder(
                                        width = 20.sp,
                                        height = 20.sp,
                                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                                    ),
                                    children = {
                                        HtmlValueIcon()
                                    }
                                )),
                            style = AppTheme.typography.body
                        )
                    }

                    is EventInfoState.Data.Value.Plain ->
                        Text(
                            text = value.text, modifier = Modifier.padding(start = 20.dp).weight(3.5F),
                            color = AppTheme.colors.primary, textAlign = TextAlign.Start,
                            style = AppTheme.typography.body
                        )
                }

                if (!noWeights) Spacer(Modifier.weight(0.5F))

                // An empty description falls back to an em dash in the tertiary colour, the same
                // way a Dash value is shown.
                Text(
                    text = if (it.description.isEmpty()) "\u2014" else it.description,
                    modifier = Modifier.weight(2.5F),
                    color = if (it.description.isEmpty()) AppTheme.colors.tertiary else AppTheme.colors.primary,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.body
                )
            }
            // The 8dp gap after each row, including the last, adds to the card's 12dp bottom
            // padding.
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
internal fun InstrumentsSection(
    items: ImmutableList<EventInfoState.Data.Item>, padding: Dp = 16.dp,
    handler: EventHandler2<Any?>
) {
    // A missing list of instruments removes the subtitle and the strip entirely.
    if (items.isEmpty()) return

    Spacer(Modifier.height(26.dp))
    Text(
        text = stringResource(R.string.app_economic_calendar_event_instruments_subtitle),
        modifier = Modifier.padding(horizontal = padding),
        color = AppTheme.colors.secondary, style = AppTheme.typography.h2
    )
    Spacer(Modifier.height(12.dp))
    // The padding is applied as contentPadding rather than as a modifier. The first and last items
    // then start inset, but they can scroll out to the screen edges.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = padding),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Each instrument is rendered by InstrumentItem with the same shared handler.
        items(items) { instrument ->
            InstrumentItem(instrument = instrument, handler = handler)
        }
    }
}
