/*
 * Shows the demo add-funds bottom sheet content: a title, a description, an amount field and a
 * submit button in a padded column. The field shows state.amount and state.error and sends each
 * edit as DemoDepositFieldAction. The button sends DemoDepositButtonAction and shows
 * state.buttonStatus, so every change goes through actionHandler and returns as new state. Once
 * composed, the field takes focus and the keyboard opens.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

@Composable
fun DemoDepositContent(
    state: DemoDepositState,
    actionHandler: ActionHandler<DemoDepositAction>,
) {
    val inputConfig = KeyboardConfig(KeyboardKind.Number)
    // Despite its name this holds a FocusRequester, and remember keeps the same instance across
    // recompositions so the effect below focuses the field it is attached to.
    val textFieldState = remember { FocusRequester() }
    // This may be null, so the effect only shows the keyboard when a controller exists.
    val bottomSheetController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        TitleComposable(
            title = R.string.app_funds_bottomsheet_demo_add_funds_title,
            height = 48,
            iconRes = 0,
        )
        TextComponents.Text(
            text = stringResource(R.string.app_funds_bottomsheet_demo_add_funds_description),
            typography = AppTheme.typography().body,
            color = AppTheme.colors().textPrimary,
        )
        Spacer(modifier = Modifier.height(26.dp))
        ExpandableField(
            value = state.amount,
            onValueChange = { actionHandler(DemoDepositFieldAction(it)) },
            modifier = Modifier.focusRequester(textFieldState),
            placeholder = stringResource(R.string.app_funds_bottomsheet_demo_add_funds_field_placeholder),
            error = state.error.orEmpty(),
            inputConfig = inputConfig,
            maxLines = 3,
            tag = "enter_amount_field_demo",
            errorTag = "enter_amount_field_demo_error"
        )

        Spacer(modifier = Modifier.height(26.dp))

        LoadingButton(
            text = stringResource(R.string.app_funds_bottomsheet_demo_add_funds_button),
            onClick = { actionHandler(DemoDepositButtonAction) },
            modifier = Modifier.testTag("demo_deposit_button").fillMaxWidth(),
            buttonStatus = state.buttonStatus,
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
    // Keyed on Unit, so this runs once when the content enters composition and not on
    // recomposition. Waiting one frame lets the focusRequester modifier attach to the field before
    // focus is requested.
    LaunchedEffect(Unit) {
        waitForNextFrame()
        textFieldState.requestFocus()
        bottomSheetController?.show()
    }
}
