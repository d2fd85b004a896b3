/*
 * Builds the price-alert setup screen in Compose from a PriceAlertViewState. AlertSheetContent
 * stacks the title, PriceInputSection and an optional loading overlay, and also shows a
 * BottomSheet whose body, AlertTypeSection, is chosen by the ordinal of
 * viewState.bottomSheet.type. Every user action except the set button is sent as a
 * CreateAlertEvent through onClickHandler.accept. Nothing here changes the state, so a selection,
 * typed text or sheet visibility changes on screen only once the caller passes a new viewState.
 * The pickers share toggleButton and keep their chosen entry scrolled into view with a keyed
 * LaunchedEffect.
 */
package com.dorledor.feature.priceAlerts.createAlert

import androidx.annotation.StringRes
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.AlertInfoRow
import com.AppTheme
import com.BottomSheet
import com.CallToActionButton
import com.CreateAlertEvent
import com.DecimalVisualTransformation
import com.FbsIcons as Icons
import com.InputField
import com.LoadingIndicator
import com.PriceAlertType
import com.PriceAlertViewState
import com.RepeatType
import com.SheetTitle
import com.TTL
import com.Timeframe
import com.check
import com.defaultDecimalFormat
import com.pellaza.pa.markets.R
import com.formatDecimal
import com.info
import com.isOneOf

import java.math.BigDecimal

import kotlinx.collections.immutable.persistentListOf

/**
 * Shows a caption and one toggle per Timeframe entry, in enum order, highlighting the entry equal
 * to viewState.timeFrame; tapping a toggle only sends TimeframeSelected.
 */
@Composable
fun Timeframes(viewState: PriceAlertViewState, onClickHandler: ObserverFunctionAdapter) {
    Column {
        Spacer(modifier = Modifier.size(18.dp))
        Text(
            text = stringResource(R.string.app_chart_bottomsheet_timeframe_title),
            modifier = Modifier.padding(start = 18.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.textSmall,
        )
        Spacer(modifier = Modifier.size(10.dp))
        val listState = rememberLazyListState()
        // indexOf gives -1 when viewState.timeFrame matches no entry, and the guard below then
        // skips scrolling.
        val selectedIndex = Timeframe.entries.indexOf(viewState.timeFrame)
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(Timeframe.entries) { timeframe ->
                toggleButton(
                    titleResId = timeframe.label,
                    onClick = { onClickHandler.accept(CreateAlertEvent.TimeframeSelected(timeframe)) },
                    isSelected = timeframe == viewState.timeFrame,
                )
            }
        }
        val density = LocalDensity.current
        // Keeps the selected timeframe scrolled into view
        LaunchedEffect(selectedIndex) {
            if (selectedIndex >= 0) {
                // The negative offset, 16dp converted to pixels, stops the chosen toggle 16dp in
                // from the row start; at density 2.0 that is -32 px. The effect is keyed on
                // selectedIndex, so it restarts only when the selection changes, cancelling any
                // scroll still running.
                listState.animateScrollToItem(selectedIndex, -with(density) { 16.dp.roundToPx() })
            }
        }
    }
}

/**
 * Same toggle row as Timeframes but for PriceAlertType, with no caption or wrapping Column, so its
 * Spacer and LazyRow land directly in the caller's layout, here the Column of PriceInputSection.
 */
@Composable
fun TypeSelector(viewState: PriceAlertViewState, onClickHandler: ObserverFunctionAdapter) {
    Spacer(modifier = Modifier.size(10.dp))
    val listState = rememberLazyListState()
    val selectedIndex = PriceAlertType.entries.indexOf(viewState.type)
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(PriceAlertType.entries) { type ->
            toggleButton(
                titleResId = type.title,
                onClick = { onClickHandler.accept(CreateAlertEvent.TypeSelected(type)) },
                isSelected = type == viewState.type,
            )
        }
    }
    val density = LocalDensity.current
    // Keeps the selected alert type scrolled into view
    LaunchedEffect(selectedIndex) {
        if (selectedIndex >= 0) {
            listState.animateScrollToItem(selectedIndex, -with(density) { 16.dp.roundToPx() })
        }
    }
}

/**
 * Read-only legend listing every PriceAlertType with its icon, title and description. It takes no
 * handler, so its rows react to no taps. AlertTypeSection shows it for bottom-sheet ordinal 0.
 */
