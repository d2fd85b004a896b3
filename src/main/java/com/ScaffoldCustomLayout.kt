package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Where a [ScaffoldCustomLayout] puts its content: from the top of the area under the title. */
enum class CentralLayout { ALIGN_BY_TOP }

/** A screen with a centred title bar over [content], which gets the area's padding (its safe area). */
@Composable
fun ScaffoldCustomLayout(
    title: String,
    centralLayout: CentralLayout,
    backgroundColor: Color,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        topBar = {
            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                Text(text = title, style = AppTheme.typography.title)
            }
        },
        containerColor = backgroundColor,
    ) { safeArea -> content(safeArea) }
}

@Composable
fun CircularProgress(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier)
}
