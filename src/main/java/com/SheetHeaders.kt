package com

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.android.awaitFrame

/** A sheet's title row, [height] dp high, with an icon before the text unless [iconRes] is 0. */
@Composable
fun TitleComposable(@StringRes title: Int, height: Int, @DrawableRes iconRes: Int) {
    Row(Modifier.fillMaxWidth().height(height.dp), verticalAlignment = Alignment.CenterVertically) {
        if (iconRes != 0) {
            Image(painterResource(iconRes), contentDescription = null)
            Spacer(Modifier.width(8.dp))
        }
        Text(stringResource(title), typography = AppTheme.typography.title)
    }
}

/** Suspends until the next frame is drawn (a field must be laid out before it can take focus). */
suspend fun waitForNextFrame() {
    awaitFrame()
}
