package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's filled button in [colors] (the accent ones when none are given). The screens pass its
 * state as status, state, buttonState or buttonStatus.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors? = null,
    status: ButtonStatus = ButtonStatus.Enabled,
    state: ButtonStatus = status,
    buttonState: ButtonStatus = state,
    buttonStatus: ButtonStatus = buttonState,
    style: ButtonColors? = colors,
    @Suppress("UNUSED_PARAMETER") size: AppButtonDefaults.Style.Size? = null,
) = FbsButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    state = buttonStatus,
    containerColor = style?.container ?: AppTheme.colors.accent,
    contentColor = style?.content ?: AppTheme.colors.onAccent,
)
