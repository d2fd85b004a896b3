package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The app's button with a loading state. The screens give the state as buttonStatus, status,
 * state or loadingState (a ButtonStatus), or as isLoading; with none of them it is enabled.
 */
@Composable
fun LoadingButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonStatus: ButtonStatus? = null,
    status: ButtonStatus? = null,
    state: ButtonStatus? = null,
    isLoading: Boolean = false,
    containerColor: Color = AppTheme.colors.accent,
    colors: ButtonColorPair? = null,
    buttonColors: ButtonColors? = null,
    loadingState: ButtonStatus? = null,
) {
    FbsButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        state = buttonStatus ?: status ?: state ?: loadingState ?: if (isLoading) ButtonStatus.Loading else ButtonStatus.Enabled,
        containerColor = buttonColors?.container ?: colors?.containerColor ?: containerColor,
        contentColor = buttonColors?.content ?: colors?.contentColor ?: AppTheme.colors.onAccent,
    )
}

/** A button's container and content colours. */
class ButtonColorPair(val containerColor: Color, val contentColor: Color) {
    companion object {
        fun colors(containerColor: Color, contentColor: Color) = ButtonColorPair(containerColor, contentColor)
    }
}
