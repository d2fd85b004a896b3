package com.dorledor.auth.checkEmail

import androidx.compose.runtime.Composable
import com.ActionHandler
import com.CheckEmailForm
import com.TopBarScope

/** The enter-email form below the top bar. */
@Composable
fun TopBarScope.CheckEmailBody(state: ScreenState, action: ActionHandler<ScreenAction>) =
    CheckEmailForm(state, CheckEmailFunctionAdapter(action)).invoke(this, padding)
