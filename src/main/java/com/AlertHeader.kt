package com

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** An alert sheet's header: its title. */
@Composable
fun AlertHeader(@StringRes header: Int) = SheetTitle(header)

/** The click action, kept across recompositions. */
@Composable
fun rememberClickAction(action: () -> Unit): () -> Unit = remember(action) { action }
