/*
 * Lays out the success screen as one full-size column on the theme's background, with the top bar
 * first, the button last and the description between them. The caller's onCloseClick is the only
 * way out: the bar's back action and the button both call it, so the caller alone decides what
 * closing means.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The screen shown once a password reset has gone through: the description (HTML) and one button
 * that closes the screen, as the top bar's close button does.
 */
@Composable
fun ResetPasswordSuccessScreen(
    description: String,
    buttonText: String,
    onCloseClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
    ) {
        // The bar gets an empty title and the same close handler as the button.
        TopBar(title = "", onBackClicked = onCloseClick)
        // This spacer and the one after the text take equal weight, splitting the leftover height
        // so the description stays vertically centred between the bar and the button.
        Spacer(Modifier.weight(1f))
        // The description is parsed as HTML into an AnnotatedString, so markup in the passed
        // string is rendered as styling instead of literal tags.
        Text(
            text = AnnotatedString.fromHtml(description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .testTag("reset_password_success_description"),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.weight(1f))
        FbsButton(
            text = buttonText,
            onClick = onCloseClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .testTag("reset_password_success_button"),
        )
    }
}
