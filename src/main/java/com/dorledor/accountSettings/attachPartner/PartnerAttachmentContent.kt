/*
 * Draws the body of a partner-attachment sheet: a title, a description, a numeric input field and
 * a submit button. It keeps no screen state of its own apart from a focus requester. Every value
 * it shows is read from AttachmentState, and every edit or button press is sent back through
 * onAction as a PartnerAttachmentAction. The button's status comes from the loading flag and from
 * whether the input is empty, and focus moves to the field once, when the sheet first appears.
 */
package com.dorledor.accountSettings.attachPartner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.ActionHandler
import com.AppTheme
import com.AttachmentState
import com.SheetTitle
import com.ButtonStatus
import com.ExpandableField
import com.LoadingButton
import com.PartnerAttachmentAction
import com.pellaza.pa.markets.R

object PartnerAttachmentContent {

    @Composable
    fun Content(
        state: AttachmentState,
        onAction: ActionHandler<PartnerAttachmentAction>,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                ),
        ) {
            // remember keeps one FocusRequester across recompositions; the field's modifier and
            // the LaunchedEffect below must share that same instance, or requestFocus would target
            // a requester attached to nothing.
            val focusRequester = remember(::FocusRequester)

            SheetTitle(R.string.app_account_settings_partner_attachment_title)

            Text(
                text = stringResource(id = R.string.app_account_settings_partner_attachment_description),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodySRegular,
            )

            Spacer(
                modifier = Modifier.height(20.dp),
            )

            // The field only shows what the state holds: a null input shows as empty, and each
            // keystroke just sends Change, so the text updates only once new state arrives; a null
            // errorText likewise shows as empty supporting text.
            ExpandableField(
                value = state.input ?: "",
                onValueChanged = {
                    onAction.onChanged(
                        PartnerAttachmentAction.Change(
                            changedValue = it,
                        )
                    )
                },
                modifier = Modifier.focusRequester(focusRequester),
                labelName = stringResource(id = R.string.app_account_settings_partner_attachment_field_placeholder),
                supportingText = state.errorText ?: "",
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Number,
            )

            Spacer(
                modifier = Modifier.height(56.dp),
            )

            LoadingButton(
                text = stringResource(id = R.string.app_account_settings_partner_attachment_button),
                onClick = { onAction.onChanged(PartnerAttachmentAction.Submit) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = 8.dp,
                    ),
                status = when {
                    // The order of checks matters because loading wins over emptiness:
                    // isLoading=true shows Loading even with empty input, isLoading=false with
                    // input "" or null gives Disabled, and input "12" gives Enabled.
                    state.isLoading -> ButtonStatus.Loading
                    state.input.isNullOrEmpty() -> ButtonStatus.Disabled
                    else -> ButtonStatus.Enabled
                },
            )

            // Keyed on Unit, the effect runs once when the Column enters composition and not on
            // later recompositions, by which point the focusRequester modifier on the field is
            // attached.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }
    }
}
