package com

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A notice's colour and icon (the promo code sheet's verification notice). */
typealias InformerStyle = TextColorStyle

/** The colours of a LoadingButton: `LoadingButtonDefaults.colors(containerColor, contentColor)`. */
typealias LoadingButtonDefaults = ButtonColorPair

/** The small right chevron of a notice's button. */
val AppIcons.chevronRight16: FbsIcon
    get() = FbsIcons.ChevronRight24

/** A notice: [text] in [style], with a link [buttonText] that runs [onButtonClick]. */
@Composable
internal fun MessageText(text: String, style: TextColorStyle, buttonText: String, onButtonClick: () -> Unit, modifier: Modifier = Modifier) =
    MessageText(text = text, modifier = modifier, style = style, tag = buttonText, onClick = onButtonClick)

/** [text] with its [links] (LinkText under the promo code sheet's names). */
@Composable
fun LinkedText(text: String, links: List<TextLink>, style: TextStyle, modifier: Modifier = Modifier) =
    LinkText(text = text, annotationArguments = links, spanStyle = style, modifier = modifier)

/** One step of "how the promo code works": a dot and the step's [text]. */
@Composable
fun PromoCodeStep(text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.size(6.dp).background(AppTheme.colors.textAccent, CircleShape))
        AppText(text = text, modifier = Modifier.padding(start = 8.dp), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
    }
}

@Composable
fun PromoCodeStep(@StringRes text: Int) = PromoCodeStep(stringResource(text))

/** A confirmation asked before an action: hidden until `show()`; confirming runs [onConfirm], cancelling only closes it. */
@Composable
fun rememberConfirmationBottomSheet(title: String, confirmText: String, cancelText: String, onConfirm: () -> Unit): SettingsComponents.SettingsDialog =
    SettingsComponents.rememberSettingsDialog(title = title, description = "", buttonText = confirmText, cancelText = cancelText, onConfirm = onConfirm)
