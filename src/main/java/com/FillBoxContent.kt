package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Wraps the given content in a centered box that fills the available space
internal fun fillBoxContent(content: @Composable () -> Unit): @Composable () -> Unit = {
  Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    // Nothing is composed until the returned lambda is itself invoked in a composition.
    content()
  }
}
