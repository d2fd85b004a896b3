/*
 * Stacks the account card with its balance, the switch button and the info line in one column; the
 * button and the line appear only when their text is given.
 */
package com.pellaza.uikit.account

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.FbsTheme
import com.PublicTextButton

/** The account's card with its balance, the button that switches the primary account, and an info line. */
@Composable
fun FbsAccountCard(
    state: FbsAccountCardModel,
    switchPrimaryAccountText: String,
    onSwitchPrimaryAccount: () -> Unit,
    infoPrimaryAccountContent: String,
) {
    Column {
        AccountCard(account = state, showBalance = true, balance = state.balance, iconResId = state.iconRes)
        // A blank text, even one of only spaces, hides the button, while the info line below is
        // hidden only when its text is empty.
        if (switchPrimaryAccountText.isNotBlank()) {
            PublicTextButton(text = switchPrimaryAccountText, onClick = onSwitchPrimaryAccount)
        }
        if (infoPrimaryAccountContent.isNotEmpty()) {
            Text(infoPrimaryAccountContent, color = FbsTheme.colors.textSecondary, style = FbsTheme.typography.caption)
        }
    }
}
