/*
 * Builds the chart-settings bottom sheet: ChartSettingsSheet places ChartSettingsContent inside an
 * OverlayContainer driven by visible and onDismiss. The content renders switches whose checked
 * states and change callbacks all come from the ChartSettings object. The entry-points switch
 * always shows, while the price-alerts and SL/TP switches appear according to their own flags,
 * each preceded by a divider.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

@Composable
fun ChartSettingsSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    settings: ChartSettings
) {

    OverlayContainer(
        visible = visible,
        onDismiss = onDismiss
    ) {
        ChartSettingsContent(settings)
    }
}

@Composable
fun ChartSettingsContent(settings: ChartSettings) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        BottomSheetTitle(R.string.app_chart_bottomsheet_chart_settings_title, bottomPadding = 16.dp)
        FbsSwitch(
            title = stringResource(R.string.app_chart_bottomsheet_chart_settings_entry_points_subtitle),
            checked = settings.entryPointsChecked,
            onCheckedChange = settings.onEntryPointsChanged,
            description = stringResource(R.string.app_chart_bottomsheet_chart_settings_entry_points_description)
        )

        // The flags point opposite ways: price alerts show when hidePriceAlerts is false, while
        // SL/TP below shows when showSlTp is true.
        if (!settings.hidePriceAlerts) {
            PriceAlertsDivider(16.dp)
            FbsSwitch(
                title = stringResource(R.string.app_chart_bottomsheet_chart_settings_price_alerts_subtitle),
                checked = settings.priceAlertsChecked,
                onCheckedChange = settings.onPriceAlertsChanged,
                description = stringResource(R.string.app_chart_bottomsheet_chart_settings_price_alerts_description)
            )
        }

        if (settings.showSlTp) {
            PriceAlertsDivider(16.dp)
            FbsSwitch(
                title = stringResource(R.string.app_chart_bottomsheet_chart_settings_sl_tp_levels_title),
                checked = settings.slTpChecked,
                onCheckedChange = settings.onSlTpChanged,
                description = stringResource(R.string.app_chart_bottomsheet_chart_settings_sl_tp_levels_description)
            )
        }

        // This closing divider is always drawn and takes 20.dp instead of the 16.dp passed between
        // switches, whichever optional switches appeared.
        PriceAlertsDivider(20.dp)
    }
}
