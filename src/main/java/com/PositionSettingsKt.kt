/*
 * Renders the bottom sheet where an open trading position is viewed and changed: take-profit and
 * stop-loss levels, partial-close volume, and the close and apply actions. PositionSettingsScreen
 * gets a view model with the position id, symbol and flag, observes its store's effects and state,
 * and hands store::dispatch down as the callback. Every user action therefore becomes a
 * PositionEvent sent to the store. A PositionSettingsModel state renders the settings body, and
 * any other state renders an error placeholder with retry. Inside the body, the pager's current
 * page (0 for stop levels, otherwise partial volume) decides the tab events sent, the action
 * buttons shown and the flags carried by the close-confirmation events.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.PositionState.PositionSettingsModel
import com.vm as injectedViewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import com.dorledor.data.instruments.model.InstrumentSymbol
import dev.olshevski.navigation.reimagined.pop
import java.math.BigDecimal

/**
 * Композазабл для кнопки закрытия позиции и кнопки применения изменения позиции
 *
 * @param  [closeState] - состояние пейджера вкладок, от текущей страницы зависит набор кнопок
 * @param [closeClickCallback] - отправка событий экрана
 * @param [model] - модель позиции
 */
@Composable
fun ClosePositionButtons(
    closeState: PagerState,
    closeClickCallback: FunctionCallback<PositionEvent>,
    model: PositionSettingsModel
) = Column(
    modifier = Modifier
        .background(AppTheme.colors.overlaySheetColor)
        .padding(horizontal = 16.dp),
) {
    // hasChanges() drives two things here: whether the apply button appears at all, and, negated,
    // the second argument to PositionNoticeView.
    val isValidationSuccess = model.hasChanges()
    val canClose = model.canClose
    val partialCloseData = model.partialClose
    val isLoading = model.isLoading
    val notice = model.notice
    PositionNoticeView(notice, !isValidationSuccess)
    // The gap above the buttons is 8dp when the notice is Hidden and 16dp for any other notice.
    Spacer(modifier = Modifier.height(if (notice is PositionNotice.Hidden) 8.dp else 16.dp))
    Row {
        // Page 0 is the stop-level page and shows full close plus, with changes, apply. Any other
        // page is the partial-close page with a single button.
        if (closeState.currentPage == 0) {
            WLButton(
                text = stringResource(R.string.app_bottomsheet_close_position_confirmation_button),
                onClick = { closeClickCallback.accept(PositionEvent.CloseClick) },
                modifier = Modifier.weight(1f),
                style = StyleGreen,
                status = when {
                    // The when branches are checked in order, so a loading model shows Loading
                    // even when canClose is false.
                    isLoading -> ButtonStatus.Loading
                    canClose -> ButtonStatus.Enabled
                    else -> ButtonStatus.Disabled
                }
            )
            // The spacer and apply button appear together only when there are changes. Otherwise
            // the close button is the only weighted child and fills the row.
            if (isValidationSuccess) {
                Spacer(modifier = Modifier.width(16.dp))
                val stopLevels = model.stopLevels
                WLButton(
                    text = stringResource(R.string.app_open_position_edits_apply_changes),
                    onClick = { closeClickCallback.accept(PositionEvent.ApplyChanges) },
                    modifier = Modifier.weight(1f),
                    status = when {
                        // Apart from loading, apply is enabled only when stopLevels exist and each
                        // enabled level has an empty error, and the notice is valid or info. A
                        // disabled level's error is ignored, so stop loss on with no error and
                        // take profit off with an error still enables.
                        isLoading -> ButtonStatus.Loading
                        // включённые уровни не должны содержать ошибок
                        stopLevels != null &&
                            (stopLevels.isStopLossEnabled && stopLevels.stopLossError.isEmpty() || !stopLevels.isStopLossEnabled) &&
                            (stopLevels.isTakeProfitEnabled && stopLevels.takeProfitError.isEmpty() || !stopLevels.isTakeProfitEnabled) &&
                            (notice.isValid() || notice.isInfo()) -> ButtonStatus.Enabled
                        else -> ButtonStatus.Disabled
                    }
                )
            }
        } else {
            // Null when there is no partial-close data or the typed text does not parse, for
            // example while the field is empty.
            val partialCloseValue: BigDecimal? =
                partialCloseData?.volumeField?.state?.text?.let { parseBigDecimalOrNull(it) }
            // объём частичного закрытия равен всему объёму позиции
            val isFullClose =
                partialCloseValue == partialCloseData?.fullVolume
            // A full close switches the label to the full-close text, the style to red and the
            // PartialCloseClick flag to true. With no partial-close data, both sides of the
            // comparison are null, so the button takes the full-close form.
            WLButton(
                text = stringResource(
                    if (!isFullClose) R.string.app_open_position_partial_close_button
                    else R.string.app_bottomsheet_close_position_confirmation_button
                ),
                onClick = { closeClickCallback.accept(PositionEvent.PartialCloseClick(isFullClose)) },
                modifier = Modifier.weight(1f),
                style = if (isFullClose) StyleRed else StyleGreen,
                status = when {
                    isLoading -> ButtonStatus.Loading
                    // On the partial page, canClose alone is not enough: a non-empty partial-close
                    // error disables the button.
                    canClose -> if (partialCloseData?.error.isNullOrEmpty()) ButtonStatus.Enabled else ButtonStatus.Disabled
                    else -> ButtonStatus.Disabled
                }
            )
        }
    }
    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * Композабл для отображения окна подтверждения закрытия
 *
 * @param  [closeState] - состояние пейджера вкладок: полное или частичное закрытие
 * @param [closeClickCallback] - отправка событий экрана
 * @param [model] - модель позиции
 */
@Composable
fun CloseConfirmationDialog(
    closeState: PagerState,
    closeClickCallback: FunctionCallback<PositionEvent>,
    model: PositionSettingsModel
) {
    // The sheet and the alert shown from the body both depend on this flag. isAlertConfirmation
    // picks which one is used.
    val shouldShowConfirmationCloseDialog = model.isCloseConfirmationVisible
    val partialCloseData = model.partialClose
    val position = model.summary
    // The bottom sheet is active only outside alert mode. CloseConfirmationAlert in the body
    // covers the alert case, so at most one of them is active for a given model.
    val isConfirmAlertActive = shouldShowConfirmationCloseDialog && !model.isAlertConfirmation
    val currentPrice = position.currentPrice
    val title = stringResource(
        if (closeState.currentPage == 0) {
            R.string.app_bottomsheet_close_position_confirmation_title
        } else {
            R.string.app_bottomsheet_close_position_patrially_confirmation_title
        },
        model.instrument.name
    )
    // Page 0 shows the whole position's profit. The partial page shows the partial-close profit,
    // or an empty string when that data is missing.
    val volume = if (closeState.currentPage == 0) {
        position.profit
    } else {
        partialCloseData?.profit ?: ""
    }
    // Likewise, the volume is the position's lots on page 0, and the raw text typed into the
    // partial-volume field otherwise.
    val volumeValue =
        if (closeState.currentPage == 0) position.lots else partialCloseData?.volumeField?.state?.text ?: ""

    val price = ""
    val confirmButtonText = stringResource(
        when (closeState.currentPage == 0) {
            true -> R.string.app_bottomsheet_close_position_confirmation_button
            else -> R.string.app_open_position_partial_close_button
        }
    )
    // The confirm button only toggles between Loading and Enabled. It is never disabled here,
    // because validity was already checked by the button that opened the sheet.
    val buttonConfirmationModifier = if (model.isLoading) ButtonStatus.Loading else ButtonStatus.Enabled

    // лист подтверждения: видимость, цена, заголовок, прибыль, объём, описание, кнопка и обработчики
    ConfirmBottomSheet(
        true,
        isConfirmAlertActive,
        false,
        currentPrice,
        title,
        volume,
        volumeValue,
        price,
        confirmButtonText,
        buttonConfirmationModifier,
        { closeClickCallback.accept(PositionEvent.HideCloseConfirmation) },
        { closeClickCallback.accept(PositionEvent.CancelClose) },
        { closeClickCallback.accept(PositionEvent.ConfirmClose(closeState.currentPage == 0)) },
        { closeClickCallback.accept(PositionEvent.DisableCloseConfirmation(closeState.currentPage == 0)) },
    )
}

/**
 * Композабл для отображения настроек позиции
 */
@Composable
fun PositionSettingsSheet(
    state: PositionState,
    callback: FunctionCallback<PositionEvent>,
    id: Long,
    symbol: String,
    hideLegalWarnings: Boolean
) {
    // One scroll state is created here and passed to both the top bar and the body's scrolling
    // column.
    val scrollState = rememberScrollState()
    // The safe cast yields null for any state that is not a settings model, and the top bar
    // receives that nullable model.
    val model = state as? PositionSettingsModel
    // Both texts are remembered against the model's title and symbol, so they are recomputed only
    // when those values change. They fall back to empty strings while there is no model.
    val textToCopyPositionId = remember(model?.summary?.title) {
        if (model != null) (state as PositionSettingsModel).summary.title else ""
    }
    val textToCopySymbol = remember(model?.instrument?.symbol) {
        if (model != null) (state as PositionSettingsModel).instrument.symbol else ""
    }
    Scaffold(
        topBar = {
            PositionSettingsTopBar(
                title = textToCopyPositionId,
                subtitle = textToCopySymbol,
                scrollState = scrollState,
                callback = callback,
                model = model
            )
        },
        containerColor = AppTheme.colors.overlaySheetColor,
    ) { paddingValues ->
        if (state is PositionSettingsModel) {
            // The body is composed only with a loaded model, so everything beneath it may assume a
            // non-null PositionSettingsModel.
            PositionSettingsBody(
                model = state,
                scrollState = scrollState,
                sendFunctionToCallback = callback,
                paddingValues = paddingValues
            )
        } else {
            // Without a model, the retry placeholder uses the id, symbol and flag given to the
            // screen, because the state carries none of them.
            PositionSummaryButton(
                paddingValues = paddingValues,
                onClick = callback,
                positionId = id,
                symbol = symbol,
                hideLegalWarnings = hideLegalWarnings
            )
        }
    }
}

/**
 * Lays out the loaded sheet: a scrolling summary with stop-level and optional partial-close pages,
 * the action buttons pinned below, and the leave and close-confirmation dialogs. The pager state
 * created here is shared by the buttons, the confirmation dialog and the alert, so all of them see
 * the same current page.
 */
@Composable
fun PositionSettingsBody(
    model: PositionSettingsModel,
    scrollState: ScrollState,
    sendFunctionToCallback: FunctionCallback<PositionEvent>,
    paddingValues: PaddingValues
) {
    // The back handler is registered only while the model allows it. When it is not registered,
    // back presses fall through to the surrounding handlers.
    val positionState = model.isBackHandlerEnabled
    val navController = Navigation.currentController()
    // Local UI state for the unsaved-changes dialog. The store is only told that it appeared,
    // through LeaveDialogShown.
    val isNotAppliedToastState = remember { mutableStateOf(false) }
    // stringResource is composable and cannot be called inside the confirm lambda, so the toast
    // text is resolved during composition.
    val changesNotSavedText = stringResource(R.string.app_toast_changes_not_saved)

    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
    ) {
        val tabs = PositionState.Tab.entries
        // There is one pager page per Tab entry, and a page index maps to a tab by its position in
        // entries.
        val closeState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) { tabs.size }

        // Keyed on the current page, this effect sends SelectTab once on first composition (page
        // 0) and again after every page change.
        LaunchedEffect(closeState.currentPage) {
            sendFunctionToCallback.accept(PositionEvent.SelectTab(tabs[closeState.currentPage]))
        }

        if (positionState) {
            BackHandler {
                // With unsaved changes, back opens the leave dialog instead of navigating. Without
                // changes, it pops the current destination straight away.
                if (model.hasChanges()) isNotAppliedToastState.value = true else navController.pop()
            }
        }

        // The weighted, scrolling column takes the leftover height, which keeps the buttons and
        // dialogs below it fixed at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            PositionSummary(model)
            Spacer(modifier = Modifier.height(20.dp))
            // Tabs and the pager appear only with partial-close data. Without it, the pager state
            // stays on page 0, so the buttons and confirmations behave as a full close.
            if (model.partialClose != null) {
                PositionTabRow(selectedTabIndex = closeState.currentPage) {
                    PositionTabs(tabs = tabs, pagerState = closeState)
                }
                Spacer(modifier = Modifier.height(20.dp))
                HorizontalPager(
                    state = closeState,
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.Top
                ) { page ->
                    if (page == 0) {
                        StopLevelFields(
                            model = model,
                            sendFunctionToCallback = sendFunctionToCallback
                        )
                    } else {
                        VolumeField(
                            model = model,
                            sendFunctionToCallback = sendFunctionToCallback
                        )
                    }
                }
            } else {
                StopLevelFields(
                    model = model,
                    sendFunctionToCallback = sendFunctionToCallback
                )
            }
        }
        // The buttons and both confirmation forms read the same closeState. The ConfirmClose and
        // DisableCloseConfirmation events therefore carry true exactly when page 0 is showing.
        ClosePositionButtons(
            closeState = closeState,
            closeClickCallback = sendFunctionToCallback,
            model = model
        )
        CloseConfirmationDialog(
            closeState = closeState,
            closeClickCallback = sendFunctionToCallback,
            model = model
        )
        // Confirming leaves without saving in three steps: the dialog is hidden, a toast event
        // with the not-saved text is sent, and then the destination is popped.
        LeaveChangesDialog(
            isOpen = isNotAppliedToastState.value,
            onClose = { sendFunctionToCallback.accept(PositionEvent.LeaveDialogShown) },
            onDismiss = { isNotAppliedToastState.value = false },
            onConfirmClick = {
                isNotAppliedToastState.value = false
                sendFunctionToCallback.accept(PositionEvent.ShowToast(changesNotSavedText))
                navController.pop()
            }
        )
        // The alert form of the close confirmation. It reuses the sheet's confirm, hide and
        // disable events, but has no separate cancel event.
        CloseConfirmationAlert(
            model.isCloseConfirmationVisible && model.isAlertConfirmation,
            { sendFunctionToCallback.accept(PositionEvent.ConfirmClose(closeState.currentPage == 0)) },
            { sendFunctionToCallback.accept(PositionEvent.HideCloseConfirmation) },
            { sendFunctionToCallback.accept(PositionEvent.DisableCloseConfirmation(closeState.currentPage == 0)) },
        )
    }
}

