package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.pellaza.pa.markets.R
import com.pellaza.uikit.utils.tinted

/** The address screen's title (its top bar). */
val addressTitleContent: @Composable () -> Unit = {
    Text(stringResource(R.string.app_profile_and_security_screen_address_title))
}

/** The info sign (an informative notice's icon). */
val FbsIcons.warningInfo: FbsIcon by IconDelegate {
    painterResource(R.drawable.ic_fbs_warning_info).tinted(tint = AppTheme.colors.iconInfo)
}

/** The labelled field as the address form calls it: [helperText] is the error under it. */
@Composable
fun ExpandableField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    helperText: String,
    imeAction: ImeAction,
) = ExpandableField(
    value = value,
    onValueChanged = onValueChange,
    modifier = modifier,
    labelName = label,
    supportingText = helperText,
    imeAction = imeAction,
)

/** A notice as the address form calls it ([textColorStyle] = its colour and icon). */
@Composable
internal fun MessageText(text: String, textColorStyle: TextColorStyle, modifier: Modifier = Modifier) =
    MessageText(text = text, modifier = modifier, style = textColorStyle)