@Composable
fun priceChangeDescriptions() {
    PriceAlertType.entries.forEach { type ->
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
        ) {
            // A null contentDescription makes accessibility services skip the icon and read only
            // the title text.
            Icon(
                painter = painterResource(type.icon),
                contentDescription = null,
                tint = AppTheme.colors.accentPrimary,
            )
            Spacer(modifier = Modifier.size(12.dp))
            Column(modifier = Modifier.fillMaxWidth().align(Alignment.CenterVertically)) {
                Text(
                    text = stringResource(type.title),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.textMedium,
                )
                Text(
                    text = stringResource(type.description),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.textSmall,
                )
            }
        }
    }
}

/**
 * The Column and the BottomSheet are emitted into the caller's layout as siblings. The sheet's
 * visibility comes only from viewState.bottomSheet.isVisible.
 */
@Composable
fun AlertSheetContent(
    viewState: PriceAlertViewState,
    currentBidPrice: BigDecimal,
    onClickHandler: ObserverFunctionAdapter,
    onSetAlertClick: () -> Unit,
) {
    Column {
        SheetTitle(
            title = stringResource(R.string.app_price_alert_setup_bottomsheet_main_title, viewState.symbolDisplayName),
            startPadding = 16.dp,
        )
        Spacer(modifier = Modifier.size(6.dp))
        // The Box lets LoadingOverlay sit on top of PriceInputSection, because it is drawn after
        // it, and size itself to that section.
        Box {
            PriceInputSection(
                viewState = viewState,
                currentBidPrice = currentBidPrice,
                onClickHandler = onClickHandler,
                onSetAlertClick = onSetAlertClick,
            )
            if (viewState.isLoading) {
                LoadingOverlay()
            }
        }
    }
    // Dismissal is only reported as BottomSheetDismissed; isVisible is never changed here.
    BottomSheet(
        isVisible = viewState.bottomSheet.isVisible,
        onDismissRequest = { onClickHandler.accept(CreateAlertEvent.BottomSheetDismissed) },
        content = { AlertTypeSection(viewState = viewState, onClickHandler = onClickHandler) },
    )
}

/**
 * Main form, from top to bottom: condition label with info button, type picker, timeframe picker,
 * price field, expiry and repeat rows, set button and limit notice. Every control reads viewState
 * and reports through onClickHandler, except the set button, which calls onSetAlertClick.
 */
