/*
 * Builds a lazy-list item lambda that draws an animated row with a title on the left and a small
 * transparent go-to-chart button pushed to the right edge by a weighted spacer.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import com.dorledor.feature.priceAlerts.allAlerts.AllAlerts

fun goToChartButton(
  title: String,
  callback: AllAlerts.AlertCallbackAdapter,
  alerts: List<PriceAlert>
): @Composable LazyItemScope.(Int) -> Unit = {
  Row(
    modifier = Modifier
      .animateItem()
      .background(AppTheme.colors.backgroundSecondary)
      .padding(top = 16.dp, bottom = 12.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = title,
      style = AppTheme.typography.bodyRegular12
    )

    // Takes all leftover width so that the button sits at the row's end.
    Spacer(Modifier.weight(1f))

    // Clicking hands the callback the same alerts list that was passed to goToChartButton.
    AppButton(
      text = stringResource(R.string.app_price_alert_list_button_go_to_chart),
      onClick = { callback.onGoToPriceChartClick(alerts) },
      size = ButtonSize.Small,
      brush = AppButtonColors(
        Color.Transparent,
        AppTheme.colors.textAccent,
        AppTheme.colors.textDisabled
      )
    )
  }
}
