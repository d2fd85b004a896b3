package com

import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import java.text.DecimalFormat
import kotlinx.coroutines.launch

/** A callback the screen's parts send their events through (the store's dispatch). */
fun interface FunctionCallback<in T> {
    fun accept(value: T)
}

/** The look of a [WLButton]: its colour. */
open class ButtonStyle(val color: Color, val textColor: Color = Color.White) {
    /** A button in the given background and text colours (the pending order's cancel button). */
    class Custom(background: Color, text: Color) : ButtonStyle(background, text)

    /** The same, under the calendar's countries sheet's name. */
    class Colors(background: Color, text: Color) : ButtonStyle(background, text)

    /** A button's colours in this style's place, as the AI chart analysis sheet asks them (its secondary button). */
    @Composable
    fun colors(containerColor: Color, contentColor: Color): androidx.compose.material3.ButtonColors =
        ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)

    companion object {
        /** The secondary button's look (the AI chart analysis sheet's "see previous"). */
        @JvmField
        val Secondary = ButtonStyle(Color(0xFF5A6270))

        /** A link's look (LinkButton: text only). */
        @JvmField
        val Link = ButtonStyle(Color.Transparent)
    }
}

/** The close button's colours: green (buy colour), red (sell colour). */
val StyleGreen = ButtonStyle(Color(0xFF2E9E5B))
val StyleRed = ButtonStyle(Color(0xFFD64545))
private val StyleNeutral = ButtonStyle(Color(0xFF3D6FD9))

/** An action button: pressable, not, or running (a spinner in place of the text). */
@Composable
fun WLButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, style: ButtonStyle = StyleNeutral, status: ButtonStatus = ButtonStatus.Enabled) {
    Button(
        onClick = { if (status == ButtonStatus.Enabled) onClick() },
        modifier = modifier.testTag(text),
        enabled = status != ButtonStatus.Disabled,
        colors = ButtonDefaults.buttonColors(containerColor = style.color),
    ) {
        if (status == ButtonStatus.Loading) CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
        else Text(text, color = style.textColor)
    }
}

/** The line above the close buttons; [flagged] when nothing was edited. */
@Composable
fun PositionNoticeView(notice: PositionNotice, flagged: Boolean) {
    val (text, color) = when (notice) {
        PositionNotice.Hidden -> return
        is PositionNotice.Info -> notice.text to AppTheme.colors.textPrimaryColor
        is PositionNotice.Error -> notice.text to AppTheme.colors.sellColor
    }
    Text(text, color = color, style = AppTheme.typography.body2, modifier = Modifier.padding(top = 8.dp))
}

/**
 * The close confirmation sheet: the title, the P&L and the volume to close, the current price; confirm, cancel
 * and "close and don't ask again".
 */
@Composable
fun ConfirmBottomSheet(
    isPosition: Boolean,
    isVisible: Boolean,
    isError: Boolean,
    currentPrice: String,
    title: String,
    profit: String,
    volume: String,
    price: String,
    buttonText: String,
    buttonStatus: ButtonStatus,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onDisableConfirmation: () -> Unit,
) = ModalSheet(visible = isVisible, onDismissRequest = onDismiss) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        SheetTitle(title)
        SummaryRow(R.string.app_position_summary_lots, volume)
        SummaryRow(R.string.app_position_settings_confirmation_profit, profit, isMoneyValue = true)
        SummaryRow(R.string.app_position_settings_confirmation_price, price.ifEmpty { currentPrice })
        Spacer(Modifier.height(16.dp))
        WLButton(buttonText, onConfirm, Modifier.fillMaxWidth(), StyleRed, buttonStatus)
        TextButton(onClick = onDisableConfirmation, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.app_bottomsheet_close_position_dont_ask))
        }
        TextButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.app_general_button_cancel)) }
        Spacer(Modifier.height(24.dp))
    }
}

