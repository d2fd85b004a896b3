/*
 * Renders the email-check screen as a top bar with a back icon, the localized title and the theme
 * background color, passing the state and event handler unchanged to CheckEmailBody.
 */
package com.dorledor.auth.checkEmail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ActionHandler
import com.AppIcons
import com.AppTheme
import com.AppTopBar
import com.CheckEmailEvent
import com.CheckEmailState
import com.pellaza.pa.markets.R

@Composable
fun CheckEmailContent(
    state: CheckEmailState,
    action: ActionHandler<CheckEmailEvent>
) {
    AppTopBar(
        title = stringResource(id = R.string.pa_new_auth_enter_email_screen_title),
        navigationIcon = AppIcons.Back,
        backgroundColor = AppTheme.colors.background,
        content = { CheckEmailBody(state, action) }
    )
}
