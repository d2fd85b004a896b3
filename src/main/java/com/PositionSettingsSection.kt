/*
 * Builds the order-entry screen for one position: a scrolling settings column (optional side
 * selector with the current quote, volume, pending price with expiration date and time,
 * take-profit and stop-loss), a bottom order button, and the expiration date and time picker
 * dialogs. Order edits become PositionSettingsContract events sent through the single
 * eventHandler, and what the fields show comes back only through the next State passed in. Typed
 * numbers are filtered by regexes built from the instrument's digits before any change event is
 * sent. The only local UI state is the pair of picker-visibility flags, created in
 * PositionSettingsScreen and passed down so that taps inside the column open dialogs composed at
 * screen level. isSmartTrading picks between an overlay layout and a stacked layout and is
 * forwarded in the Done and PlaceOrderClicked events.
 */
package com

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.PositionSettingsContract.Event
import com.PositionSettingsContract.State
import com.InstrumentState.Loaded.OrderSide
import com.PositionSettingsContract.State.PositionState
import com.pellaza.pa.markets.R
import com.ExpirationTimeDialog as ExpirationTimePickerDialog
import com.isLargeFontScale as isCompactLayout
import java.util.concurrent.TimeUnit

/**
 * Renders the editable settings column. Side, pending flag and field states are read from
 * position, while quotes, levels and unit options come from state. Beyond the remembered regexes,
 * transformations, requesters and level previews, the only state it writes is the two passed-in
 * picker flags.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PositionSettingsContent(
    modifier: Modifier,
    position: PositionState,
    state: State,
    eventHandler: EventHandler2<Any>,
    isSideFixed: Boolean,
    isDatePickerVisible: MutableState<Boolean>,
    isTimePickerVisible: MutableState<Boolean>,
    isSmartTrading: Boolean,
    showTitle: Boolean = false,
) {
    val volumeDigits = position.volumeDigits
    val isPending = position.isPending
    val side = position.side
    // priceDigits is turned into an Int so it can be spliced into the regex quantifier below and
    // passed along in the unit and price-pick events.
    val priceDigits = position.instrument.digits.toInt()
    // remember has no key here, so the separator is read once from the shared formatter; both
    // regexes and every input normalizer use it.
    val separator = remember { NumberFormats.decimalFormat.decimalFormatSymbols.decimalSeparator }
    // Accepts optional digits, then optionally the escaped separator and at most priceDigits
    // fraction digits. With priceDigits 5 and '.', "1.23456" matches and "1.234567" fails, while
    // "", "12" and "1." all match, so half-typed values pass. Rebuilt only when priceDigits
    // changes.
    val priceRegex = remember(priceDigits) {
        Regex("^\\d*(\\" + separator + "\\d{0," + priceDigits + "})?$")
    }
    // Same pattern shaped by volumeDigits: with volumeDigits 2, "0.01" passes and "0.001" fails,
    // and a failing text sends no VolumeChanged event.
    val volumeRegex = remember(volumeDigits) {
        Regex("^\\d*(\\" + separator + "\\d{0," + volumeDigits + "})?$")
    }
    // Created once and shared; each level field picks one of the two according to its selected
    // unit.
    val decimalTransformation = remember { DecimalVisualTransformation(NumberFormats.decimalFormat) }
    val pipsTransformation = remember { PipsVisualTransformation(NumberFormats.decimalFormat) }

    Column(modifier = modifier) {
        // Title and description appear only when showTitle is true, which PositionSettingsScreen
        // sets just in the smart-trading layout.
        if (showTitle) {
            SectionTitle(titleRes = R.string.app_smart_trading_place_order_title, level = 0)
            AppText(
                text = stringResource(R.string.app_smart_trading_place_order_description),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.caption,
            )
            Spacer(Modifier.height(14.dp))
        }

        // Hidden when the side is fixed. Otherwise it shows the quote for the current side beside
        // Sell and Buy buttons that each send SideSelected; the highlighted button follows
        // position.side from the next state.
        if (!isSideFixed) {
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppTheme.colors.surface, RectangleShape)
                    .padding(20.dp),
            ) {
                Column(modifier = Modifier) {
                    AppText(
                        text = if (side == OrderSide.SELL) state.sellQuote.text else state.buyQuote.text,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.headline,
                    )
                    Spacer(Modifier.height(4.dp))
                    AppText(
                        text = stringResource(R.string.app_position_summary_current_price),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption,
                    )
                }
                // The weighted spacer pushes both side buttons to the row's end.
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.width(8.dp))
                SideButton(
                    stringResource(R.string.app_general_sell_button),
                    side == OrderSide.SELL,
                    { eventHandler(Event.SideSelected(OrderSide.SELL)) },
                    null,
                    false,
                )
                Spacer(Modifier.width(8.dp))
                SideButton(
                    stringResource(R.string.app_general_buy_button),
                    side == OrderSide.BUY,
                    { eventHandler(Event.SideSelected(OrderSide.BUY)) },
                    null,
                    false,
                )
            }
        }

        // Each section has its own requester attached to its modifier, and the field's onFocus
        // asks it to bring that section into view inside the scrolling parent.
        val volumeRequester = remember { BringIntoViewRequester() }
        Spacer(Modifier.height(10.dp))
        SettingsSection(
            modifier = Modifier
                .heightIn(min = 54.dp)
                .testTag("VolumeLargeLineItem")
                .bringIntoViewRequester(volumeRequester),
            title = stringResource(R.string.app_position_settings_volume_value),
        ) {
            // rememberNumberInput gets two handlers: the first rewrites both '.' and ',' to the
            // local separator before checking volumeRegex, the second checks the text unchanged.
            // Only text that matches is sent as VolumeChanged.
            NumberInputField(
                state = position.volumeField,
                transformation = decimalTransformation,
                onDecrease = { eventHandler(Event.VolumeDecreased) },
                onIncrease = { eventHandler(Event.VolumeIncreased) },
                onValueChange = rememberNumberInput(
                    { text: String ->
                        val normalized = text.replace('.', separator).replace(',', separator)
                        // With separator ',': "0.25" becomes "0,25", matches a two-digit
                        // volumeRegex and is sent; "0.255" is normalized, fails and is dropped.
                        if (volumeRegex.matches(normalized)) eventHandler(Event.VolumeChanged(normalized))
                    },
                    { text: String ->
                        if (volumeRegex.matches(text)) eventHandler(Event.VolumeChanged(text))
                    },
                ),
                onDone = { eventHandler(Event.VolumeDone(isSmartTrading)) },
                hint = position.volumeHint,
                error = position.volumeError,
                onFocus = { volumeRequester.bringIntoView() },
            )
        }

        Spacer(Modifier.height(10.dp))
        val priceRequester = remember { BringIntoViewRequester() }
        // Title follows the side: BUY picks the buy-at-price text, any other side the sell one.
        // Toggling only sends PendingToggled; the price field appears once the next state reports
        // pending.
        SettingsSection(
            modifier = Modifier.bringIntoViewRequester(priceRequester),
            title = stringResource(
                if (side == OrderSide.BUY) R.string.app_position_settings_pending_buy_at_price
                else R.string.app_position_settings_pending_sell_at_price
            ),
            infoIcon = {
                AppIcons.info.Content(
                    modifier = Modifier.clickable { eventHandler(Event.PendingInfoClicked) },
                )
            },
            checked = isPending,
            onCheckedChange = { checked -> eventHandler(Event.PendingToggled(checked)) },
            shape = if (isPending) {
                // While pending, only the top corners are rounded, so this section joins the
                // expiration block drawn 2dp below it with only its bottom corners rounded.
                RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp)
            } else {
                SectionDefaults.shape
            },
        ) {
            if (position.isPending) {
                NumberInputField(
                    state = position.priceField,
                    transformation = decimalTransformation,
                    onDecrease = { eventHandler(Event.PriceDecreased) },
                    onIncrease = { eventHandler(Event.PriceIncreased) },
                    onValueChange = rememberNumberInput(
                        { text: String ->
                            val normalized = text.replace('.', separator).replace(',', separator)
                            // Price text goes through the same two-handler normalization as
                            // volume, checked against priceRegex, and is sent as PriceChanged.
                            if (priceRegex.matches(normalized)) eventHandler(Event.PriceChanged(normalized))
                        },
                        { text: String ->
                            if (priceRegex.matches(text)) eventHandler(Event.PriceChanged(text))
                        },
                    ),
                    onDone = { eventHandler(Event.PriceDone(isSmartTrading)) },
                    hint = HintText(position.priceHint),
                    error = position.priceError,
                    onFocus = { priceRequester.bringIntoView() },
                )
            }
        }

        // Exists only for pending orders. Tapping the date or time box just sets the matching
        // picker flag to true; the dialogs are composed by PositionSettingsScreen, which owns
        // those flags.
        if (isPending) {
            Spacer(Modifier.height(2.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp))
                    .background(AppTheme.colors.surface, RectangleShape)
                    .padding(horizontal = 20.dp, vertical = 10.dp),
            ) {
                // On compact layouts the label sits above the date and time pickers
                if (isCompactLayout()) {
                    // Compact layouts show the label on its own line here; otherwise the row below
                    // draws it, so exactly one copy appears.
                    AppText(
                        text = stringResource(R.string.app_position_summary_expiration_time),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.label,
                    )
                    Spacer(Modifier.height(8.dp))
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (!isCompactLayout()) {
                        AppText(
                            text = stringResource(R.string.app_position_summary_expiration_time),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.label,
                        )
                        Spacer(Modifier.weight(1f))
                        Spacer(Modifier.width(8.dp))
                    }
                    // Shows the already formatted expirationText.date; no date formatting happens
                    // here.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(AppTheme.colors.inputBackground, RectangleShape)
                            .clickable { isDatePickerVisible.value = true },
                        contentAlignment = Alignment.Center,
                    ) {
                        AppText(
                            text = position.expirationText.date,
                            modifier = Modifier.padding(10.dp),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body,
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    // Shows expirationText.time and opens the time picker through its flag.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(AppTheme.colors.inputBackground, RectangleShape)
                            .clickable { isTimePickerVisible.value = true },
                        contentAlignment = Alignment.Center,
                    ) {
                        AppText(
                            text = position.expirationText.time,
                            modifier = Modifier.padding(10.dp),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body,
                        )
                    }
                }
            }
        }

        Spacer(Modifier.height(10.dp))
        // Each preview is a mutableStateOf holding a LevelPreview inside remember; any key change
        // builds a new state object with a fresh LevelPreview, otherwise the same one is reused
        // across recompositions.
        val takeProfitRequester = remember { BringIntoViewRequester() }
        val takeProfitUnit = state.levels.takeProfit.unit
        val takeProfitValue = state.levels.takeProfit.value
        val isTakeProfitActive = state.levels.takeProfit.isActive
        // Keyed on unit, value and active flag, and on the price, profit and current price read
        // inside, so a quote change also refreshes the preview.
        val takeProfitPreview = remember(
            takeProfitUnit,
            takeProfitValue,
            isTakeProfitActive,
            state.levels.priceFor(true),
            state.levels.profitFor(true),
            state.levels.currentPrice,
        ) {
            // Here priceFor and profitFor are called with true, while the stop-loss preview passes
            // false.
            mutableStateOf(
                LevelPreview(
                    state.levels.takeProfit.value,
                    state.levels.priceFor(true),
                    state.levels.profitFor(true),
                    state.levels.currentPrice,
                    state.levels.takeProfit.isActive,
                )
            )
        }
        // The switch reads takeProfitToggle and only sends TakeProfitToggled; the input shows only
        // when takeProfit.isVisible, a separate flag from the toggle.
        SettingsSection(
            modifier = Modifier.bringIntoViewRequester(takeProfitRequester),
            title = stringResource(R.string.app_position_settings_take_profit),
            infoIcon = {
                AppIcons.info.Content(
                    modifier = Modifier.clickable { eventHandler(Event.TakeProfitInfoClicked) },
                )
            },
            checked = position.takeProfitToggle.isChecked,
            onCheckedChange = { checked -> eventHandler(Event.TakeProfitToggled(checked)) },
        ) {
            val takeProfit = position.takeProfit
            if (takeProfit.isVisible) {
                // Unit changes and price picks send events carrying priceDigits and the
                // state.levels snapshot of this composition; isUnitSelectable comes straight from
                // state.
                LevelInput(
                    field = takeProfit.field,
                    preview = takeProfitPreview.value,
                    error = takeProfit.error,
                    hint = HintText(takeProfit.hint),
                    transformation = if (state.levelUnits.takeProfit.unit == TpSlValueType.PIPS) {
                        pipsTransformation
                    } else {
                        decimalTransformation
                    },
                    onDecrease = { eventHandler(Event.TakeProfitDecreased) },
                    onIncrease = { eventHandler(Event.TakeProfitIncreased) },
                    onValueChange = rememberNumberInput(
                        { text: String ->
                            val normalized = text.replace('.', separator).replace(',', separator)
                            // Level text is checked against priceRegex whatever the unit, and the
                            // event carries the unit selected at the time of typing alongside the
                            // text.
                            if (priceRegex.matches(normalized)) {
                                eventHandler(Event.TakeProfitChanged(normalized, state.levelUnits.takeProfit.unit))
                            }
                        },
                        { text: String ->
                            if (priceRegex.matches(text)) {
                                eventHandler(Event.TakeProfitChanged(text, state.levelUnits.takeProfit.unit))
                            }
                        },
                    ),
                    onUnitSelected = { option ->
                        eventHandler(Event.TakeProfitUnitSelected(option, priceDigits, state.levels))
                    },
                    onDone = { eventHandler(Event.TakeProfitDone(isSmartTrading)) },
                    onPriceSelected = { price ->
                        eventHandler(Event.TakeProfitPriceSelected(price, priceDigits, state.levels))
                    },
                    onFocus = { takeProfitRequester.bringIntoView() },
                    unit = state.levelUnits.takeProfit.unit,
                    units = state.levelUnits.takeProfit.units,
                    isUnitSelectable = state.isLevelUnitSelectable,
                )
            }
        }

        Spacer(Modifier.height(10.dp))
        // Mirrors the take-profit section with stopLoss fields, the stop-loss toggle and false
        // passed to priceFor and profitFor.
        val stopLossRequester = remember { BringIntoViewRequester() }
        val stopLossUnit = state.levels.stopLoss.unit
        val stopLossValue = state.levels.stopLoss.value
        val isStopLossActive = state.levels.stopLoss.isActive
        // Same keying as the take-profit preview: a quote change alone also rebuilds it.
        val stopLossPreview = remember(
            stopLossUnit,
            stopLossValue,
            isStopLossActive,
            state.levels.priceFor(false),
            state.levels.profitFor(false),
            state.levels.currentPrice,
        ) {
            // Rebuilt whenever stop-loss unit, value, active flag, computed price or profit, or
            // current price changes.
            mutableStateOf(
                LevelPreview(
                    state.levels.stopLoss.value,
                    state.levels.priceFor(false),
                    state.levels.profitFor(false),
                    state.levels.currentPrice,
                    state.levels.stopLoss.isActive,
                )
            )
        }
        SettingsSection(
            modifier = Modifier.bringIntoViewRequester(stopLossRequester),
            title = stringResource(R.string.app_position_settings_stop_loss),
            infoIcon = {
                AppIcons.info.Content(
                    modifier = Modifier.clickable { eventHandler(Event.StopLossInfoClicked) },
                )
            },
            checked = position.stopLossToggle.isChecked,
            onCheckedChange = { checked -> eventHandler(Event.StopLossToggled(checked)) },
        ) {
            val stopLoss = position.stopLoss
            // Shown only while stopLoss.isVisible, independent of the switch state.
            if (stopLoss.isVisible) {
                LevelInput(
                    field = stopLoss.field,
                    preview = stopLossPreview.value,
                    error = stopLoss.error,
                    hint = HintText(stopLoss.hint),
                    transformation = if (state.levelUnits.stopLoss.unit == TpSlValueType.PIPS) {
                        pipsTransformation
                    } else {
                        decimalTransformation
                    },
                    onDecrease = { eventHandler(Event.StopLossDecreased) },
                    onIncrease = { eventHandler(Event.StopLossIncreased) },
                    onValueChange = rememberNumberInput(
                        { text: String ->
                            val normalized = text.replace('.', separator).replace(',', separator)
                            // Same priceRegex filter as take-profit; StopLossChanged carries the
                            // text and the currently selected stop-loss unit.
                            if (priceRegex.matches(normalized)) {
                                eventHandler(Event.StopLossChanged(normalized, state.levelUnits.stopLoss.unit))
                            }
                        },
                        { text: String ->
                            if (priceRegex.matches(text)) {
                                eventHandler(Event.StopLossChanged(text, state.levelUnits.stopLoss.unit))
                            }
                        },
                    ),
                    onUnitSelected = { option ->
                        eventHandler(Event.StopLossUnitSelected(option, priceDigits, state.levels))
                    },
                    onDone = { eventHandler(Event.StopLossDone(isSmartTrading)) },
                    onPriceSelected = { price ->
                        eventHandler(Event.StopLossPriceSelected(price, priceDigits, state.levels))
                    },
                    onFocus = { stopLossRequester.bringIntoView() },
                    unit = state.levelUnits.stopLoss.unit,
                    units = state.levelUnits.stopLoss.units,
                    isUnitSelectable = state.isLevelUnitSelectable,
                )
            }
        }
        // Bottom gap below the last section inside the scrolling column.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Shows the market status banner and one order button whose label, colours and status are all
 * derived from state; the click always sends PlaceOrderClicked with isSmartTrading.
 */
