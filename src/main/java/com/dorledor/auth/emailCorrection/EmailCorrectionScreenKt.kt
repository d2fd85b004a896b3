/*
 * Wraps EmailCorrectionContent in a top bar with a fixed title, a close navigation action and the
 * theme background color. State, intent handler and socialName are passed through unchanged.
 */
package com.dorledor.auth.emailCorrection

import androidx.compose.runtime.Composable
import com.ActionHandler
import com.AppTheme
import com.EmailCorrectionContent
import com.EmailCorrectionIntent
import com.EmailCorrectionState
import com.FbsTopBar
import com.FbsTopBarNavFunction
import com.pellaza.pa.markets.R
import androidx.compose.ui.res.stringResource

@Composable
fun EmailCorrectionScreen(
    state: EmailCorrectionState,
    onIntent: ActionHandler<EmailCorrectionIntent>,
    socialName: String
) {
    FbsTopBar(
        title = stringResource(R.string.pa_new_auth_enter_email_screen_title),
        navFunction = FbsTopBarNavFunction.Close,
        backgroundColor = AppTheme.colors.backgroundColor
    ) {
        // The content is the top bar's trailing lambda, so it renders inside the bar's layout.
        EmailCorrectionContent(
            state = state,
            onIntent = onIntent,
            socialName = socialName
        )
    }
}
