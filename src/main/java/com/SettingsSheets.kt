package com

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

/** The settings prompts: a bottom sheet with an action, and a dialog that sends the user to the settings. */
object SettingsComponents {
    /**
     * A sheet's content: [title], [description], the action button and, when [standardButton] is
     * given, a second button that cancels. A sheet that isn't [isDismissible] keeps back from closing it.
     */
    @Composable
    fun ActionBottomSheet(
        title: String,
        description: AnnotatedString,
        buttonText: String,
        buttonState: ButtonState,
        onButtonClick: () -> Unit,
        standardButton: String?,
        isStandardButtonEnabled: ButtonState,
        cancelehandler: () -> Unit,
        isDismissible: Boolean,
        content: @Composable () -> Unit,
    ) {
        BackHandler(enabled = !isDismissible) {}
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp)) {
            Text(title, style = AppTheme.typography.subtitle, color = AppTheme.colors.textPrimary)
            Spacer(Modifier.height(8.dp))
            Text(description, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
            content()
            Spacer(Modifier.height(24.dp))
            FbsButton(text = buttonText, onClick = onButtonClick, modifier = Modifier.fillMaxWidth(), state = buttonState)
            if (standardButton != null) {
                Spacer(Modifier.height(8.dp))
                FbsButton(
                    text = standardButton,
                    onClick = cancelehandler,
                    modifier = Modifier.fillMaxWidth(),
                    state = isStandardButtonEnabled,
                    containerColor = AppTheme.colors.buttonSecondary,
                    contentColor = AppTheme.colors.textPrimary,
                )
            }
        }
    }

    /**
     * A dialog, hidden until [SettingsDialog.show]: [title], [description] and a button that runs
     * [onConfirm] ([cancelText], when given, only closes it).
     */
    @Composable
    fun rememberSettingsDialog(
        title: String,
        description: String,
        buttonText: String,
        cancelText: String?,
        onConfirm: () -> Unit,
    ): SettingsDialog {
        val dialog = remember { SettingsDialog() }
        if (dialog.isShown) {
            AlertDialog(
                onDismissRequest = { dialog.isShown = false },
                title = { Text(title) },
                text = { Text(description) },
                confirmButton = {
                    TextButton(onClick = {
                        dialog.isShown = false
                        onConfirm()
                    }) { Text(buttonText) }
                },
                dismissButton = cancelText?.let { text ->
                    { TextButton(onClick = { dialog.isShown = false }) { Text(text) } }
                },
            )
        }
        return dialog
    }

    /** Whether the settings dialog is up. */
    class SettingsDialog {
        var isShown by mutableStateOf(false)

        fun show() {
            isShown = true
        }
    }
}