/** The same confirmation as a dialog (on large font scales). */
@Composable
fun CloseConfirmationAlert(visible: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, onDisableConfirmation: () -> Unit) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.app_bottomsheet_close_position_confirmation_button)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.app_general_button_cancel)) } },
        text = { TextButton(onClick = onDisableConfirmation) { Text(stringResource(R.string.app_bottomsheet_close_position_dont_ask)) } },
    )
}

/** A bottom sheet while [isOpen]. */
@Composable
fun DesignSystemSheet(isOpen: Boolean, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    ModalSheet(visible = isOpen, onDismissRequest = onDismiss, content = content)

/** The screen's top bar: the position's title and symbol; back closes (or asks first when there are edits). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PositionSettingsTopBar(
    title: String,
    subtitle: String,
    scrollState: ScrollState,
    callback: FunctionCallback<PositionEvent>,
    model: PositionState.PositionSettingsModel?,
) {
    TopAppBar(
        title = {
            Column {
                Text(title, style = AppTheme.typography.headline3, color = AppTheme.colors.textPrimaryColor)
                if (subtitle.isNotEmpty()) Text(subtitle, style = AppTheme.typography.caption, color = AppTheme.colors.textPrimaryColor)
            }
        },
    )
}

/** The tabs row above the pager. */
@Composable
fun PositionTabRow(selectedTabIndex: Int, tabs: @Composable () -> Unit) = TabRow(selectedTabIndex = selectedTabIndex, tabs = tabs)

/** One tab a page; a tap scrolls the pager to it. */
@Composable
fun PositionTabs(tabs: List<PositionState.Tab>, pagerState: PagerState) {
    val scope = rememberCoroutineScope()
    tabs.forEachIndexed { index, tab ->
        Tab(
            selected = pagerState.currentPage == index,
            onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
            text = { Text(stringResource(tab.titleResId)) },
        )
    }
}

/** A section in [shape] with a title (and its info icon) and, when [checked] is given, a switch that shows or hides [content]. */
@Composable
fun SwitchableSection(
    modifier: Modifier = Modifier,
    title: String,
    titleIcon: (@Composable () -> Unit)? = null,
    shape: Shape = RoundedCornerShape(12.dp),
    checked: Boolean? = null,
    onCheckedChange: (Boolean) -> Unit = {},
    content: @Composable () -> Unit,
) {
    Column(
        modifier
            .fillMaxWidth()
            .background(AppTheme.colors.standardBackgrounds1Color, shape)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, style = AppTheme.typography.body1, color = AppTheme.colors.textPrimaryColor)
            titleIcon?.invoke()
            Spacer(Modifier.weight(1f))
            if (checked != null) Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = Modifier.testTag(title))
        }
        if (checked != false) {
            Spacer(Modifier.height(8.dp))
            content()
        }
    }
}

/** The "i" next to a title. */
@Composable
fun InfoIconButton(onClick: () -> Unit) = IconButton(onClick = onClick) { Text("i", color = AppTheme.colors.accentColor) }

/** One row of the summary: its title, its value at the end. */
@Composable
fun SummaryRow(@StringRes title: Int, value: String, isMoneyValue: Boolean = false) {
    Row(Modifier.fillMaxWidth()) {
        Text(stringResource(title), Modifier.weight(1f), style = AppTheme.typography.body2, color = AppTheme.colors.textPrimaryColor)
        Text(if (isMoneyValue) formatMoney(value) else value, style = AppTheme.typography.body2, color = AppTheme.colors.textPrimaryColor)
    }
}

@Composable
fun DesignSystemDivider(color: Color) = HorizontalDivider(color = color)

/** The load failed: a message and a retry button. */
@Composable
fun ErrorStateContent(modifier: Modifier = Modifier, onRetryClick: () -> Unit) = ErrorState(modifier, onRetryClick)

