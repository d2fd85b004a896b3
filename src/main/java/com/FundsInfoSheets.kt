/*
 * Compose UI for a bottom sheet that explains account funds figures. InfoRow renders one titled
 * explanation from string resources, and FundsInfoSheet stacks those rows in a scrolling column.
 * The bonus flag decides both the equity wording and whether a bonus row appears.
 */
package com

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/**
 * Emits its texts and spacers straight into the caller's layout with no container of its own, so
 * the caller decides the arrangement; inside FundsInfoSheet's Column they stack vertically.
 */
@Composable
fun InfoRow(
    @StringRes title: Int,
    @StringRes description: Int,
    tag: String
) {
    // The test tag is applied to the title only, so UI tests locate each row by its title Text.
    Text(
        text = stringResource(id = title),
        modifier = Modifier
            .testTag(tag)
            .padding(end = 48.dp),
        style = AppTheme.fonts.t1Bold
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = stringResource(id = description),
        style = AppTheme.fonts.b2Regular
    )
    // This 26dp trailing gap separates a row from the next one; after the last row it adds to the
    // sheet's closing 32dp spacer.
    Spacer(Modifier.height(26.dp))
}

@Composable
fun FundsInfoSheet(
    isBonusEnabled: Boolean
) {
    // The horizontal padding follows the scroll modifier, so it applies to the scrolled content.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(32.dp))
        InfoRow(
            title = R.string.app_funds_values_floating_pnl,
            description = R.string.app_funds_bottomsheet_info_floating_pnl_description,
            tag = "floating_info_title"
        )
        // With isBonusEnabled true the sheet shows seven rows and this row uses the with-bonus
        // equity description; with false it shows six rows and the plain description.
        InfoRow(
            title = R.string.app_funds_values_equity,
            description = if (isBonusEnabled) {
                R.string.app_funds_bottomsheet_info_equity_description_with_bonus
            } else {
                R.string.app_funds_bottomsheet_info_equity_description
            },
            tag = "equity_info_title"
        )
        InfoRow(
            title = R.string.app_funds_values_margin,
            description = R.string.app_funds_bottomsheet_info_margin_description,
            tag = "margin_info_title"
        )
        InfoRow(
            title = R.string.app_funds_values_free_margin,
            description = R.string.app_funds_bottomsheet_info_free_margin_description,
            tag = "free_margin_info_title"
        )
        InfoRow(
            title = R.string.app_funds_values_margin_level,
            description = R.string.app_funds_bottomsheet_info_margin_level_description,
            tag = "margin_level_info_title"
        )
        InfoRow(
            title = R.string.app_funds_values_pending_deposit_and_withdrawal,
            description = R.string.app_funds_bottomsheet_info_pending_deposit_and_withdrawal_description,
            tag = "pending_info_title"
        )
        // Only this row and the equity description depend on the flag; the other five rows are
        // always shown.
        if (isBonusEnabled) {
            InfoRow(
                title = R.string.app_funds_values_bonus,
                description = R.string.app_funds_bottomsheet_info_bonus_description,
                tag = "bonus_info_title"
            )
        }
        Spacer(Modifier.height(32.dp))
    }
}
