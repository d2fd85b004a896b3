/*
 * Draws the profile-and-security screen from a PersonalState and sends every tap back through
 * dispatch as a PersonalEvent. What the screen shows under the title depends on the state. A
 * loaded user gives the rows. With no user, an error gives a retry button, and anything else gives
 * a spinner. PersonalRow draws each row's title and its optional value line.
 */
package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/**
 * The profile-and-security screen: the address, country, phone number, password, change PIN, biometric login and delete
 * account rows (the country and phone show the user's, or that none is specified), then the log-out row.
 */
@Composable
fun PersonalScreen(state: PersonalState, dispatch: (PersonalEvent) -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text(
            stringResource(R.string.app_more_screen_profile_and_security_title),
            Modifier.padding(16.dp),
            style = AppTheme.typography.t1Bold,
        )
        val user = state.user
        // The user is checked before isError. The reducer sets isError only when there is no user,
        // so after a failed reload the rows stay on screen.
        when {
            user != null -> {
                // A null value leaves out the row's second line. Rows that only open another
                // screen pass null.
                PersonalRow(R.string.app_profile_and_security_screen_address_title, null) { dispatch(PersonalEvent.AddressClick) }
                // An empty country or phone shows the not-specified text (see PersonalRow), so a
                // user with no phone still gets the row.
                PersonalRow(R.string.app_profile_and_security_screen_country_title, user.country) { dispatch(PersonalEvent.CountryClick) }
                PersonalRow(R.string.app_profile_and_security_screen_phone_number_title, user.phone) { dispatch(PersonalEvent.PhoneClick) }
                PersonalRow(R.string.app_profile_and_security_screen_password_title, null) { dispatch(PersonalEvent.PasswordClick) }
                PersonalRow(R.string.app_profile_and_security_screen_change_pin_title, null) { dispatch(PersonalEvent.ChangePinClick) }
                PersonalRow(R.string.app_profile_and_security_screen_biometric_login_title, null) { dispatch(PersonalEvent.BiometryClick) }
                PersonalRow(R.string.app_more_delete_account_title, null) { dispatch(PersonalEvent.DeleteAccountClick) }
                // Log out is a plain clickable text in the alert colour rather than a PersonalRow.
                // The test tag lets tests find it.
                Text(
                    stringResource(R.string.app_profile_and_security_screen_log_out_title),
                    Modifier.fillMaxWidth().clickable { dispatch(PersonalEvent.LogOutClick) }.padding(16.dp).testTag("personal_log_out"),
                    color = AppTheme.colors.alert,
                    style = AppTheme.typography.b2Regular,
                )
            }
            state.isError -> Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // Retry makes the reducer load past the cache, and isLoading turns back on while
                // no user is shown.
                FbsButton(text = stringResource(R.string.pa_new_auth_try_again_button), onClick = { dispatch(PersonalEvent.Retry) })
            }
            else -> Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Center) { CircularProgressIndicator() }
        }
    }
}

@Composable
private fun PersonalRow(title: Int, value: String?, onClick: (() -> Unit)?) {
    // A null onClick gives a row that cannot be tapped. Every call in this file passes a lambda.
    val modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text(stringResource(title), style = AppTheme.typography.b2Regular)
        // A null value shows no second line. An empty string shows the not-specified text instead.
        if (value != null) {
            Text(
                value.ifEmpty { stringResource(R.string.app_profile_and_security_screen_not_specified_common_description) },
                color = AppTheme.colors.alternateText,
                style = AppTheme.typography.caption,
            )
        }
    }
}