/** A tablet: the smallest side at least 600 dp. */
@Composable
fun isTablet(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600

/** A money text as shown: a plus before a gain ("$1.20" -> "+$1.20"). */
fun formatMoney(text: String): String = if (text.isNotEmpty() && text[0].isDigit().not() && text[0] != '-' && text[0] != '+') "+$text" else text

/** A level's slider: its value, range and step, and whether the level is on. */
data class LevelSliderState(val value: Float, val min: Float, val max: Float, val step: Float, val enabled: Boolean)

/** A price's format as the inputs show it (the screen makes one of the locale's format). */
operator fun PriceFormatter.invoke(format: DecimalFormat): PriceFormatter = this

/**
 * A take profit or stop loss price input: the price typed (only what [afterSeparatorRegex] accepts, with the
 * instrument's decimals), its error, and the P&L at that price.
 */
@Composable
fun StopLevelInput(
    stopLevels: PositionState.StopLevels?,
    model: PositionState.PositionSettingsModel,
    priceFormatter: PriceFormatter,
    amountFormatter: AmountFormatter,
    callback: FunctionCallback<PositionEvent>,
    afterSeparatorRegex: Regex,
    bringIntoViewRequester: BringIntoViewRequester,
    sliderState: MutableState<LevelSliderState>,
    decimalSeparator: Char,
    isTakeProfit: Boolean,
) {
    val levels = stopLevels ?: return
    val value = if (isTakeProfit) levels.takeProfit else levels.stopLoss
    val error = if (isTakeProfit) levels.takeProfitError else levels.stopLossError
    val pnl = if (isTakeProfit) levels.takeProfitPnl else levels.stopLossPnl
    val label = stringResource(if (isTakeProfit) R.string.app_position_settings_take_profit else R.string.app_position_settings_stop_loss)
    NumberInput(
        value = value,
        label = label,
        error = error,
        regex = afterSeparatorRegex,
        onChange = { callback.accept(if (isTakeProfit) PositionEvent.ChangeTakeProfit(it) else PositionEvent.ChangeStopLoss(it)) },
        onLongClick = { callback.accept(if (isTakeProfit) PositionEvent.TakeProfitLongTapped else PositionEvent.StopLossLongTapped) },
    )
    if (pnl.isNotEmpty() && error.isEmpty()) {
        Text(pnl, style = AppTheme.typography.caption, color = AppTheme.colors.textPrimaryColor)
    }
}

/** The partial close volume input: the volume typed, its error. */
@Composable
fun VolumeInput(
    partialClose: PositionState.PartialClose,
    amountFormatter: AmountFormatter,
    callback: FunctionCallback<PositionEvent>,
    afterSeparatorRegex: Regex,
    decimalSeparator: Char,
) = NumberInput(
    value = partialClose.volumeField.state,
    label = stringResource(R.string.app_position_settings_volume_value),
    error = partialClose.error.orEmpty(),
    regex = afterSeparatorRegex,
    onChange = { callback.accept(PositionEvent.ChangeVolume(it)) },
    onLongClick = { callback.accept(PositionEvent.VolumeLongTapped) },
)

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
private fun NumberInput(value: TextFieldValue, label: String, error: String, regex: Regex, onChange: (TextFieldValue) -> Unit, onLongClick: () -> Unit) {
    Column {
        OutlinedTextField(
            value = value,
            onValueChange = { if (it.text.isEmpty() || regex.matches(it.text)) onChange(it) },
            label = { Text(label) },
            isError = error.isNotEmpty(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("$label input")
                .combinedClickable(onClick = {}, onLongClick = onLongClick),
        )
        if (error.isNotEmpty()) Text(error, color = AppTheme.colors.sellColor, style = AppTheme.typography.caption)
    }
}

/** The position destinations' screen (PositionDestination, PositionBottomSheetDestination): PositionSettingsScreen. */
@Composable
fun PositionScreen(positionId: Long, symbol: String, isBottomSheet: Boolean) = PositionSettingsScreen(positionId, symbol, isBottomSheet)
