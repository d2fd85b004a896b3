/*
 * Renders the detail view of a closed trading position from a PositionUiState, showing a progress
 * indicator, a reload button or a full detail card. ClosedPositionScreen owns the Scaffold and
 * picks content by state type. ClosedPositionDetails draws the card from a Success state. When
 * that state's loaded flag is false, it adds an error banner and shows skeleton boxes in place of
 * the open price and open time. User actions leave only as ClosedPositionEvent values passed to
 * onEvent, each carrying the positionId parameter given to the screen, and neither composable
 * holds remembered state.
 */
package com.dorledor.positions.closedPosition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.AppTheme
import com.ClosedPositionEvent
import com.ErrorBanner
import com.EventHandler2
import com.LabeledTextRow
import com.OrderActionButton
import com.PositionUiState
import com.ProgressContent
import com.pellaza.pa.markets.R
import com.isSmallScreen
import com.numericTextStyle

/**
 * A Success with loaded set to false still goes to ClosedPositionDetails, which handles the
 * partial case itself. Events are built from the positionId parameter, not from the id stored
 * inside the Success state.
 */
@Composable
fun ClosedPositionScreen(
    onEvent: EventHandler2<in ClosedPositionEvent>,
    state: PositionUiState,
    positionId: Long
) {
    // Only the Success branch receives paddingValues, so the Error and Loading content is laid out
    // without the top bar inset.
    Scaffold(
        topBar = { ClosedPositionTopBar() },
        containerColor = AppTheme.colors.background
    ) { paddingValues ->
        when (state) {
            is PositionUiState.Success -> {
                // The trailing lambda becomes onRetry, which the details card wires only to its
                // partial-load error banner.
                ClosedPositionDetails(
                    state,
                    paddingValues
                ) {
                    onEvent.accept(
                        ClosedPositionEvent.Retry(positionId)
                    )
                }
            }

            is PositionUiState.Error -> {
                // A full error shows just this button, and its click sends Reload rather than
                // Retry. This keeps it apart from the banner's Retry path for partially loaded
                // data.
                OrderActionButton {
                    onEvent.accept(
                        ClosedPositionEvent.Reload(positionId)
                    )
                }
            }

            is PositionUiState.Loading -> {
                ProgressContent()
            }
        }
    }
}

/**
 * Every value comes straight from details. When loaded is false, only openPrice and openTime are
 * swapped for skeleton boxes, and every other field is shown as it is.
 */
