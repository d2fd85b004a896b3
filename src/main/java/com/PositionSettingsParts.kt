package com

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.InstrumentState.Loaded
import com.pellaza.pa.markets.R
import java.math.BigDecimal
import kotlinx.coroutines.launch

/*
 * The order section's parts (PositionSettingsSection.kt) that no first-commit file holds, in their plainest form.
 */

/** The order section's name of [SwitchableSection] ([infoIcon] is its title's icon). */
@Composable
fun SettingsSection(
    modifier: Modifier = Modifier,
    title: String,
    infoIcon: (@Composable () -> Unit)? = null,
    shape: Shape = SectionDefaults.shape,
    checked: Boolean? = null,
    onCheckedChange: (Boolean) -> Unit = {},
    content: @Composable () -> Unit,
) = SwitchableSection(modifier, title, infoIcon, shape, checked, onCheckedChange, content)

object SectionDefaults {
    val shape: Shape = RoundedCornerShape(12.dp)
}

/** Pips are typed as whole numbers: shown as typed, as the decimals. */
typealias PipsVisualTransformation = DecimalVisualTransformation

/** A hint under a field (none when [text] is null). */
class HintText(val text: AnnotatedString?)

/** A number field with its step down and up buttons, the hint and the error under it; [onFocus] when it takes focus. */
@Composable
fun NumberInputField(
    state: TextFieldValue,
    transformation: VisualTransformation,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    hint: HintText,
    error: String,
    onFocus: suspend () -> Unit,
) = Column {
    val scope = rememberCoroutineScope()
    Row(verticalAlignment = Alignment.CenterVertically) {
        OutlinedButton(onClick = onDecrease) { Text("-") }
        OutlinedTextField(
            value = state,
            onValueChange = { onValueChange(it.text) },
            singleLine = true,
            isError = error.isNotEmpty(),
            visualTransformation = transformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp).onFocusChanged { if (it.isFocused) scope.launch { onFocus() } },
        )
        OutlinedButton(onClick = onIncrease) { Text("+") }
    }
    hint.text?.let { Text(it, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption) }
    if (error.isNotEmpty()) Text(error, color = AppTheme.colors.sell, style = AppTheme.typography.caption)
}

/**
 * A field's typed text: text with a '.' or ',' goes to [withSeparator] (which makes it the locale's separator), other
 * text to [plain].
 */
@Composable
fun rememberNumberInput(withSeparator: (String) -> Unit, plain: (String) -> Unit): (String) -> Unit =
    remember(withSeparator, plain) { { text -> if (text.contains('.') || text.contains(',')) withSeparator(text) else plain(text) } }

/** What a level means: typed [value], its [price] (the check's answer), the [profit] there, the side's price, on or off. */
data class LevelPreview(val value: Float, val price: BigDecimal?, val profit: String, val currentPrice: BigDecimal, val isActive: Boolean)

/**
 * A take profit / stop loss field: the number field, the units it can be typed in (when more than the price is
 * offered), and for a level in pips or percent its price, which a tap takes as the level.
 */
@Composable
fun LevelInput(
    field: TextFieldValue,
    preview: LevelPreview,
    error: String,
    hint: HintText,
    transformation: VisualTransformation,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
    onValueChange: (String) -> Unit,
    onUnitSelected: (LevelOption) -> Unit,
    onDone: () -> Unit,
    onPriceSelected: (BigDecimal) -> Unit,
    onFocus: suspend () -> Unit,
    unit: TpSlValueType,
    units: List<LevelOption>,
    isUnitSelectable: Boolean,
) = Column {
    NumberInputField(field, transformation, onDecrease, onIncrease, onValueChange, onDone, hint, error, onFocus)
    if (isUnitSelectable) {
        Row {
            units.forEach { option ->
                FilterChip(
                    selected = option.unit == unit,
                    onClick = { onUnitSelected(option) },
                    enabled = !option.isDisabled,
                    label = { Text(option.unit.name) },
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
        }
    }
    val price = preview.price
    if (preview.isActive && price != null && unit != TpSlValueType.PRICE) {
        TextButton(onClick = { onPriceSelected(price) }) { Text(price.toPlainString()) }
    }
}

/** The instrument's trading status above the order button (closed or limited; nothing while it trades). */
@Composable
fun MarketStatusBanner(status: MarketStatus) = TradingStatusBanner(status, false)

/** The open market's warning: when it closes within the hour. */
val MarketStatus.Open.warning: String? get() = closesIn

/** Whether a new order can be placed on either side: the market open (with limits only closing is possible). */
fun MarketStatus.isBuyAvailable(): Boolean = isOpen()

fun MarketStatus.isSellAvailable(): Boolean = isOpen()

object AppButtonDefaults {
    fun Colors(container: Color, content: Color): ButtonColors = ButtonColors.Custom(container, content)

    object Style {
        /** The dialogs' buttons ask for the small size: the app's buttons have one size. */
        enum class Size { Small }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun isKeyboardVisible(): Boolean = WindowInsets.isImeVisible

/** A section's title ([level] 0: the top one). */
@Composable
fun SectionTitle(@StringRes titleRes: Int, level: Int) = Text(
    stringResource(titleRes),
    color = AppTheme.colors.textPrimary,
    style = if (level == 0) AppTheme.typography.title else AppTheme.typography.body,
)

/** A side's button (Sell / Buy): filled while [isSelected]. */
@Composable
fun SideButton(text: String, isSelected: Boolean, onClick: () -> Unit, icon: AppIcon?, isDisabled: Boolean) = FilterChip(
    selected = isSelected,
    onClick = onClick,
    enabled = !isDisabled,
    label = { Text(text) },
    leadingIcon = icon?.let { { it.Render() } },
)

val AppIcons.info: AppIcon get() = AppIcon(R.drawable.ic_info_20)

/** A quote's text with the instrument's digits. */
val Loaded.PriceQuoteValue.text: String get() = priceText

val ExpirationDateTime.date: String get() = day
val ExpirationDateTime.dateMillis: Long get() = timeMillis

/** A take profit / stop loss of the order form: shown while on, the typed text, the check's summary as its hint. */
val Loaded.LevelInput.isVisible: Boolean get() = isChecked
val Loaded.LevelInput.field: TextFieldValue get() = value
val Loaded.LevelInput.hint: AnnotatedString? get() = estimateCurrency.takeIf { it.isNotEmpty() }?.let(::AnnotatedString)

/** The units a level can be typed in. */
val LevelSettings.units: List<LevelOption> get() = options
