package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The screen's main action: the app's filled button. The screens pass its state as state or buttonState. */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: ButtonStatus = ButtonStatus.Enabled,
    buttonState: ButtonStatus = state,
    enabled: ButtonStatus = buttonState,
) = FbsButton(text = text, onClick = onClick, modifier = modifier, state = enabled)
