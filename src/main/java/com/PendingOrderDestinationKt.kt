/*
 * Builds the Compose screen for editing a pending order. DestinationContent puts the navigation
 * arguments into a bundle, gets the view model through a factory, hands store effects to the
 * effect handler, collects store state and dispatches InitAction. PendingOrderScaffold chooses the
 * body by state: full content for Data, a retry stub for Error, nothing otherwise. The nested
 * composables read TradingOrderEditState.Data and turn every click, toggle and picker result into
 * a StoreAction sent through the shared Function1Consumer. Their only local state is dialog
 * visibility and per-field TP/SL state.
 */
package com

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.PositionOrderViewModel as PendingOrderViewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import com.dorledor.data.instruments.model.InstrumentSymbol
import dev.olshevski.navigation.reimagined.pop

@Composable
fun DestinationContent(
    orderId: Long,
    symbol: String,
    isBottomSheet: Boolean,
) {
    // This bundle goes to rememberViewModelFactory, so the factory gets the order id, the symbol
    // wrapped as InstrumentSymbol and the bottom-sheet flag under these keys.
    val args = bundleOf(
        "key_order_id" to orderId,
        "key_position_symbol" to InstrumentSymbol(symbol),
        "key_is_bottom_sheet" to isBottomSheet,
    )
    // If nothing in the composition supplies a ViewModelStoreOwner, checkNotNull throws
    // IllegalStateException with this message instead of failing later inside viewModel().
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val factory = rememberViewModelFactory(viewModelStoreOwner, args)
    // Owners that provide default creation extras pass them on. Any other owner gets
    // CreationExtras.Empty.
    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    // viewModel() returns the instance already kept in this owner for the class when one exists.
    // The factory and extras are used only the first time, so recompositions and new args do not
    // create another view model.
    val viewModel = viewModel(
        PendingOrderViewModel::class.java,
        viewModelStoreOwner,
        factory = factory,
        extras = extras,
    )

    viewModel.store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)

    // Each new store state is read here and causes recomposition of everything below that reads
    // it.
    val state by viewModel.store.state.collectAsState()
    PendingOrderScaffold(
        state = state,
        dispatcher = Function1Consumer(viewModel.store::dispatch),
        orderId = orderId,
        symbol = symbol,
        isBottomSheet = isBottomSheet,
    )

    // The Unit key starts this effect once, when DestinationContent enters composition, and not on
    // each recomposition. The first frames therefore render whatever state the store starts with,
    // before InitAction takes effect.
    LaunchedEffect(Unit) {
        viewModel.store.dispatch(InitAction)
    }
}

@Composable
fun PendingOrderScaffold(
    state: TradingOrderEditState,
    dispatcher: Function1Consumer,
    orderId: Long,
    symbol: String,
    isBottomSheet: Boolean,
) {
    val scrollState = rememberScrollState()
    // Null whenever the state is not Data, so the top bar below also gets null data and empty
    // titles.
    val data = state as? TradingOrderEditState.Data

    // Keyed on the title, so the value is recomputed only when the title changes. Without data it
    // falls back to an empty string.
    val orderUiSymbol = remember(data?.orderUi?.title) {
        if (data != null) data.orderUi.title else ""
    }
    val instrumentSymbol = remember(data?.instrument?.symbol) {
        if (data != null) data.instrument.symbol.value else ""
    }
    // The top bar is composed in every state, including error and loading, while the body depends
    // on the state.
    Scaffold(
        topBar = {
            PendingOrderTopBar(orderUiSymbol, instrumentSymbol, scrollState, dispatcher, data)
        },
        containerColor = AppTheme.colors.background,
        content = { padding ->
            when (state) {
                is TradingOrderEditState.Data -> PendingOrderContent(state, scrollState, dispatcher, padding)
                is TradingOrderEditState.Error -> PendingOrderError(padding, dispatcher, orderId, symbol, isBottomSheet)
                else -> {}
            }
        },
    )
}

