package com

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** One benefit line of the deposit bonus sheet: a green mark and the text. */
@Composable
fun BonusBenefitItem(@StringRes resourceId: Int) = BonusLine(resourceId, AppTheme.colors.positive)

/** One limit line of the deposit bonus sheet: an amber mark and the text. */
@Composable
fun BonusLimitItem(@StringRes resourceId: Int) = BonusLine(resourceId, AppTheme.colors.attention)

@Composable
private fun BonusLine(@StringRes resourceId: Int, markColor: Color) {
    Row {
        Box(Modifier.padding(top = 6.dp).size(8.dp).background(markColor, CircleShape))
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(resourceId),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
        )
    }
}
