package com

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen that failed to load: the error panel over the whole screen, with [onRetry] on its button. */
@Composable
fun ErrorScreen(onRetry: () -> Unit) = ErrorPanel(Modifier.fillMaxSize(), tryAgain = onRetry)