@Composable
fun OrderButtonSection(
    modifier: Modifier,
    state: State,
    eventHandler: EventHandler2<Any>,
    isSmartTrading: Boolean,
) {
    Column(modifier = modifier) {
        val marketStatus = state.marketStatus
        val position = state.position
        MarketStatusBanner(marketStatus)
        Spacer(Modifier.height(10.dp))
        val isPending = position.isPending
        val side = position.side
        // Pending takes precedence over side: a pending buy reads as place-order, not buy.
        val buttonText = stringResource(
            if (isPending) {
                R.string.app_position_settings_pending_place_order_button
            } else if (side == OrderSide.BUY) {
                R.string.app_general_buy_button
            } else {
                R.string.app_general_sell_button
            }
        )
        // Pending orders use surface with textPrimary; market orders use the buy or sell colour
        // with onAccent text.
        val buttonColors = if (isPending) {
            AppButtonDefaults.Colors(AppTheme.colors.surface, AppTheme.colors.textPrimary)
        } else if (side == OrderSide.BUY) {
            AppButtonDefaults.Colors(AppTheme.colors.buy, AppTheme.colors.onAccent)
        } else {
            AppButtonDefaults.Colors(AppTheme.colors.sell, AppTheme.colors.onAccent)
        }
        val takeProfit = position.takeProfit
        val stopLoss = position.stopLoss
        // Checked in order: loading flag for the current side gives Loading; side unavailable in
        // the market gives Disabled; otherwise Enabled only if every visible input's error is
        // empty. Example: BUY, not loading, buy available, take-profit visible with an error gives
        // Disabled; with take-profit hidden its error is ignored. Only BUY reads the buy flags;
        // any other side reads the sell ones.
        val buttonStatus = if (if (side == OrderSide.BUY) position.isBuyLoading else position.isSellLoading) {
            ButtonStatus.Loading
        } else if (if (side == OrderSide.BUY) marketStatus.isBuyAvailable() else marketStatus.isSellAvailable()) {
            // Every visible input has to be free of errors
            if (position.volumeError.isEmpty() &&
                (stopLoss.isVisible && stopLoss.error.isEmpty() || !stopLoss.isVisible) &&
                (takeProfit.isVisible && takeProfit.error.isEmpty() || !takeProfit.isVisible) &&
                (isPending && position.priceError.isEmpty() || !isPending)
            ) {
                ButtonStatus.Enabled
            } else {
                ButtonStatus.Disabled
            }
        } else {
            ButtonStatus.Disabled
        }
        AppButton(
            text = buttonText,
            onClick = { eventHandler(Event.PlaceOrderClicked(isSmartTrading)) },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 54.dp)
                .testTag("BuyButton"),
            colors = buttonColors,
            status = buttonStatus,
        )
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Hosts the content and order button in one of two layouts, owns the picker flags, and composes
 * the date and time dialogs after the layout when their flags are set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PositionSettingsScreen(
    state: State,
    eventHandler: EventHandler2<Any>,
    isSideFixed: Boolean,
    isSmartTrading: Boolean = false,
) {
    val position = state.position
    // Both flags start false and live here so the dialogs can be composed outside the scrolling
    // column while the column's boxes open them.
    val isDatePickerVisible = remember { mutableStateOf(false) }
    val isTimePickerVisible = remember { mutableStateOf(false) }
    // Smart trading overlays the button at the bottom of a Box over the scrolling content, so
    // bottom padding reserves room for it: 90dp when the status is Open with no warning, 118dp for
    // any other status or an Open status with a warning. isSmartTrading and showTitle are both
    // true here.
    if (isSmartTrading) {
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            val marketStatus = state.marketStatus
            PositionSettingsContent(
                modifier = Modifier
                    .padding(
                        bottom = if (marketStatus is MarketStatus.Open && marketStatus.warning == null) 90.dp else 118.dp,
                    )
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                position = position,
                state = state,
                eventHandler = eventHandler,
                isSideFixed = isSideFixed,
                isDatePickerVisible = isDatePickerVisible,
                isTimePickerVisible = isTimePickerVisible,
                isSmartTrading = true,
                showTitle = isSmartTrading,
            )
            // Drawn after the content, so it sits on top, aligned to the bottom with an opaque
            // background.
            OrderButtonSection(
                modifier = Modifier
                    .background(AppTheme.colors.background, RectangleShape)
                    .align(Alignment.BottomCenter),
                state = state,
                eventHandler = eventHandler,
                isSmartTrading = true,
            )
        }
    } else {
        // Otherwise a Column gives the content all remaining height through weight(1f) and stacks
        // the button below it, so no padding reserve is needed; scrolling is switched off while
        // isKeyboardVisible() returns true.
        Column(modifier = Modifier.fillMaxSize()) {
            PositionSettingsContent(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState(), enabled = !isKeyboardVisible())
                    .padding(horizontal = 16.dp),
                position = position,
                state = state,
                eventHandler = eventHandler,
                isSideFixed = isSideFixed,
                isDatePickerVisible = isDatePickerVisible,
                isTimePickerVisible = isTimePickerVisible,
                isSmartTrading = false,
            )
            OrderButtonSection(
                modifier = Modifier
                    .background(AppTheme.colors.background, RectangleShape)
                    .padding(horizontal = 16.dp),
                state = state,
                eventHandler = eventHandler,
                isSmartTrading = false,
            )
        }
    }

    // The picker state is remembered inside this branch, so closing drops it and reopening starts
    // again from the current expiration.dateMillis.
    if (isDatePickerVisible.value) {
        // DatePicker checks each day by its UTC midnight. At 15:00 UTC on day D the cutoff is
        // 15:00 on D-1, so D's midnight passes and D-1's fails: today in UTC and later are
        // selectable.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = position.expiration.dateMillis,
            selectableDates = object : SelectableDates {
                // Nothing older than one day back can be picked
                override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                    utcTimeMillis > System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1L)
            },
        )
        // onDateSelected sends selectedDateMillis, a nullable Long, as it is; this call site
        // clears the flag only in onDismiss.
        ExpirationDatePickerDialog(
            onDateSelected = { eventHandler(Event.ExpirationDateSelected(datePickerState.selectedDateMillis)) },
            onDismiss = { isDatePickerVisible.value = false },
            state = datePickerState,
        ) {
            DatePicker(state = datePickerState, showModeToggle = false)
        }
    }

    // Also remembered inside its branch, so each opening starts from the current expiration hour
    // and minute.
    if (isTimePickerVisible.value) {
        val expiration = state.position.expiration
        val timePickerState = rememberTimePickerState(
            initialHour = expiration.hour,
            initialMinute = expiration.minute,
        )
        // Confirm sends ExpirationTimeSelected with the picker's hour and minute, then hides the
        // dialog; Cancel and outside dismissal only hide it and send nothing.
        ExpirationTimePickerDialog(
            onDismissRequest = { isTimePickerVisible.value = false },
            confirmButton = {
                AppButton(
                    text = stringResource(R.string.app_general_button_confirm),
                    onClick = {
                        eventHandler(Event.ExpirationTimeSelected(timePickerState.hour, timePickerState.minute))
                        isTimePickerVisible.value = false
                    },
                    modifier = Modifier.padding(end = 8.dp),
                    size = AppButtonDefaults.Style.Size.Small,
                    colors = AppButtonDefaults.Colors(AppTheme.colors.surface, AppTheme.colors.textPrimary),
                )
            },
            dismissButton = {
                AppButton(
                    text = stringResource(R.string.app_general_button_cancel),
                    onClick = { isTimePickerVisible.value = false },
                    modifier = Modifier.padding(end = 8.dp),
                    size = AppButtonDefaults.Style.Size.Small,
                    colors = AppButtonDefaults.Colors(AppTheme.colors.surface, AppTheme.colors.textPrimary),
                )
            },
        ) {
            // The picker edits only timePickerState; nothing reaches the event handler until
            // Confirm.
            TimePicker(state = timePickerState)
        }
    }
}