@Composable
fun ClosedPositionDetails(
    details: PositionUiState.Success,
    paddingValues: PaddingValues,
    onRetry: () -> Unit
) {
    // The scaffold padding is applied here, so both the banner and the card sit below the top bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
    ) {
        // The banner appears only for partial data, above the card, and passes its retry click
        // back through onRetry.
        if (!details.loaded) {
            Box(modifier = Modifier) {
                ErrorBanner(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    text = stringResource(R.string.app_general_error_loading_partially_text),
                    onRetry = onRetry
                )
            }
        }
        // Modifier order matters here. The first padding is an outer 16/10 dp margin, the rounded
        // background is drawn on the inset area, and the last 20 dp padding insets the content
        // inside the card. Moving background after the inner padding would shrink the painted
        // card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .background(AppTheme.colors.surface, RoundedCornerShape(12.dp))
                .padding(20.dp)
        ) {
            // The weighted Spacer takes all free width, which pushes the profit text to the right
            // edge of the row.
            Row {
                Text(
                    text = "${details.instrument} ${details.volume}",
                    modifier = Modifier.testTag("equity_title"),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.title
                )
                Spacer(Modifier.weight(1f))
                val profitStyle = numericTextStyle(AppTheme.typography.title)
                // Only the exact values -1 and 1 get the negative and positive colors; any other
                // value, such as 0, falls back to the primary text color. The profit string itself
                // is shown unchanged.
                val profitColor = when (details.direction) {
                    -1 -> AppTheme.colors.negative
                    1 -> AppTheme.colors.positive
                    else -> AppTheme.colors.textPrimary
                }
                Text(
                    text = details.profit,
                    color = profitColor,
                    textAlign = TextAlign.End,
                    style = profitStyle
                )
            }
            Row {
                Text(
                    text = details.description,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    maxLines = 2,
                    style = AppTheme.typography.body
                )
                // The description has weight 1 and this price group has weight 1.5 on small
                // screens or 1.2 otherwise. On a small screen the group gets 1.5 / 2.5 = 60% of
                // the row; otherwise it gets 1.2 / 2.2, or about 55%.
                Row(
                    modifier = Modifier.weight(if (isSmallScreen()) 1.5f else 1.2f),
                    horizontalArrangement = Arrangement.End
                ) {
                    if (details.loaded) {
                        Text(
                            text = details.openPrice,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body
                        )
                    } else {
                        // Placeholder until the full position data is loaded
                        Box(
                            modifier = Modifier
                                .width(48.dp)
                                .heightIn(min = 20.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(AppTheme.colors.skeleton)
                        )
                    }
                    // With contentDescription set to null, accessibility services treat the arrow
                    // as decorative. The close price after it is shown whether or not loaded is
                    // true.
                    Icon(
                        painter = painterResource(R.drawable.ic_fbs_position_change_arrow),
                        contentDescription = null
                    )
                    Text(
                        text = details.closePrice,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body
                    )
                }
            }
            // Equal 20 dp gaps above and below the divider separate the header rows from the
            // summary rows.
            Spacer(Modifier.height(20.dp))
            HorizontalDivider(color = AppTheme.colors.divider)
            Spacer(Modifier.height(20.dp))
            LabeledTextRow(
                textResId = R.string.app_position_summary_lots,
                value = details.lots,
                alignEnd = true
            )
            Spacer(Modifier.height(6.dp))
            LabeledTextRow(
                textResId = R.string.app_position_summary_swap_value,
                value = details.swap,
                alignEnd = true
            )
            Spacer(Modifier.height(6.dp))
            // Only commission, stop loss, take profit and comment replace an empty string with
            // "-". An empty lots or swap value renders as blank.
            LabeledTextRow(
                textResId = R.string.app_instrument_info_commission_title,
                value = details.commission.ifEmpty { "-" },
                alignEnd = true
            )
            Spacer(Modifier.height(6.dp))
            // When data is partial, the label row is built by hand so that a 130 dp skeleton box
            // sits where the open time would go.
            if (details.loaded) {
                LabeledTextRow(
                    textResId = R.string.app_position_summary_open_time,
                    value = details.openTime
                )
            } else {
                Row {
                    Text(
                        text = stringResource(R.string.app_position_summary_open_time),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body
                    )
                    Spacer(Modifier.weight(1f))
                    // Placeholder until the full position data is loaded
                    Box(
                        modifier = Modifier
                            .width(130.dp)
                            .heightIn(min = 20.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(AppTheme.colors.skeleton)
                    )
                }
            }
            Spacer(Modifier.height(6.dp))
            // The close time is always shown from details, with no placeholder, whatever the
            // loaded flag.
            LabeledTextRow(
                textResId = R.string.app_position_summary_closed_close_time,
                value = details.closeTime
            )
            Spacer(Modifier.height(6.dp))
            LabeledTextRow(
                textResId = R.string.app_position_settings_stop_loss,
                value = details.stopLoss.ifEmpty { "-" },
                alignEnd = true
            )
            Spacer(Modifier.height(6.dp))
            LabeledTextRow(
                textResId = R.string.app_position_settings_take_profit,
                value = details.takeProfit.ifEmpty { "-" },
                alignEnd = true
            )
            Spacer(Modifier.height(6.dp))
            LabeledTextRow(
                textResId = R.string.app_position_summary_closed_comment,
                value = details.comment.ifEmpty { "-" }
            )
            Spacer(Modifier.height(6.dp))
            // These ids come from details and are rendered with toString, so they may differ from
            // the screen's positionId parameter if the state holds another id.
            LabeledTextRow(
                textResId = R.string.app_position_summary_position_id,
                value = details.positionId.toString()
            )
            Spacer(Modifier.height(6.dp))
            LabeledTextRow(
                textResId = R.string.app_position_summary_closed_close_order_id,
                value = details.closeOrderId.toString()
            )
            // This trailing spacer adds 6 dp after the last row, on top of the card's 20 dp inner
            // bottom padding.
            Spacer(Modifier.height(6.dp))
        }
    }
}
