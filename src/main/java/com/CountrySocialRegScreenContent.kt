/*
 * Lays out the social sign-up screen: the account email, the last error and the sign-up button,
 * plus a dialog driven by a state the caller owns. Taps become RegisterClicked actions, and the
 * button looks busy while value.isLoading is true. The dialog shows whenever dialogState holds a
 * String and sets it to null on dismiss.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/** The social sign-up screen's top bar: its title. */
@Composable
fun CountrySocialRegTopBar() {
    DefaultBackTopBar(title = stringResource(R.string.pa_new_auth_country_social_reg_title))
}

/**
 * The social sign-up: the account's email, the last error, and "Sign up with <provider>" (busy while
 * the request runs); a message in [dialogState] shows as a dialog.
 */
@Composable
fun CountrySocialRegScreenContent(
    onAction: ActionHandler<CountrySocialRegAction>,
    email: String?,
    socialName: String,
    value: CountrySocialRegState,
    dialogState: MutableState<*>,
    innerPadding: PaddingValues,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(innerPadding).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The email line is skipped when the email is null or empty.
        if (!email.isNullOrEmpty()) AppText(text = email, style = AppTheme.typography.subtitle)
        value.error?.let { AppText(text = it, color = AppTheme.colors.negative, modifier = Modifier.testTag("socialRegError")) }
        // A known provider value is shown as its enum name with only the first letter capitalised,
        // e.g. a constant named ABC becomes "Abc"; an unknown value is shown as given.
        val provider = SocialProvider.fromValue(socialName)?.name?.lowercase()?.replaceFirstChar { it.uppercase() } ?: socialName
        FbsButton(
            text = stringResource(R.string.pa_new_auth_country_social_reg_button, provider),
            onClick = { onAction(CountrySocialRegAction.RegisterClicked) },
            modifier = Modifier.fillMaxWidth().testTag("socialRegButton"),
            state = if (value.isLoading) ButtonStatus.Loading else ButtonStatus.Enabled,
        )
    }
    // The state is typed loosely, so anything other than a String, including null, shows no
    // dialog.
    val message = dialogState.value as? String
    if (message != null) {
        // The cast lets both dismiss paths write null back into the caller's state.
        @Suppress("UNCHECKED_CAST")
        val dialog = dialogState as MutableState<String?>
        AlertDialog(
            onDismissRequest = { dialog.value = null },
            confirmButton = { TextButton(onClick = { dialog.value = null }) { Text("OK") } },
            text = { Text(message) },
        )
    }
}
