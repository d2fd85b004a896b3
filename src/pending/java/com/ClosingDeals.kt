/*
 * Renders the closed-deals screen. ClosingDealsContent wraps everything in a pull-to-refresh box
 * and flattens the sections to choose between EmptyState and a LazyColumn. That list holds the
 * filter row, the PnL summary and one DealsSection per section, and each section draws a DealRow
 * per item. Every user action leaves through the shared Dispatcher<UiAction>, except opening the
 * filter, which sets the caller-owned showFilter state to true. Paging is driven by a
 * LaunchedEffect that watches whether the list is scrolled to its end and whether the pagination
 * state holds a next cursor.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ClosedDealsContract.DealContract
import com.ClosedDealsContract.DealListState
import com.pellaza.pa.markets.R

/**
 * Секция сделок с необязательным заголовком.
 */
@Composable
fun DealsSection(
    titlePadding: Dp,
    itemPadding: Dp,
    contract: DealContract,
    onEvent: Dispatcher<UiAction>,
) {
    // A section with no items draws nothing at all, not even its title, so it takes no vertical
    // space in the list.
    when {
        contract.items.isEmpty() -> {}
        else -> {
            Column(
                modifier = Modifier,
            ) {
                // Section title
                if (contract.title.isNotEmpty()) {
                    // The title is drawn only for a non-empty string, and its start padding
                    // matches the row text start in DealRow, so titles and rows line up.
                    Text(
                        text = contract.title,
                        modifier = Modifier.padding(
                            start = titlePadding,
                            top = 16.dp,
                            bottom = 8.dp
                        ),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body,
                    )
                }

                // Each row gets its own lambda that captures that item, so a tap dispatches
                // OpenDeal for exactly the row that was touched.
                contract.items.forEach { item ->
                    DealRow(
                        titlePadding = titlePadding,
                        itemPadding = itemPadding,
                        item = item,
                        onClick = { onEvent.dispatch(UiAction.OpenDeal(item)) },
                    )
                }
            }
        }
    }
}

