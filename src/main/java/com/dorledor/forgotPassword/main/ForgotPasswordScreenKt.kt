/*
 * Wraps the forgot-password content in a primary-style scaffold with a string-resource title and
 * the theme's primary background color. Events go to onEvent through
 * ForgotPasswordUi.AllAlertsCallback, and the scaffold's content parameter is passed through as
 * the third argument.
 */
package com.dorledor.forgotPassword.main

import androidx.compose.runtime.Composable
import com.AppTheme
import com.ForgotPasswordEvent
import com.ForgotPasswordContent
import com.ForgotPasswordState
import com.ScaffoldBox
import com.ScaffoldStyle
import com.pellaza.pa.markets.R
import androidx.compose.ui.res.stringResource

@Composable
fun ForgotPasswordScreen(state: ForgotPasswordState, onEvent: ObserverAdapter<ForgotPasswordEvent>) {
    val backgroundColor = AppTheme.colors.backgroundPrimary
    ScaffoldBox(
        stringResource(R.string.pa_new_auth_forgot_password_screen_title),
        style = ScaffoldStyle.Primary,
        backgroundColor = backgroundColor,
        content = { ForgotPasswordContent(state, ForgotPasswordUi.AllAlertsCallback(onEvent), it) }
    )
}