@Composable
fun PriceInputSection(
    viewState: PriceAlertViewState,
    currentBidPrice: BigDecimal,
    onClickHandler: ObserverFunctionAdapter,
    onSetAlertClick: () -> Unit,
) {
    Column {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.size(2.dp))
            Text(
                text = stringResource(R.string.app_price_alert_setup_bottomsheet_condition_title),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.textSmall,
            )
            Icons.info.Icon(
                modifier = Modifier
                    .clickable(onClick = { onClickHandler.accept(CreateAlertEvent.ConditionInfoClick) })
                    .padding(4.dp),
            )
        }
        TypeSelector(viewState = viewState, onClickHandler = onClickHandler)
        val input = viewState.input
        // Timeframes collapse for PRICE_CROSSING and show for every other type, expanding or
        // shrinking over 350 ms while fading, so the fields below slide rather than jump.
        androidx.compose.animation.AnimatedVisibility(
            visible = viewState.type != PriceAlertType.PRICE_CROSSING,
            enter = expandVertically(tween(350)) + fadeIn(),
            exit = shrinkVertically(tween(350)) + fadeOut(),
        ) {
            Timeframes(viewState = viewState, onClickHandler = onClickHandler)
        }
        Spacer(modifier = Modifier.size(24.dp))
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(color = AppTheme.colors.backgroundSecondary, shape = RectangleShape)
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 12.dp,
                ),
        ) {
            // PRICE_CROSSING and the two candle-closing types label the field as a bid price;
            // every other type labels it as a price change.
            val title = if (viewState.type.isOneOf(
                    PriceAlertType.PRICE_CROSSING,
                    PriceAlertType.CANDLE_CLOSING_ABOVE,
                    PriceAlertType.CANDLE_CLOSING_BELOW,
                )
            ) {
                stringResource(R.string.app_price_alert_setup_bottomsheet_bid_price)
            } else {
                stringResource(R.string.app_price_alert_setup_bottomsheet_price_change)
            }
            // remember without keys keeps the separator read from defaultDecimalFormat's symbols
            // on first composition.
            val separator = remember { defaultDecimalFormat.decimalFormatSymbols.decimalSeparator }
            val maxDecimalPlaces = input.maxDecimalPlaces
            // Digits, optionally followed by the locale separator and up to maxDecimalPlaces digits
            val regex = remember(maxDecimalPlaces) {
                // The separator is backslash-escaped, so '.' matches only itself. With '.' and
                // maxDecimalPlaces 2, the inputs "", "12", ".5" and "12.34" match, while "12.345"
                // and "1,2" fail. A new maxDecimalPlaces rebuilds the pattern through the remember
                // key.
                Regex("^\\d*(\\$separator\\d{0,$maxDecimalPlaces})?$")
            }
            val value = input.value
            // Also remembered without keys, so it keeps the format it was built with while this
            // composable stays in composition.
            val visualTransformation = remember { DecimalVisualTransformation(defaultDecimalFormat) }
            val hint = stringResource(input.hint.label)
            // The current bid is formatted by formatDecimal with the same maxDecimalPlaces that
            // limits the typed input.
            val supportingText = AnnotatedString(
                stringResource(
                    R.string.app_price_alert_setup_bottomsheet_current_bid_price,
                    formatDecimal(currentBidPrice, maxDecimalPlaces, 2),
                ),
            )
            // The field shows only input.value from the state. onValueChange sends the new text
            // together with the separator and regex in InputChanged, so typed characters appear
            // only after the caller stores an accepted value.
            InputField(
                value = value,
                visualTransformation = visualTransformation,
                onFocus = { onClickHandler.accept(CreateAlertEvent.InputFocused) },
                onClear = { onClickHandler.accept(CreateAlertEvent.InputCleared) },
                onValueChange = { newValue ->
                    onClickHandler.accept(CreateAlertEvent.InputChanged(newValue, separator, regex))
                },
                onImeAction = { onClickHandler.accept(CreateAlertEvent.InputFinished) },
                supportingText = supportingText,
                placeholder = hint,
                label = title,
                onShown = { onClickHandler.accept(CreateAlertEvent.InputShown) },
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        // Shows the current TTL's label; tapping sends ExpiresInClick and nothing else.
        AlertInfoRow(
            stringResource(R.string.app_price_alert_setup_expires_in_info_title),
            Modifier.padding(start = 20.dp, end = 16.dp),
            stringResource(viewState.expiresIn.label),
            painterResource(R.drawable.ic_arrow_down_16),
            false,
            { onClickHandler.accept(CreateAlertEvent.ExpiresInClick) },
        )
        Spacer(modifier = Modifier.size(8.dp))
        // Same row for the repeat setting, showing viewState.repeat's label and sending
        // RepeatClick.
        AlertInfoRow(
            stringResource(R.string.app_price_alert_setup_repeat_info_title),
            Modifier.padding(start = 20.dp, end = 16.dp),
            stringResource(viewState.repeat.label),
            painterResource(R.drawable.ic_arrow_down_16),
            false,
            { onClickHandler.accept(CreateAlertEvent.RepeatClick) },
        )
        Spacer(modifier = Modifier.size(12.dp))
        // Its spinner follows isLoadingButton, a flag separate from isLoading, which drives the
        // full-section overlay.
        CallToActionButton(
            text = stringResource(R.string.app_price_alert_setup_bottomsheet_set_button),
            onClick = onSetAlertClick,
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            isLoading = viewState.isLoadingButton,
        )
        Spacer(modifier = Modifier.size(12.dp))
        val alertsLimit = viewState.alertsLimit
        // The notice naming maxCount appears only when isReached is true; the button above is
        // shown in both cases.
        if (alertsLimit.isReached) {
            Text(
                text = stringResource(
                    R.string.app_price_alert_list_limit_reached_subline,
                    alertsLimit.maxCount,
                ),
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.textSmall,
            )
        }
        Spacer(modifier = Modifier.size(24.dp))
    }
}

/**
 * Both whens switch on the ordinal of viewState.bottomSheet.type: 0 gives the condition legend, 1
 * the expiry list and 2 the repeat list, and any other ordinal throws
 * NoWhenBranchMatchedException. The mapping rests on that enum's declaration order, and the two
 * whens must stay in step when entries change.
 */