@Composable
fun PendingOrderContent(
    data: TradingOrderEditState.Data,
    scrollState: ScrollState,
    dispatcher: Function1Consumer,
    padding: PaddingValues,
) {
    val isBottomSheetDestination = data.isBottomSheetDestination

    val navigator = Navigation.getNavController()
    // Controls whether the unsaved-changes dialog is shown. It lives only in this composable, so
    // it resets when the content leaves composition.
    val cancelOrderDialogState = remember { mutableStateOf(false) }
    // Resolved here because stringResource is composable and cannot be called inside the click
    // lambda that shows the message.
    val closeDialogText = stringResource(R.string.app_toast_changes_not_saved)

    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
    ) {
        // The header appears only when the screen is shown as a bottom sheet. Closing editable
        // data first asks through the dialog; closing read-only data pops straight away.
        if (isBottomSheetDestination) {
            BottomSheetHeader(
                onCloseClick = {
                    if (data.isEditable) {
                        cancelOrderDialogState.value = true
                    } else {
                        navigator.pop()
                    }
                },
                showBackButton = false,
            )
        }
        // weight(1f) gives the scrolling part all height left over, which keeps the buttons below
        // it fixed at the bottom while the inputs scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            OrderSummary(data = data)
            Spacer(modifier = Modifier.height(20.dp))
            val inputs = data.inputs
            // Without inputs, the price, expiration and TP/SL sections are left out entirely. Only
            // the summary and buttons remain.
            if (inputs != null) {
                PriceInputs(
                    isSell = data.orderUi.isSell,
                    instrument = data.instrument,
                    inputs = inputs,
                    tpSl = data.tpSl,
                    isFieldLocked = data.isFieldLocked,
                    dispatcher = dispatcher,
                )
            }
        }
        PositionEditButtons(
            data = data,
            dispatcher = dispatcher
        )

        // The lambdas, in order, apply the changes, hide the dialog, or hide it, show the
        // not-saved message and pop the screen. The message is dispatched before pop so the store
        // still receives it from this screen.
        UnsavedChangesDialog(
            cancelOrderDialogState.value,
            { dispatcher.accept(StoreAction.ApplyChangesClick) },
            { cancelOrderDialogState.value = false },
            {
                cancelOrderDialogState.value = false
                dispatcher.accept(StoreAction.ShowMessage(closeDialogText))
                navigator.pop()
            },
        )
        // Always composed. Whether the sheet is shown depends only on data.isCancelSheetVisible.
        CancelOrderSheetContent(data, dispatcher)
    }
}