@Composable
fun DealRow(
    titlePadding: Dp,
    itemPadding: Dp,
    item: ClosedDealsContract.Item,
    onClick: () -> Unit,
) {
    // The whole row is the click target, and the themed background sits under both text columns
    // and the chevron.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .themedBackground(AppTheme.colors.backgroundSecondary),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both text columns use weight(1f), so they split equally the width the chevron leaves
        // over. widthIn sets a lower bound of itemPadding, which the caller passes as the minimum
        // column width (120 or 160 dp).
        Column(modifier = Modifier
                .widthIn(min = itemPadding)
                .weight(1f)
                .padding(start = titlePadding, top = 12.dp, bottom = 12.dp)) {
            // Title and subtitle are stacked with a 4 dp gap. The subtitle is drawn even when it
            // is an empty string.
            Text(item.title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            Spacer(modifier = Modifier.height(4.dp))
            Text(item.subtitle, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        }

        Column(modifier = Modifier
                .widthIn(min = itemPadding)
                .weight(1f)) {
            // Only the top line of the right column uses the numeric style. The volume line below
            // keeps the plain body style.
            val topStyle = numericTextStyle(AppTheme.typography.body)
            // Цвет зависит от знака результата сделки
            val topColor = when (item.sign) {
                -1 -> AppTheme.colors.negative
                // Only -1 and 1 are coloured; 0 or any other value falls back to the primary text
                // colour.
                1 -> AppTheme.colors.positive
                else -> AppTheme.colors.textPrimary
            }
            Text(item.topText, color = topColor, style = topStyle)
            Spacer(modifier = Modifier.height(4.dp))
            // The volume string is parsed as a BigDecimal and passed on as a float together with
            // the raw string. For example, "1.5" gives 1.5f. Text that does not parse gives 0f
            // instead of throwing.
            Text(
                "${item.volumeLabel} ${volumeString(item.volume.toBigDecimalOrNull()?.toFloat() ?: 0f, item.volume)}",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
        }

        // The clip is applied before the padding, so the circular clip covers the padded area
        // around the chevron icon.
        IconProvider.icon(IconType.Chevron).Draw(
            modifier = Modifier
                .clip(CircleShape)
                .padding(titlePadding)
        )
    }
}

/**
 * Список закрытых сделок с обновлением жестом и догрузкой страниц.
 */
@Composable
fun ClosingDealsContent(
    state: ClosedDealsContract.ScreenState.Content,
    pnlState: UiState<DealListState>,
    periodFilter: PeriodFilter?,
    showFilter: MutableState<Boolean>,
    onEvent: Dispatcher<UiAction>,
) {
    // The list state is remembered at this level rather than inside the LazyColumn, because the
    // end-of-list check below also reads it.
    val listState = rememberLazyListState()
    // A pull gesture only dispatches Refresh. The spinner follows state.isRefreshing, so the
    // screen state must clear that flag when loading finishes.
    RefreshableBox(
        isRefreshing = state.isRefreshing,
        onRefresh = { onEvent.dispatch(UiAction.Refresh) },
        modifier = Modifier.fillMaxSize(),
    ) {
        // The sections are flattened only to test for emptiness. If every section is empty, the
        // empty state is shown even when the sections list itself is non-empty.
        val deals = state.sections.flatMap { it.deals() }
        if (deals.isEmpty()) {
            EmptyState(
                periodFilter = periodFilter,
                isDefaultFilter = state.isDefaultFilter,
                showFilter = showFilter,
                onEvent = onEvent,
            )
        } else {
            // Отступ заголовков и минимальная ширина колонок
            val (horizontalPadding, minColumnWidth) = if (isCompactScreen()) {
                // Compact screens use 8 dp title padding and 120 dp minimum column width; other
                // screens use 16 dp and 160 dp.
                Pair(8.dp, 120.dp)
            } else {
                Pair(16.dp, 160.dp)
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
            ) {
                // The filter row is always the first list item, even when no filter is set.
                item {
                    // Tapping the filter only sets showFilter to true; whatever observes that
                    // state opens the picker. Clearing the filter goes through the dispatcher
                    // instead.
                    FilterItem(
                        filter = periodFilter,
                        isDefaultFilter = state.isDefaultFilter,
                        onClear = {
                            onEvent.dispatch(UiAction.ClearFilter)
                        },
                        onClick = {
                            showFilter.value = true
                        },
                        modifier = Modifier,
                    )
                }
                item {
                    // The PnL summary is always the second item and decides for itself whether to
                    // draw anything.
                    PnlState(
                        pnlState = pnlState,
                        periodFilter = periodFilter,
                        onEvent = onEvent,
                    )
                }
                // Each whole section becomes a single lazy item rather than one item per deal, so
                // all rows of a section are composed together.
                state.sections.forEach { section ->
                    item {
                        DealsSection(
                            titlePadding = horizontalPadding,
                            itemPadding = minColumnWidth,
                            contract = section,
                            onEvent = onEvent,
                        )
                    }
                }
            }
        }
    }

    // Список докручен до конца
    val isAtEnd = remember { derivedStateOf { !listState.canScrollForward } }
    // The effect restarts when isAtEnd flips or a loaded page changes nextCursor, so reaching the
    // end dispatches LoadNextPage once per page, and a page too short to scroll still leads to the
    // next request. A null nextCursor means no more pages.
    LaunchedEffect(isAtEnd.value, state.pagination.nextCursor) {
        // Both conditions must hold. Reaching the end while nextCursor is null dispatches nothing.
        if (isAtEnd.value && state.pagination.nextCursor != null) {
            onEvent.dispatch(UiAction.LoadNextPage)
        }
    }
}

/**
 * Returns the section's items unchanged; it is used only to flatten the sections when testing for
 * emptiness.
 */
private fun DealContract.deals(): List<ClosedDealsContract.Item> = items


@Composable
fun ContentScope.EmptyState(
    periodFilter: PeriodFilter?,
    isDefaultFilter: Boolean,
    showFilter: MutableState<Boolean>,
    onEvent: Dispatcher<UiAction>,
) {
    // Order decides the reason: Today wins over any other filter, and the default-filter flag
    // counts only when no filter is set. For example, a null filter with isDefaultFilter true
    // gives NO_DEALS_WITH_DEFAULT_FILTER.
    val emptyReason = when {
        periodFilter != null && periodFilter is PeriodFilter.Today -> EmptyReason.NO_DEALS_TODAY
        periodFilter != null -> EmptyReason.NO_DEALS_WITH_CUSTOM_FILTER
        isDefaultFilter -> EmptyReason.NO_DEALS_WITH_DEFAULT_FILTER
        else -> EmptyReason.NO_DEALS
    }

    // The two filtered reasons get an empty subtitle, which hides the subtitle and its spacer
    // below.
    val (emptyTitle, emptySubtitle) = when (emptyReason) {
        EmptyReason.NO_DEALS ->
            Pair(
                stringResource(R.string.app_positions_list_closed_empty_title),
                stringResource(R.string.app_positions_list_closed_empty_description)
            )

        EmptyReason.NO_DEALS_WITH_DEFAULT_FILTER ->
            Pair(
                stringResource(R.string.app_positions_list_closed_empty_filter_30_days_title),
                stringResource(R.string.app_positions_list_closed_empty_filter_30_days_description)
            )

        // The date-range title is formatted with the filter's start and end. The safe calls with
        // orEmpty produce empty strings rather than failing if the filter is null.
        EmptyReason.NO_DEALS_WITH_CUSTOM_FILTER ->
            Pair(
                stringResource(
                    R.string.app_positions_list_closed_empty_filter_date_range_title,
                    periodFilter?.formattedStart.orEmpty(),
                    periodFilter?.formattedEnd.orEmpty()
                ), ""
            )

        EmptyReason.NO_DEALS_TODAY ->
            Pair(
                stringResource(R.string.app_positions_list_closed_empty_filter_today_title), ""
            )
    }

    // Each reason pairs a button label with its action. NO_DEALS opens trading. The default filter
    // opens the filter picker through showFilter. Today and custom ranges dispatch ClearFilter.
    val (btnTitle, onBtnClick) = when (emptyReason) {
        EmptyReason.NO_DEALS ->
            Pair(stringResource(R.string.app_positions_list_empty_button_to_trade)) {
                onEvent.dispatch(UiAction.OpenTrading)
            }

        EmptyReason.NO_DEALS_WITH_DEFAULT_FILTER ->
            Pair(stringResource(R.string.app_positions_list_closed_filter_positions_button)) {
                showFilter.value = true
            }

        EmptyReason.NO_DEALS_TODAY, EmptyReason.NO_DEALS_WITH_CUSTOM_FILTER ->
            Pair(stringResource(R.string.app_positions_list_closed_filter_clear_button)) {
                onEvent.dispatch(UiAction.ClearFilter)
            }
    }

    // align is available through the ContentScope receiver, which centres the block inside the
    // refreshable box.
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(horizontal = 52.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = emptyTitle,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )
        // The 10 dp spacer appears only together with a non-empty subtitle, so titles without a
        // subtitle sit 16 dp above the button.
        if (emptySubtitle.isNotEmpty()) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = emptySubtitle,
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        AppButton(
            text = btnTitle,
            onClick = onBtnClick,
            style = AppButtonStyle.Secondary,
        )
    }
}


@Composable
fun PnlState(
    pnlState: UiState<DealListState>,
    periodFilter: PeriodFilter?,
    onEvent: Dispatcher<UiAction>,
) {
    // The bar is hidden only for loaded content whose isVisible is false. Loading and error states
    // always show it.
    if (pnlState !is UiState.Content || pnlState.data.isVisible) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(AppTheme.colors.backgroundSecondary),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            when (pnlState) {
                is UiState.Loading ->
                    ProgressIndicator(size = ProgressIndicatorSize.Small)

                is UiState.Content -> {
                    val pnl = pnlState.data
                    val amountText = formatPnl(pnl.amount)
                    // The label depends on the filter. Null means the 30-day text, and Today and
                    // AllTime have their own strings. Any other filter shows its start and end
                    // dates before the amount.
                    val text = when {
                        periodFilter == null ->
                            stringResource(R.string.app_positions_list_pnl_30_days, amountText)

                        periodFilter is PeriodFilter.Today ->
                            stringResource(R.string.app_positions_list_pnl_today, amountText)

                        periodFilter is PeriodFilter.AllTime ->
                            stringResource(R.string.app_positions_list_pnl_all_time, amountText)

                        else ->
                            stringResource(
                                R.string.app_positions_list_pnl_date_range,
                                periodFilter.formattedStart,
                                periodFilter.formattedEnd,
                                amountText
                            )
                    }
                    val amountColor = when (pnl.sign) {
                        -1 -> AppTheme.colors.negative
                        1 -> AppTheme.colors.positive
                        else -> AppTheme.colors.textPrimary
                    }
                    // Сумма выделяется цветом по знаку
                    val annotated = buildAnnotatedString {
                        append(text)
                        // The colour span runs from the first occurrence of the amount to the end
                        // of the text. For example, for "PnL: +10" and amount "+10", only "+10" is
                        // coloured.
                        addStyle(SpanStyle(color = amountColor), text.indexOf(amountText), text.length)
                        // The amount range is also tagged with an annotation whose tag and value
                        // are the amount text itself.
                        addStringAnnotation(
                            tag = amountText,
                            annotation = amountText,
                            start = text.indexOf(amountText),
                            end = text.length
                        )
                    }
                    Text(
                        text = annotated,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body,
                    )
                }

                is UiState.Error -> {
                    // On error, the message and a Reload button sit side by side with a 4 dp gap.
                    // The button only dispatches Reload.
                    Text(
                        text = stringResource(R.string.app_general_error_loading_text),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    AppButton(
                        text = stringResource(R.string.app_general_error_loading_reload_button),
                        onClick = {
                            onEvent.dispatch(UiAction.Reload)
                        },
                    )
                }
            }
        }
    }
}
