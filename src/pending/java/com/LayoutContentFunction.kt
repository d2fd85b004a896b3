/*
 * Renders ContentLayout with the stored label, subtitle and click handler, centered inside a Box
 * that fills all the space its parent allows.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class LayoutContentFunction(
    val label: String,
    val subtitle: String,
    val onClick: () -> Unit,
) : ComposableContentFunction {
    @Composable
    override fun invoke(
        scope: Marker6,
        composer: Composer?,
        changed: Int,
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ContentLayout(
                subtitle = subtitle,
                label = label,
                onClick = onClick,
            )
        }
    }
}
