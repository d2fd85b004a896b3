/*
 * Composable screen body: a column inside the given padding holds the progress section, built from
 * the stored factory, navigator and adapter, above a full-width blurred preview image.
 */
package com

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.pellaza.pa.markets.R
import com.dorledor.feature.vipAnalytics.VipAnalyticsScreens
import com.dorledor.feature.vipAnalytics.VipAnalyticsScreens.FunctionAdapter

class VipAnalyticsPreviewContent(
    val contentFactory: VipAnalyticsState.VipAnalyticsContentFactory,
    val uiState: Navigator,
    val analyticsArgs: FunctionAdapter,
) : ComposableContentFunction {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Padding comes before fillMaxSize, so the column fills only the area left inside
        // paddingValues.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            VipAnalyticsScreens.ProgressSection(
                contentFactory,
                uiState,
                analyticsArgs,
            )
            // FillBounds stretches the image to its full-width bounds without keeping its aspect
            // ratio. Accessibility services read the fixed contentDescription string as written.
            Image(
                painter = painterResource(id = R.drawable.ic_vip_analytics_preview_blurred),
                contentDescription = "vip_analytics_preview_blurred",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
