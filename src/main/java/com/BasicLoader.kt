package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The loader centred over the whole area; nothing is drawn while [show] is false. */
@Composable
fun BasicLoader(modifier: Modifier = Modifier, show: Boolean = true) {
    if (show) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            FbsLoader()
        }
    }
}