@Composable
fun AlertTypeSection(
    viewState: PriceAlertViewState,
    onClickHandler: ObserverFunctionAdapter,
) {
    val title = when (viewState.bottomSheet.type.ordinal) {
        0 -> stringResource(R.string.app_price_alert_setup_bottomsheet_condition_title)
        1 -> stringResource(R.string.app_price_alert_setup_expires_in_info_title)
        2 -> stringResource(R.string.app_price_alert_setup_repeat_info_title)
        else -> throw NoWhenBranchMatchedException()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
    ) {
        SheetTitle(
            title = title,
            startPadding = 16.dp,
            bottomPadding = 20.dp,
        )
        when (viewState.bottomSheet.type.ordinal) {
            0 -> priceChangeDescriptions()
            1 -> expireDescriptions(selected = viewState.expiresIn, onClickHandler = onClickHandler)
            // The repeat list depends on the current alert type as well as the chosen repeat.
            2 -> alertOptionsList(
                alertType = viewState.type,
                repeat = viewState.repeat,
                onClickHandler = onClickHandler,
            )
            else -> throw NoWhenBranchMatchedException()
        }
        Spacer(modifier = Modifier.size(24.dp))
    }
}

/**
 * One tappable row per TTL entry, in enum order. The row equal to selected gets a check icon, and
 * a tap sends ExpiresInSelected for that entry.
 */
@Composable
fun expireDescriptions(selected: TTL, onClickHandler: ObserverFunctionAdapter) {
    TTL.entries.forEachIndexed { index, item ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { onClickHandler.accept(CreateAlertEvent.ExpiresInSelected(item)) })
                .padding(start = 16.dp, top = 11.dp, end = 16.dp, bottom = 11.dp),
        ) {
            Text(
                text = stringResource(item.label),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.textMedium,
            )
            if (item == selected) {
                Spacer(modifier = Modifier.size(8.dp))
                Icons.check.Icon()
            }
        }
        // Spacers go only between rows: with 4 entries, indexes 0 to 2 add one each and index 3
        // adds none.
        if (index != TTL.entries.size - 1) {
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}

/**
 * Needs BoxScope for matchParentSize, so it fills the Box around PriceInputSection without making
 * that Box larger, and centres LoadingIndicator over it.
 */
@Composable
fun BoxScope.LoadingOverlay() {
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(color = AppTheme.colors.overlay, shape = RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        LoadingIndicator()
    }
}

/**
 * A selected button gets a 2dp accent border, accent text and semibold weight. An unselected one
 * gets a 1dp border in the border colour and primary text, and every button is at least 62dp wide
 * and 44dp tall.
 */
@Composable
fun toggleButton(@StringRes titleResId: Int, onClick: () -> Unit, isSelected: Boolean) {
    val (borderWidth, borderColor, textColor) = if (isSelected) {
        Triple(2.dp, AppTheme.colors.accentPrimary, AppTheme.colors.accentPrimary)
    } else {
        Triple(1.dp, AppTheme.colors.border, AppTheme.colors.textPrimary)
    }
    Box(
        modifier = Modifier
            .widthIn(min = 62.dp)
            .heightIn(min = 44.dp)
            .border(borderWidth, borderColor, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        val style = if (isSelected) {
            AppTheme.typography.textSmall.copy(fontWeight = FontWeight.SemiBold)
        } else {
            AppTheme.typography.textSmall
        }
        Text(
            text = stringResource(titleResId),
            color = textColor,
            textAlign = TextAlign.Center,
            style = style,
        )
    }
}

/**
 * Lists the options that PriceAlertType.repeatOptions holds for alertType and checks the one whose
 * repeat equals the current value. A tap sends RepeatOptionSelected with the whole option.
 */
@Composable
fun alertOptionsList(
    alertType: PriceAlertType,
    repeat: RepeatType,
    onClickHandler: ObserverFunctionAdapter,
) {
    // An alert type with no entry in the map falls back to an empty list, so the sheet shows only
    // its title and bottom spacer.
    val options = PriceAlertType.repeatOptions[alertType] ?: persistentListOf()
    options.forEachIndexed { index, option ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { onClickHandler.accept(CreateAlertEvent.RepeatOptionSelected(option)) })
                .padding(horizontal = 16.dp, vertical = 11.dp),
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(option.title),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.textMedium,
                )
                Text(
                    text = stringResource(option.description),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.textSmall,
                )
            }
            if (option.repeat == repeat) {
                Spacer(modifier = Modifier.size(8.dp))
                Icons.check.Icon()
            }
        }
        // As in expireDescriptions, the 8dp gap goes between options but not after the last one.
        if (index != options.size - 1) {
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}
