package com

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource

/** The string [id] with [formatArgs] put in its placeholders. */
@Composable
@ReadOnlyComposable
fun formattedString(@StringRes id: Int, formatArgs: Array<out Any>): String = stringResource(id, *formatArgs)
