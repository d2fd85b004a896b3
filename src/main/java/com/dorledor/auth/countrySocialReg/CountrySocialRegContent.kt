/*
 * Builds a Scaffold with a fixed top bar and the theme's backgroundOnColor container, and hands
 * every argument to CountrySocialRegScreenContent.
 */
package com.dorledor.auth.countrySocialReg

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.ActionHandler
import com.AppTheme
import com.CountrySocialRegScreenContent
import com.CountrySocialRegState
import com.CountrySocialRegTopBar
import androidx.compose.runtime.MutableState
import com.CountrySocialRegAction

@Composable
fun showScreen(
    value: CountrySocialRegState,
    onAction: ActionHandler<CountrySocialRegAction>,
    email: String?,
    socialName: String,
    dialogState: MutableState<*>
) {
    Scaffold(
        topBar = { CountrySocialRegTopBar() },
        containerColor = AppTheme.colors.backgroundOnColor
    ) {
        // The Scaffold's content lambda receives the inner padding as it, and this is passed on as
        // innerPadding so the body can stay clear of the top bar.
        CountrySocialRegScreenContent(
            onAction = onAction,
            email = email,
            socialName = socialName,
            value = value,
            dialogState = dialogState,
            innerPadding = it
        )
    }
}
