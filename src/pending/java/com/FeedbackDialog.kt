/*
 * Draws a scrollable, centered feedback form: a title, caller-supplied content, a fixed-height
 * text field and a full-width loading button that submits the typed text. The typed text lives in
 * remembered local state. The button's status comes from buttonState when one is given, and
 * otherwise from whether the text is empty. onDismiss runs when the form leaves the composition.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun FeedbackBottomSheetContent(
    title: String,
    label: String,
    buttonText: String,
    buttonState: ButtonStatus? = null,
    onSubmit: (feedback: String) -> Unit,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    // Keyed on Unit, the effect starts once, and onDispose fires only when this content leaves the
    // composition, not on recomposition.
    DisposableEffect(Unit) {
        onDispose { onDismiss() }
    }

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(42.dp))

        Text(
            text = title,
            color = UiKitTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = UiKitTheme.typography.title
        )

        Spacer(modifier = Modifier.height(8.dp))

        content()

        Spacer(modifier = Modifier.height(16.dp))

        // Remembered here, the text survives recomposition but starts empty again when the form
        // re-enters the composition.
        var feedback by remember { mutableStateOf("") }
        TextField(
            value = feedback,
            onValueChange = { feedback = it },
            label = {
                Text(
                    label,
                    color = UiKitTheme.colors.textSecondary,
                    style = UiKitTheme.typography.body
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .inputFieldStyle(),
            shape = RoundedCornerShape(12.dp),
        )

        Spacer(modifier = Modifier.height(24.dp))

        // A non-null buttonState overrides the empty-text rule. For example, a Disabled passed in
        // keeps the button disabled after typing. With null, "" gives Disabled and "ok" gives
        // Enabled.
        val status = buttonState ?: (
                if (feedback.isEmpty()) ButtonStatus.Disabled
                else ButtonStatus.Enabled
                )
        ButtonComponents.LoadingButton(
            text = buttonText,
            onClick = rememberClickHandler { onSubmit(feedback) },
            modifier = Modifier.fillMaxWidth(),
            status = status,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
