/*
 * Shows a modal bottom sheet that asks the user to confirm switching to the account held in
 * activeAccount. The sheet stays open while that state is non-null and no switch has completed. A
 * Hilt view model supplies the loading flag, runs the switch and is told once when the sheet
 * opens. The view model's UI contract is handed to SwitchAccountContent through LocalUiContracts.
 * That content looks the contract up to build the localized message and bolds the account name
 * inside it.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.pellaza.pa.markets.R
import com.pellaza.uikit.account.FbsAccountCardModel

object AccountSwitchComposables {
    @JvmStatic
    @Composable
    fun AccountSwitchSheet(
        activeAccount: MutableState<FbsAccountCardModel?>,
        actionText: String,
        onActionClicked: () -> Unit = {},
    ) {
        // In preview or inspection mode nothing is drawn, so no view model is requested.
        if (LocalInspectionMode.current) return

        // Set to true by the switch callback, which hides the sheet without clearing
        // activeAccount.
        val isAccountExpanded = remember { mutableStateOf(false) }
        // Dismissing clears both states, so a later non-null account opens the sheet again, and
        // the caller is notified through onActionClicked.
        ModalSheet(
            visible = activeAccount.value != null && !isAccountExpanded.value,
            onDismissRequest = {
                activeAccount.value = null
                isAccountExpanded.value = false
                onActionClicked()
            },
        ) {
            val viewModel: SwitchAccountViewModel = hiltViewModel()
            val isSwitching = viewModel.isSwitching.collectAsState()
            val account = activeAccount.value
            if (account != null) {
                val uiContract = viewModel.uiContract
                // Makes the view model's contract available to the sheet content.
                val contracts = LocalUiContracts.current
                // Because there are no remember keys, the merged map is built on the first
                // composition of this block and then reused.
                val providedContracts = remember {
                    contracts + (SwitchAccountUiContract::class to uiContract)
                }
                CompositionLocalProvider(LocalUiContracts provides providedContracts) {
                    // The button shows a loading state while isSwitching is true.
                    SwitchAccountContent(
                        isLoading = isSwitching.value,
                        activeAccount = account,
                        onSwitchAccount = {
                            viewModel.switchAccount(account) { isAccountExpanded.value = true }
                        },
                    )
                }
            }
            // The Unit key makes onOpened run once each time the sheet content enters composition,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                viewModel.onOpened(actionText)
            }
        }
    }

    @JvmStatic
    @Composable
    fun SwitchAccountContent(
        isLoading: Boolean,
        activeAccount: FbsAccountCardModel,
        onSwitchAccount: () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.backgroundPrimary, RectangleShape)
                .padding(start = 16.dp, end = 16.dp),
        ) {
            SheetTitle(R.string.app_account_settings_switch_account_bottomsheet_title)

            // For example, a name of " Main " with number 12345 gives "Main 12345".
            val accountName = activeAccount.name.trim().toString() + " " + activeAccount.number
            // This throws unless an ancestor has provided the contract, as AccountSwitchSheet
            // does.
            val uiContract = LocalUiContracts.current[SwitchAccountUiContract::class] as? SwitchAccountUiContract
                ?: throw IllegalStateException("UiContract ${SwitchAccountUiContract::class} not found")
            val message = stringResource(uiContract.strings.switchAccountMessage, accountName)

            // Highlights the account name inside the localized message.
            val textStartIndex = message.indexOf(accountName)
            // The bold span covers exactly the characters of accountName within the message.
            StyledText(
                text = AnnotatedString(
                    message,
                    spanStyles = listOf(
                        AnnotatedString.Range(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            textStartIndex,
                            textStartIndex + accountName.length,
                        )
                    ),
                ),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )

            Spacer(Modifier.height(20.dp))
            // While loading the button is in the Loading state; otherwise it is Enabled and runs
            // onSwitchAccount.
            PrimaryButton(
                text = stringResource(R.string.app_account_settings_switch_account_bottomsheet_button),
                onClick = onSwitchAccount,
                modifier = Modifier.fillMaxWidth(),
                state = if (isLoading) ButtonState.Loading else ButtonState.Enabled,
            )
            Spacer(Modifier.height(24.dp))
        }
    }
}
