/*
 * Renders a scrollable leverage-selection sheet: a title and subtitle, a body chosen by
 * LeveragePickerState, then a full-width action button. Loading shows a loader and Error shows a
 * retry placeholder. Content shows an optional styled message, then, for each LeverageGroup, a
 * titled wrap of toggle buttons. The caller owns all state: taps are only reported through
 * onLeverageSelected and onButtonClick, and the selection shown comes solely from
 * state.selectedValue.
 */
package com.dorledor.utils.leveragePicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.LoadingButton
import androidx.compose.foundation.layout.FlowRow
import com.ButtonStatus
import com.ErrorPlaceholder as ErrorMessage
import com.FbsTheme
import com.Loader
import com.FbsIcons as MarketIcons
import com.MessageText
import com.SheetTitle
import com.Text
import com.TextColorStyle
import com.ToggleButton
import com.warningInfo as WarningInfo
import com.warningNegative as WarningNegative

import kotlin.Unit

@Composable
fun LeveragePicker(
    title: String,
    subtitle: String,
    state: LeveragePickerState,
    onLeverageSelected: (Leverage) -> Unit,
    buttonText: String,
    buttonEnabled: Boolean,
    buttonLoading: Boolean,
    onButtonClick: () -> Unit,
    onRetry: () -> Unit
) {

    // The whole column scrolls, so many groups can grow taller than the sheet.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {

        SheetTitle(title)

        Text(
            text = subtitle,
            typography = FbsTheme.typography.subtitle
        )

        Spacer(modifier = Modifier.height(20.dp))

        when (state) {

            is LeveragePickerState.Loading -> {

                // Loading and Error both use a 316dp full-width box with centered content, so the
                // sheet keeps the same height when switching between them.
                Box(modifier = Modifier.height(316.dp).fillMaxWidth(), contentAlignment = Alignment.Center) {

                    Loader()
                }
            }

            is LeveragePickerState.Error -> {

                Box(modifier = Modifier.height(316.dp).fillMaxWidth(), contentAlignment = Alignment.Center) {

                    ErrorMessage(onRetry = onRetry)
                }
            }

            is LeveragePickerState.Content -> {

                // When the message is empty, both the message block and its 36dp spacer are
                // skipped.
                if (state.message.isNotEmpty()) {

                    // The border style chooses the look: accent pairs the link colour with an info
                    // icon, and risk pairs the negative colour with a negative-warning icon.
                    MessageText(
                        token = state.message,
                        tokenBorderStyle = when (state.borderStyle) {
                            FbsToken.Base.BorderStyle.TOKEN_BASE_BORDER_STYLE_ACCENT -> {
                                TextColorStyle(
                                    color = FbsTheme.colors.accentOnNeutralsLink,
                                    icon = MarketIcons.WarningInfo
                                )
                            }

                            FbsToken.Base.BorderStyle.TOKEN_BASE_BORDER_STYLE_RISK -> {
                                TextColorStyle(
                                    color = FbsTheme.colors.primaryOnNeutralsNegative,
                                    icon = MarketIcons.WarningNegative
                                )
                            }
                        }
                    )

                    Spacer(modifier = Modifier.height(36.dp))
                }

                state.groups.forEach { leverageGroup: LeverageGroup ->

                    Text(
                        text = leverageGroup.title,
                        textColor = FbsTheme.colors.onBackgroundSecondary,
                        typography = FbsTheme.typography.sectionTitle
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // FlowRow wraps the buttons onto new lines, with 8dp gaps between buttons and
                    // between rows.
                    FlowRow(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {

                        // A button's enabled flag is true only when its leverage value equals
                        // state.selectedValue. For example, with selectedValue 10 and leverages 5,
                        // 10 and 20, only the 10 button gets true. Any click passes that Leverage
                        // to onLeverageSelected.
                        leverageGroup.leverages.forEach { leverage ->

                            ToggleButton(
                                text = leverage.text,
                                enabled = leverage.value == state.selectedValue,
                                onClick = {
                                    onLeverageSelected(leverage)
                                }
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        LoadingButton(
            text = buttonText,
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth(),
            status = when {
                // Loading takes priority over enabled: buttonLoading true with buttonEnabled false
                // still gives Loading. The button is Disabled only when both flags are false.
                buttonLoading -> {
                    ButtonStatus.Loading
                }
                buttonEnabled -> {
                    ButtonStatus.Enabled
                }
                else -> {
                    ButtonStatus.Disabled
                }
            }
        )

        // This bottom spacer leaves 40dp below the button at the end of the scroll.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