@Composable
fun PositionEditButtons(
    data: TradingOrderEditState.Data,
    dispatcher: Function1Consumer,
) {
    val isEditable = data.isEditable
    val isLoading = data.isLoading
    val tradingStatus = data.tradingStatus
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background, RectangleShape)
            .padding(horizontal = 16.dp)
    ) {
        // The banner is given the inverse of isEditable.
        TradingStatusBanner(tradingStatus, !isEditable)
        Spacer(modifier = Modifier.height(8.dp))
        Row {
            // Loading wins over the enabled flag. For example, isLoading true with isCancelEnabled
            // true still shows Loading, and only when not loading does isCancelEnabled choose
            // between Enabled and Disabled.
            AppButton(
                text = stringResource(R.string.app_bottomsheet_cancel_order_confirmation_button),
                onClick = { dispatcher.accept(StoreAction.CancelOrderClick) },
                modifier = Modifier.weight(1f),
                style = ButtonStyle.Custom(AppTheme.colors.surface, AppTheme.colors.textPrimary),
                state = if (isLoading) {
                    ButtonState.Loading
                } else if (data.isCancelEnabled) {
                    ButtonState.Enabled
                } else {
                    ButtonState.Disabled
                },
            )
            // When the order is not editable, the apply button and its spacer are omitted, so the
            // weighted cancel button fills the row alone.
            if (isEditable) {
                Spacer(modifier = Modifier.width(16.dp))
                // Applying is allowed only when both TP and SL are either off or free of errors,
                // the price has no error and the trading status permits it.
                val applyState = if (isLoading) {
                    ButtonState.Loading
                } else {
                    val inputs = data.inputs
                    val stopLoss = inputs?.stopLoss
                    // A null inputs or stopLoss disables the button. Because a switched-off field
                    // short-circuits its error check, TP off with a leftover error still passes,
                    // while SL on with a non-empty error gives Disabled.
                    if (inputs != null && stopLoss != null &&
                        (!stopLoss.isEnabled || stopLoss.error.isEmpty()) &&
                        (!inputs.takeProfit.isEnabled || inputs.takeProfit.error.isEmpty()) &&
                        inputs.priceError.isEmpty() &&
                        (tradingStatus.isOpen() || tradingStatus.isLimited())
                    ) {
                        ButtonState.Enabled
                    } else {
                        ButtonState.Disabled
                    }
                }
                AppButton(
                    text = stringResource(R.string.app_open_position_edits_apply_changes),
                    onClick = { dispatcher.accept(StoreAction.ApplyChangesClick) },
                    modifier = Modifier.weight(1f),
                    state = applyState,
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun CancelOrderSheetContent(
    data: TradingOrderEditState.Data,
    dispatcher: Function1Consumer,
) {
    val orderUi = data.orderUi
    // The sheet's confirm button reuses the cancel-order label and shows Loading while
    // data.isLoading. The four callbacks dispatch, in order, CancelSheetDismiss,
    // CancelOrderConfirm, CancelSheetClose and CancelSheetBack.
    OrderActionBottomSheet(
        false,
        data.isCancelSheetVisible,
        false,
        orderUi.typeTitle,
        stringResource(R.string.app_bottomsheet_cancel_order_confirmation_title, data.instrument.name),
        "",
        orderUi.volume,
        orderUi.entryPrice,
        stringResource(R.string.app_bottomsheet_cancel_order_confirmation_button),
        if (data.isLoading) ButtonState.Loading else ButtonState.Enabled,
        { dispatcher.accept(StoreAction.CancelSheetDismiss) },
        { dispatcher.accept(StoreAction.CancelOrderConfirm) },
        { dispatcher.accept(StoreAction.CancelSheetClose) },
        { dispatcher.accept(StoreAction.CancelSheetBack) },
    )
}

@Composable
fun PendingOrderError(
    padding: PaddingValues,
    dispatcher: Function1Consumer,
    orderId: Long,
    symbol: String,
    isBottomSheet: Boolean,
) {
    // Retry sends Reload with the same order id, symbol and bottom-sheet flag that built the view
    // model, so the store can load the same order again.
    Box(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
    ) {
        ErrorStub(
            modifier = Modifier.align(Alignment.Center),
            onRetryClick = { dispatcher.accept(StoreAction.Reload(orderId, symbol, isBottomSheet)) },
        )
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun PriceInputs(
    isSell: Boolean,
    instrument: InstrumentResponse,
    inputs: TradingOrderEditState.Inputs,
    tpSl: TpSlInputs,
    isFieldLocked: Boolean,
    dispatcher: Function1Consumer,
) {
    // Read once and cached, so the separator follows Formatters.decimalFormat as it was when
    // PriceInputs entered composition.
    val decimalSeparator = remember { Formatters.decimalFormat.decimalFormatSymbols.decimalSeparator }
    // The pattern allows digits, then optionally the separator and up to instrument.digits
    // decimals. With digits 2 and separator '.', "12", "12." and "12.34" match, "12.345" does not,
    // and an empty string matches. The remember has no key, so the pattern keeps the digits of the
    // instrument seen first.
    val mask = remember {
        val decimal = instrument.digits.toInt()
        Regex("^\\d*(\\" + decimalSeparator + "\\d{0," + decimal + "})?$")
    }
    val inputFormatter = remember { DecimalInputFormatter(Formatters.decimalFormat) }
    // Dialog visibility is held locally and not in the store. It is lost when PriceInputs leaves
    // composition.
    val isDateDialogVisible = remember { mutableStateOf(false) }
    val isTimeDialogVisible = remember { mutableStateOf(false) }
    val expiration = inputs.expiration

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        // Attached to the price section and also passed to the field, so the field can ask for its
        // whole section to be scrolled into view.
        val priceRequester = remember { BringIntoViewRequester() }
        val topTitle = stringResource(
            if (isSell) R.string.app_position_settings_pending_sell_at_price
            else R.string.app_position_settings_pending_buy_at_price
        )
        // Only the top corners are rounded. The expiration block below rounds only its bottom
        // corners, and the 2dp gap makes the two look like one card.
        InputSection(
            modifier = Modifier.bringIntoViewRequester(priceRequester),
            title = topTitle,
            trailing = { InfoIconButton(onClick = { dispatcher.accept(StoreAction.PriceInfoClick) }) },
            shape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp),
            content = {
                PriceInputField(inputs, inputFormatter, dispatcher, mask, priceRequester, decimalSeparator)
            },
        )
        Spacer(modifier = Modifier.height(2.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp))
                .background(AppTheme.colors.surface, RectangleShape)
                .padding(horizontal = 20.dp, vertical = 10.dp)
        ) {
            // With a large font the label goes on its own line above the date and time boxes.
            if (isLargeFontScale()) {
                Text(
                    text = stringResource(R.string.app_position_summary_expiration_time),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The opposite check from the one above, so the label appears exactly once. In
                // this branch the weighted spacer pushes the date and time boxes to the right
                // edge.
                if (!isLargeFontScale()) {
                    Text(
                        text = stringResource(R.string.app_position_summary_expiration_time),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body,
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // Tapping the date box only sets the local flag. The picker dialog at the bottom
                // of PriceInputs then appears.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(AppTheme.colors.surfaceSecondary, RectangleShape)
                        .clickable { isDateDialogVisible.value = true },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = expiration.dateText,
                        modifier = Modifier.padding(10.dp),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body,
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(AppTheme.colors.surfaceSecondary, RectangleShape)
                        .clickable { isTimeDialogVisible.value = true },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = expiration.timeText,
                        modifier = Modifier.padding(10.dp),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))

        val takeRequester = remember { BringIntoViewRequester() }
        val takeProfit = tpSl.takeProfit
        val stopLoss = tpSl.stopLoss
        // Keyed on type, price and isEnabled, so the field state is rebuilt from the store
        // whenever any of them changes, dropping local edits. Otherwise it survives recomposition.
        // Passing true asks minPrice and maxPrice for the take-profit bounds.
        val takeFieldState = remember(takeProfit.type, takeProfit.price, takeProfit.isEnabled) {
            mutableStateOf(
                TpSlFieldState(
                    takeProfit.price,
                    minPrice(tpSl, true),
                    maxPrice(tpSl, true),
                    tpSl.currentPrice,
                    takeProfit.isEnabled,
                )
            )
        }
        val takeTitle = stringResource(R.string.app_position_settings_take_profit)
        InputSection(
            modifier = Modifier.bringIntoViewRequester(takeRequester),
            title = takeTitle,
            trailing = { InfoIconButton(onClick = { dispatcher.accept(StoreAction.TakeProfitInfoClick) }) },
            checked = inputs.takeProfit.isEnabled,
            onCheckedChange = { checked -> dispatcher.accept(StoreAction.TakeProfitToggle(checked)) },
            content = {
                TakeProfitInputField(
                    inputs, mask, dispatcher, tpSl, inputFormatter, instrument,
                    takeRequester, isFieldLocked, takeFieldState, decimalSeparator,
                )
            },
        )
        Spacer(modifier = Modifier.height(10.dp))

        val stopRequester = remember { BringIntoViewRequester() }
        // Same rebuild rule as for take profit, with false selecting the stop-loss bounds in
        // minPrice and maxPrice.
        val stopFieldState = remember(stopLoss.type, stopLoss.price, stopLoss.isEnabled) {
            mutableStateOf(
                TpSlFieldState(
                    stopLoss.price,
                    minPrice(tpSl, false),
                    maxPrice(tpSl, false),
                    tpSl.currentPrice,
                    stopLoss.isEnabled,
                )
            )
        }
        val stopTitle = stringResource(R.string.app_position_settings_stop_loss)
        InputSection(
            modifier = Modifier.bringIntoViewRequester(stopRequester),
            title = stopTitle,
            trailing = { InfoIconButton(onClick = { dispatcher.accept(StoreAction.StopLossInfoClick) }) },
            checked = inputs.stopLoss.isEnabled,
            onCheckedChange = { checked -> dispatcher.accept(StoreAction.StopLossToggle(checked)) },
            content = {
                StopLossInputField(
                    inputs, mask, dispatcher, tpSl, inputFormatter, instrument,
                    stopRequester, isFieldLocked, stopFieldState, decimalSeparator,
                )
            },
        )
        Spacer(modifier = Modifier.height(132.dp))
    }

    // The dialog and its picker state exist only while the flag is true. Each time it reopens, the
    // picker starts again from expiration.dateMillis, and choices are limited by
    // ExpirationSelectableDates.
    if (isDateDialogVisible.value) {
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = expiration.dateMillis,
            selectableDates = ExpirationSelectableDates(),
        )
        // The first lambda sends selectedDateMillis, which is null when no date is selected. The
        // second only hides the dialog.
        ExpirationDatePickerDialog(
            { dispatcher.accept(StoreAction.ExpirationDateChange(datePickerState.selectedDateMillis)) },
            { isDateDialogVisible.value = false },
            datePickerState,
        ) {
            DatePicker(state = datePickerState)
        }
    }
    if (isTimeDialogVisible.value) {
        // Like the date picker, this state is created anew on each opening, starting from the
        // stored expiration hour and minute.
        val timePickerState = rememberTimePickerState(
            initialHour = expiration.hour,
            initialMinute = expiration.minute,
        )
        ExpirationTimeDialog(
            { isTimeDialogVisible.value = false },
            {
                // OK dispatches the picked hour and minute and then hides the dialog. Cancel only
                // hides it, so changes made in the picker are dropped.
                TextButton(onClick = {
                    dispatcher.accept(StoreAction.ExpirationTimeChange(timePickerState.hour, timePickerState.minute))
                    isTimeDialogVisible.value = false
                }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            {
                TextButton(onClick = { isTimeDialogVisible.value = false }) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            },
        ) {
            TimePicker(state = timePickerState)
        }
    }
}

@Composable
fun OrderSummary(data: TradingOrderEditState.Data) {
    val orderUi = data.orderUi
    // Modifier order matters here: the first padding leaves a 16dp outer margin outside the
    // rounded background, and the later 20dp padding spaces the text inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(AppTheme.colors.surface, RoundedCornerShape(12.dp))
            .padding(20.dp)
    ) {
        Text(
            text = orderUi.title,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )
        Text(
            text = data.instrument.symbol.value,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.caption,
        )
        Spacer(modifier = Modifier.height(20.dp))
        HorizontalDivider(color = AppTheme.colors.surfaceSecondary)
        Spacer(modifier = Modifier.height(20.dp))
        SummaryRow(R.string.app_position_summary_pending_entry_price, value = orderUi.entryPrice)
        Spacer(modifier = Modifier.height(6.dp))
        SummaryRow(R.string.app_position_summary_lots, value = orderUi.volume)
        Spacer(modifier = Modifier.height(6.dp))
        SummaryRow(R.string.app_position_summary_expiration_time, value = orderUi.expiration)
        Spacer(modifier = Modifier.height(6.dp))
        SummaryRow(R.string.app_position_summary_order_id, value = orderUi.id.toString())
    }
}
