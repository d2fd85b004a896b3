/*
 * Shows a full-width, centered action button 32dp below the content above it, and can only be
 * called from inside a lazy list item block.
 */
package com.dorledor.feature.bonusCenter.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ActionButtonFactory
import com.BonusCenterResult
import com.EventHandler2
import androidx.compose.foundation.lazy.LazyItemScope

@Composable
fun LazyItemScope.ActionButtonContent(
    onClick: EventHandler2<in BonusCenterResult>
) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The button's click lambda takes no arguments, so it is always reported as the fixed
        // Retry result.
        ActionButtonFactory.build(
            onClick = {
                onClick.handle(BonusCenterResult.Retry)
            },
        )
    }
}
