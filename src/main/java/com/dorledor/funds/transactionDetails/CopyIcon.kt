/*
 * Supplies the copy icon as a composable painter factory: the copy drawable painted at a fixed 20
 * by 20 dp size.
 */
package com.dorledor.funds.transactionDetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import com.pellaza.uikit.utils.sizedPainter

val CopyIcon: @Composable () -> Painter = {
    sizedPainter(painterResource(R.drawable.ic_copy_mt_password), DpSize(20.dp, 20.dp))
}