/**
 * Показываем диалоговое окно подтверждения при нажатии на кнопку "Назад"
 */
@Composable
fun LeaveChangesDialog(
    isOpen: Boolean,
    onClose: () -> Unit,
    onDismiss: () -> Unit,
    onConfirmClick: () -> Unit
) = DesignSystemSheet(
    isOpen = isOpen,
    onDismiss = onDismiss
) {
    // Runs once each time this content enters composition. The caller uses it to report that the
    // dialog was shown, not to close anything.
    LaunchedEffect(Unit) {
        onClose()
    }

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        SheetTitle(stringResource(R.string.app_position_settings_confirmation_leave_changes_not_saved_title))
        Spacer(modifier = Modifier.height(8.dp))
        Row {
            // Cancel only dismisses the dialog, leaving the user on the sheet with their edits
            // intact.
            WLButton(
                text = stringResource(R.string.app_general_button_cancel),
                onClick = onDismiss,
                modifier = Modifier.weight(1f),
                style = StyleGreen,
                status = ButtonStatus.Enabled
            )
            Spacer(modifier = Modifier.width(16.dp))

            // The leave button delegates everything to onConfirmClick, which in the body also
            // navigates away.
            WLButton(
                text = stringResource(R.string.app_position_settings_confirmation_leave_changes_not_saved_button),
                onClick = onConfirmClick,
                modifier = Modifier.weight(1f),
                status = ButtonStatus.Enabled
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Композеабл для отображения экрана с настройками позиции
 *
 * @param id ИД позиции
 * @param symbol - Контракт
 */
@Composable
internal fun PositionSettingsScreen(id: Long, symbol: String, hideLegalWarnings: Boolean) {
    // The view model receives the position id, the symbol wrapped as InstrumentSymbol, and
    // hideLegalWarnings under the key_is_bottom_sheet key.
    val viewModel = injectedViewModel<PositionSettingsViewModel>(
        bundleOf(
            "key_position_id" to id,
            "key_position_symbol" to InstrumentSymbol(symbol),
            "key_is_bottom_sheet" to hideLegalWarnings,
        )
    )
    val store = viewModel.store
    // Effects are observed with the lifecycle and passed one by one to the view model's effect
    // handler.
    store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)
    // State is collected with lifecycle awareness, and delegation makes each new state recompose
    // the sheet.
    val state by store.state.collectAsStateWithLifecycle()
    // store::dispatch becomes the single callback, so every PositionEvent in this tree reaches the
    // store.
    PositionSettingsSheet(
        state = state,
        callback = store::dispatch,
        hideLegalWarnings = hideLegalWarnings,
        symbol = symbol,
        id = id,
    )
}

/**
 * Композабл для отображения полей уровней стоплосса и тейкпрофита
 */
@Composable
fun StopLevelFields(
    model: PositionSettingsModel,
    sendFunctionToCallback: FunctionCallback<PositionEvent>
) {
    val stopLevel = model.stopLevels
    val sliderConfig = model.sliderConfig
    // The decimal separator is read once from defaultDecimalFormat. The regex below uses it to
    // accept only inputs with that separator.
    val decimalSeparator = remember { defaultDecimalFormat.decimalFormatSymbols.decimalSeparator }
    // Accepts optional digits followed, optionally, by the escaped separator and at most as many
    // decimals as the instrument's digits. With 2 digits and '.', "12.34", ".5" and "" match, but
    // "12.345" does not. Remembered without keys, so the digit count from the first composition is
    // kept.
    val afterSeparatorRegex =
        remember { Regex("^\\d*(\\${decimalSeparator}\\d{0,${model.instrument.digits.toInt()}})?\$") }
    val amountFormatter = remember { AmountFormatter(defaultDecimalFormat) }
    val priceFormatter = remember { PriceFormatter(defaultDecimalFormat) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        // Each level's requester is passed to both its section modifier and its input, which links
        // the input to its own section.
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val takeProfit = sliderConfig.takeProfit
        val stopLoss = sliderConfig.stopLoss
        // The take-profit slider state is rebuilt only when the mode, value or enabled flag
        // changes. Between those changes, edits held in this mutable state survive recomposition.
        // minValue(true) and maxValue(true) select the take-profit bounds.
        val textFieldValue = remember(takeProfit.mode, takeProfit.value, takeProfit.isEnabled) {
            mutableStateOf(
                LevelSliderState(
                    takeProfit.value,
                    sliderConfig.minValue(true),
                    sliderConfig.maxValue(true),
                    sliderConfig.step,
                    takeProfit.isEnabled
                )
            )
        }

        SwitchableSection(
            modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester),
            title = stringResource(R.string.app_position_settings_take_profit),
            titleIcon = {
                InfoIconButton(onClick = { sendFunctionToCallback.accept(PositionEvent.ShowTakeProfitInfo) })
            },
            checked = stopLevel?.isTakeProfitEnabled ?: false,
            onCheckedChange = { checked -> sendFunctionToCallback.accept(PositionEvent.ToggleTakeProfit(checked)) },
        ) {
            // Both inputs share the formatters, regex and separator. They differ only by
            // isTakeProfit, their requester and their slider state.
            StopLevelInput(
                stopLevels = stopLevel,
                model = model,
                priceFormatter = priceFormatter,
                amountFormatter = amountFormatter,
                callback = sendFunctionToCallback,
                afterSeparatorRegex = afterSeparatorRegex,
                bringIntoViewRequester = bringIntoViewRequester,
                sliderState = textFieldValue,
                decimalSeparator = decimalSeparator,
                isTakeProfit = true
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        val bringIntoViewRequesterSl = remember { BringIntoViewRequester() }
        // Same rebuilding rule as for take profit, keyed on the stop-loss fields, with
        // minValue(false) and maxValue(false) selecting the stop-loss bounds.
        val textFieldValueSl = remember(stopLoss.mode, stopLoss.value, stopLoss.isEnabled) {
            mutableStateOf(
                LevelSliderState(
                    stopLoss.value,
                    sliderConfig.minValue(false),
                    sliderConfig.maxValue(false),
                    sliderConfig.step,
                    stopLoss.isEnabled
                )
            )
        }

        SwitchableSection(
            modifier = Modifier.bringIntoViewRequester(bringIntoViewRequesterSl),
            title = stringResource(R.string.app_position_settings_stop_loss),
            titleIcon = {
                InfoIconButton(onClick = { sendFunctionToCallback.accept(PositionEvent.ShowStopLossInfo) })
            },
            checked = stopLevel?.isStopLossEnabled ?: false,
            onCheckedChange = { checked -> sendFunctionToCallback.accept(PositionEvent.ToggleStopLoss(checked)) },
        ) {
            StopLevelInput(
                stopLevels = stopLevel,
                model = model,
                priceFormatter = priceFormatter,
                amountFormatter = amountFormatter,
                callback = sendFunctionToCallback,
                afterSeparatorRegex = afterSeparatorRegex,
                bringIntoViewRequester = bringIntoViewRequesterSl,
                sliderState = textFieldValueSl,
                decimalSeparator = decimalSeparator,
                isTakeProfit = false
            )
        }
        Spacer(modifier = Modifier.height(132.dp))
    }
}

/**
 * Заглушка для состояния без данных настроек позиции с действием повтора
 */
@Composable
fun PositionSummaryButton(
    paddingValues: PaddingValues,
    onClick: FunctionCallback<PositionEvent>,
    positionId: Long,
    symbol: String,
    hideLegalWarnings: Boolean
) {
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
    ) {
        // Retry re-sends Load with the screen's own position id, symbol and flag.
        ErrorStateContent(
            modifier = Modifier.align(Alignment.Center),
            onRetryClick = { onClick.accept(PositionEvent.Load(positionId, symbol, hideLegalWarnings)) }
        )
    }
}

/**
 * Композабл для отображения инфы по позиции
 */
@Composable
fun PositionSummary(
    model: PositionSettingsModel
) {
    val tableData = model.summary
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(
                color = AppTheme.colors.standardBackgrounds1Color,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(20.dp)
    ) {
        // Tablets use the larger headline for both the title and the profit.
        val titleStyle = if (isTablet()) AppTheme.typography.headline2 else AppTheme.typography.headline3
        Row {
            Text(
                text = tableData.title,
                modifier = Modifier
                    .weight(1f)
                    .testTag("equity_title"),
                color = AppTheme.colors.textPrimaryColor,
                maxLines = 3,
                style = titleStyle
            )

            // The title and profit share the row at 1:1.2 on phones and 1:1.6 on tablets. The
            // profit colour follows profitSign: -1 uses the sell colour, 1 the buy colour, and
            // anything else the primary text colour.
            Text(
                modifier = Modifier
                    .weight(if (isTablet()) 1.6f else 1.2f),
                text = formatMoney(tableData.profit),
                color = when (tableData.profitSign) {
                    -1 -> AppTheme.colors.sellColor
                    1 -> AppTheme.colors.buyColor
                    else -> AppTheme.colors.textPrimaryColor
                },
                textAlign = TextAlign.End,
                maxLines = 2,
                style = titleStyle
            )
        }

        Spacer(Modifier.height(6.dp))

        Row {
            Text(
                text = model.instrument.symbol,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.textPrimaryColor,
                modifier = Modifier
                    .weight(1f),
                maxLines = 2
            )

            // The open price, an arrow icon and the current price are right-aligned in one group.
            // The icon has no content description.
            Row(
                modifier = Modifier
                    .weight(if (isTablet()) 1.5f else 1.2f),
                horizontalArrangement = Arrangement.End
            ) {
                Text(
                    text = tableData.openPrice,
                    color = AppTheme.colors.textPrimaryColor,
                    style = AppTheme.typography.body1,
                )
                Icon(
                    painter = painterResource(R.drawable.ic_fbs_position_change_arrow),
                    contentDescription = null
                )
                Text(
                    text = tableData.currentPrice,
                    color = AppTheme.colors.textPrimaryColor,
                    style = AppTheme.typography.body1,
                )
            }
        }

        Spacer(Modifier.height(20.dp))

        DesignSystemDivider(color = AppTheme.colors.dividerColor)

        Spacer(Modifier.height(20.dp))

        SummaryRow(
            title = R.string.app_position_summary_lots,
            value = tableData.lots,
        )

        Spacer(Modifier.height(6.dp))

        SummaryRow(
            title = R.string.app_position_summary_swap_value,
            value = tableData.swap,
            isMoneyValue = true,
        )

        Spacer(Modifier.height(6.dp))

        SummaryRow(
            title = R.string.app_position_summary_open_time,
            value = tableData.openTime,
        )

        Spacer(Modifier.height(6.dp))

        // The numeric id is shown as plain toString output, with no formatting.
        SummaryRow(
            title = R.string.app_position_summary_position_id,
            value = tableData.id.toString(),
        )
    }
}

/**
 * Композабл для отображения поля объема частичного закрытия позиции
 */
@Composable
fun VolumeField(
    model: PositionSettingsModel,
    sendFunctionToCallback: FunctionCallback<PositionEvent>
) {
    // This composable must only be placed where partial-close data exists; otherwise composition
    // throws. The body ensures this by creating the pager only when partialClose is non-null.
    val stopLevel = model.partialClose
        ?: throw IllegalStateException("Composition without partial close data")

    val decimalSeparator = remember { defaultDecimalFormat.decimalFormatSymbols.decimalSeparator }
    // Same shape as the stop-level regex, but the decimal limit comes from the partial-close
    // precision. With precision 2, "0.01" matches and "0.001" does not.
    val afterSeparatorRegex = remember { Regex("^\\d*(\\${decimalSeparator}\\d{0,${stopLevel.precision}})?\$") }
    val amountFormatter = remember { AmountFormatter(defaultDecimalFormat) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        val bringIntoViewRequester = remember { BringIntoViewRequester() }

        // Unlike the stop-level sections, no checked state or toggle callback is given here, so
        // this section only frames the volume input under its title.
        SwitchableSection(
            modifier = Modifier
                .bringIntoViewRequester(bringIntoViewRequester),
            title = stringResource(R.string.app_position_settings_volume_value),
        ) {
            VolumeInput(
                partialClose = stopLevel,
                amountFormatter = amountFormatter,
                callback = sendFunctionToCallback,
                afterSeparatorRegex = afterSeparatorRegex,
                decimalSeparator = decimalSeparator
            )
        }
        Spacer(modifier = Modifier.height(132.dp))
    }
}
