/*
 * Bottom-sheet content that lists chart timeframes as a caption title followed by one clickable
 * row for each item. Each row shows a localized label and shows an icon only when its item equals
 * selectedTimeframe. Clicking a row calls onSelect with that row's item. The rows keep the order
 * and contents of items, with no filtering or sorting.
 */
package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ChartSettings.ChartModel
import com.pellaza.pa.markets.R

class TimeframeOptionsContent(
    val items: List<ChartModel>,
    val selectedTimeframe: ChartModel,
    val onSelect: (ChartModel) -> Unit,
) : ComposableContent2 {

    @Composable
    override fun invoke(scope: ContentScope) {
        Column(
            modifier = Modifier.Companion.fillMaxWidth(),
        ) {
            PaTextCaption1(R.string.app_chart_bottomsheet_timeframe_title, 16, 64, topPadding = 20)
            items.forEach { item ->
                val textResId = when (item) {
                    // NONE has no timeframe label, so it shows the generic error string. Because
                    // this when produces a value, it must cover every ChartModel constant, and any
                    // constant it doesn't map will not compile.
                    ChartModel.NONE -> R.string.app_toast_general_something_went_wrong
                    ChartModel.ONE_MINUTE -> R.string.app_chart_bottomsheet_timeframe_option_1_minute
                    ChartModel.FIVE_MINUTES -> R.string.app_chart_bottomsheet_timeframe_option_5_minutes
                    ChartModel.FIFTEEN_MINUTES -> R.string.app_chart_bottomsheet_timeframe_option_15_minutes
                    ChartModel.THIRTY_MINUTES -> R.string.app_chart_bottomsheet_timeframe_option_30_minutes
                    ChartModel.ONE_HOUR -> R.string.app_chart_bottomsheet_timeframe_option_1_hour
                    ChartModel.FOUR_HOURS -> R.string.app_chart_bottomsheet_timeframe_option_4_hours
                    ChartModel.ONE_DAY -> R.string.app_chart_bottomsheet_timeframe_option_1_day
                    ChartModel.ONE_WEEK -> R.string.app_chart_bottomsheet_timeframe_option_1_week
                    ChartModel.ONE_MONTH -> R.string.app_chart_bottomsheet_timeframe_option_1_month
                }

                // Rows whose item is not equal to selectedTimeframe pass a null icon, so they show
                // no icon.
                IconTextValueRow(
                    text = stringResource(textResId),
                    icon = if (selectedTimeframe == item) Defaults2.success162.painter() else null,
                    modifier = Modifier.Companion
                        .padding(bottom = 8.dp)
                        .clickable(onClick = { onSelect(item) }),
                    color = AppTheme.colors().textPrimary,
                )
            }
        }
    }
}
