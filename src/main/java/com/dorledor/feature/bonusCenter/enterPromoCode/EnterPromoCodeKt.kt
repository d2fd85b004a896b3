/*
 * Renders the promo-code entry screen from a PromoCodeState and sends user input as
 * EnterPromoCodeEvent values through the FunctionDelegate. The headline, code field and hint are
 * centered vertically in the free space, with an optional banner and the action button below them.
 * Once isCodePresented is true, the header ignores taps, the field is disabled, a status icon
 * appears and the button label changes from check to apply. Focus and the keyboard are requested
 * once when the content appears, and again on each header tap while the code can still be edited.
 */
package com.dorledor.feature.bonusCenter.enterPromoCode

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.AppIcons
import com.AppTheme
import com.ButtonComponents
import com.EnterPromoCodeEvent
import com.HintPolicy
import com.InfoBanner
import com.InfoBannerStyle
import com.PromoCodeState
import com.VSpacer
import com.infoIcon
import com.rememberTextInputHandler
import com.statusIcon
import com.pellaza.pa.markets.R

@Composable
fun EnterPromoCodeContent(
    state: PromoCodeState,
    onAction: FunctionDelegate
) {
    // A single remembered FocusRequester survives recomposition; it is attached to the text field
    // and used by both the header click and the launch effect.
    val textFieldState = remember { FocusRequester() }
    // This can be null, so each show() call goes through ?. and is skipped when no keyboard
    // controller is available.
    val bottomSheetController = LocalSoftwareKeyboardController.current
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one after the header share the leftover height equally, so the
        // header block sits midway between the top and the banner or button.
        Spacer(Modifier.weight(1f))

        // Tapping the header area focuses the input while the code is not yet checked
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = !state.isCodePresented,
                    onClick = {
                        textFieldState.requestFocus()
                        bottomSheetController?.show()
                    }
                )
        ) {
            Text(
                stringResource(R.string.app_promo_code_headline),
                color = AppTheme.colors.headlineText,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline
            )
            VSpacer(4.dp)

            Row(verticalAlignment = Alignment.CenterVertically) {
                // When a code is presented, a spacer is placed before the field, and a spacer and
                // the status icon are placed after it.
                if (state.isCodePresented) {
                    VSpacer(32.dp)
                }
                // An empty code is shown as a single space instead of an empty value. The first
                // handler sends CodeChanged only when the text differs from state.code, so the
                // current value never raises an event. The second handler sends CodeEntered only
                // while the code is not presented. fill = false lets the field be narrower than
                // its weighted share.
                BasicTextField(
                    value = state.code.ifEmpty { " " },
                    onValueChange = rememberTextInputHandler(
                        { code: String -> if (code != state.code) onAction.handle(EnterPromoCodeEvent.CodeChanged(code)) },
                        { code: String -> if (!state.isCodePresented) onAction.handle(EnterPromoCodeEvent.CodeEntered(code)) }
                    ),
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .height(IntrinsicSize.Min)
                        .alignByBaseline()
                        .focusRequester(textFieldState),
                    enabled = !state.isCodePresented,
                    textStyle = AppTheme.typography.input.copy(color = AppTheme.colors.primaryText),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                    singleLine = true,
                    cursorBrush = SolidColor(AppTheme.colors.primaryText)
                )
                if (state.isCodePresented) {
                    VSpacer(8.dp)
                    AppIcons.statusIcon.Image(tint = AppTheme.colors.iconAccent)
                }
            }
            // The hint line appears only for a non-empty hint. SystemNegative colors it with
            // primaryText and Negative with alternateText.
            if (state.hint.isNotEmpty()) {
                VSpacer(16.dp)
                val text = state.hint
                val iconColor = when (state.hintPolicy) {
                    HintPolicy.SystemNegative -> AppTheme.colors.primaryText
                    HintPolicy.Negative -> AppTheme.colors.alternateText
                }
                Text(text, color = iconColor, style = AppTheme.typography.caption)
            }
        }

        Spacer(Modifier.weight(1f))

        // The banner of available codes and the 12dp gap after it are left out entirely when the
        // list is empty.
        if (state.avialablePromoCodes.isNotEmpty()) {
            InfoBanner(
                state.avialablePromoCodes,
                style = InfoBannerStyle(AppTheme.colors.infoContainer, AppIcons.infoIcon)
            )
            VSpacer(12.dp)
        }

        // The label depends on isCodePresented, but the button always sends the same ButtonClicked
        // event, so the receiver must read the state to tell a check from an apply.
        val text = stringResource(
            if (state.isCodePresented) R.string.app_apply_promo_code_button else R.string.app_check_promo_code_button
        )

        ButtonComponents(
            text = text,
            onAction = { onAction.handle(EnterPromoCodeEvent.ButtonClicked) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            state = state.actionState
        )
    }

    // The effect is keyed on Unit, so it runs once when the content enters composition and not on
    // recomposition. It starts after that composition, when the field's focusRequester is
    // attached.
    LaunchedEffect(Unit) {
        textFieldState.requestFocus()
        bottomSheetController?.show()
    }

}
