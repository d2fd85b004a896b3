/*
 * Draws a filled Material 3 button at least 48 dp tall with 12 dp rounded corners, in the theme's
 * accent colours unless others are passed. Its state decides both whether taps go through and what
 * it shows. A second overload maps a named preset look onto the first.
 */
package com

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The app's filled button. Disabled and Loading don't take clicks; Loading shows a spinner in
 * place of the text.
 */
@Composable
fun FbsButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: ButtonStatus = ButtonStatus.Enabled,
    containerColor: Color = AppTheme.colors.accent,
    contentColor: Color = AppTheme.colors.onAccent,
) {
    // Disabled is passed to Material as not enabled, so the button takes the theme's disabled
    // colours. Loading stays enabled and keeps its colours, so this lambda itself must drop its
    // taps.
    Button(
        onClick = { if (state == ButtonStatus.Enabled) onClick() },
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        enabled = state != ButtonStatus.Disabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = AppTheme.colors.disabledBackground,
            disabledContentColor = AppTheme.colors.textSecondary,
        ),
    ) {
        if (state == ButtonStatus.Loading) {
            // The spinner is tinted with contentColor to match the text it replaces, and at 20 dp
            // it fits within the 48 dp minimum height.
            CircularProgressIndicator(Modifier.size(20.dp), color = contentColor, strokeWidth = 2.dp)
        } else {
            Text(text, style = AppTheme.typography.body)
        }
    }
}

/** The button looks the views name (FbsButtonPresets). */
enum class FbsButtonAppearance { PrimarySmall }

object FbsButtonPresets {
    val primarySmall: FbsButtonAppearance = FbsButtonAppearance.PrimarySmall
}

/** [FbsButton] in the form with a preset look. */
@Composable
fun FbsButton(text: String, modifier: Modifier, appearance: FbsButtonAppearance, onClick: () -> Unit) {
    // The when covers every enum value, so a new preset fails to compile until it gets a branch
    // here. PrimarySmall keeps every default, including the Enabled state.
    when (appearance) {
        FbsButtonAppearance.PrimarySmall -> FbsButton(text = text, onClick = onClick, modifier = modifier)
    }
}
