package com

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/** The brand's accent colour, for art drawn outside the theme. */
val Accent = Color(0xFF1F6FEB)

/** The alert icons of the UI kit. */
object AlertIcons {
    @DrawableRes
    val Default: Int = R.drawable.ic_fbs_warning_attention
}

/** An icon's painter. */
@Composable
fun iconOf(@DrawableRes icon: Int): Painter = painterResource(icon)

/** A labelled field's colours: its text and the icon before it. */
class LabelledFieldStyle(val textColor: Color, val pointerIcon: Painter)

/** A line of text after its icon, in the style's colour. */
@Composable
fun LabelledField(text: String, modifier: Modifier = Modifier, textColorStyle: LabelledFieldStyle) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(textColorStyle.pointerIcon, contentDescription = null, tint = textColorStyle.textColor, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text(text = text, color = textColorStyle.textColor, style = AppTheme.typography.body)
    }
}

/** A settings row: its title and a chevron; a tap runs [onClick]. */
@Composable
fun SettingsItem(title: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, modifier = Modifier.weight(1f), color = AppTheme.colors.accent, style = AppTheme.typography.body)
        Text(text = "\u203A", color = AppTheme.colors.contentSecondary, style = AppTheme.typography.title)
    }
}

/** A screen's title bar: the title alone. */
@Composable
fun TitleWithContent(title: String) = TopBar(title = title)

/** An information sheet: title, text and a button that closes it; [show] opens it. */
class InfoBottomSheetState {
    var visible by mutableStateOf(false)

    fun show() {
        visible = true
    }
}

/** Remembers an information sheet and shows it while it is open. */
@Composable
fun rememberInfoBottomSheetState(title: String, button: String, text: AnnotatedString): InfoBottomSheetState {
    val state = remember { InfoBottomSheetState() }
    ModalSheet(visible = state.visible, onFinished = { state.visible = false }) {
        Column(Modifier.padding(16.dp)) {
            SheetTitle(title)
            Text(text = text, color = AppTheme.colors.contentPrimary, style = AppTheme.typography.body)
            Spacer(Modifier.height(16.dp))
            LoadingButton(text = button, onClick = { state.visible = false }, modifier = Modifier.fillMaxWidth())
        }
    }
    return state
}

/** A bottom sheet with [content] while [visible]; [onFinished] once it is swiped or tapped away. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheet(visible: Boolean, onFinished: () -> Unit, content: @Composable () -> Unit) {
    if (visible) {
        ModalBottomSheet(onDismissRequest = onFinished, containerColor = AppTheme.colors.background) { content() }
    }
}

/** Asks whether to leave the verification: stay ([onCancel]) or leave ([onConfirm]). */
@Composable
fun ExitConfirmation(onCancel: () -> Unit, onConfirm: () -> Unit) {
    Column(Modifier.padding(16.dp).testTag("exitConfirmation")) {
        SheetTitle(stringResource(R.string.app_verification_exit_title))
        LoadingButton(text = stringResource(R.string.app_verification_exit_confirm), onClick = onConfirm, modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        AppTextButton(text = stringResource(R.string.app_verification_exit_cancel), onClick = onCancel, modifier = Modifier.fillMaxWidth())
    }
}

/** The tile that adds a document page. */
@Composable
fun AddDocumentButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(72.dp)
            .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .testTag("addDocument"),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = "+", color = AppTheme.colors.accent, style = AppTheme.typography.headline)
    }
}

/** An added document page ([item]'s file name) with a tap that takes it off; [icon] and [label] replace the defaults. */
@Composable
fun RemoveOptionButton(item: Uri, icon: Painter?, label: String?, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .width(72.dp)
            .background(AppTheme.colors.surfaceSecondary, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        if (icon != null) Icon(icon, contentDescription = null, tint = AppTheme.colors.contentPrimary)
        Text(text = label ?: (item.lastPathSegment ?: item.toString()), maxLines = 1, color = AppTheme.colors.contentPrimary, style = AppTheme.typography.caption)
        Text(text = "\u2715", color = AppTheme.colors.negative, style = AppTheme.typography.caption)
    }
}

/** An action button's text and container colours. */
fun ButtonColors(textColor: Color, background: Color): ButtonColors = ButtonColors.Custom(background, textColor)
