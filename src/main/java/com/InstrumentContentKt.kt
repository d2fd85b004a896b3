/*
 * Renders an instrument screen in Compose. A scaffold shows a top bar and a body chosen from the
 * InstrumentState: tabbed data when the state is loaded, an error view with retry when it has
 * failed, and a centred loading indicator otherwise. All user actions leave as events through the
 * single event handler passed down to every part. When the state is loaded, the pager's current
 * page drives tab-selected events. A fullscreen flag swaps the whole tab layout for one fullscreen
 * chart that shares the same chart state.
 */
package com

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ActionHandler as EventHandler
import com.InstrumentBackClicked as BackClicked
import com.OrderAction as InstrumentEvent

/**
 * Draws the loaded instrument: spacing, a tab row and a pager with one page per tab, then the
 * instrument sheets. When the state is fullscreen, it draws only the fullscreen chart.
 */
@Composable
fun Data(
    padding: PaddingValues,
    state: InstrumentState.Loaded,
    pagerState: PagerState,
    eventHandler: EventHandler<InstrumentEvent>,
    overviewOption: Boolean,
    chartOption: Boolean,
    chartController: ChartController,
) {
    // The effect is keyed on the flag, so it runs only when the flag changes. For example, false
    // then true sends NotificationShown once, and recomposing while it stays true sends nothing.
    LaunchedEffect(state.notification.isShown) {
        if (state.notification.isShown) {
            eventHandler.handle(NotificationShown)
        }
    }
    // The chart state is remembered before the fullscreen branch, so the fullscreen chart and the
    // chart tab use the same instance.
    val chartState = rememberChart()
    // The fullscreen chart replaces the whole tabbed content.
    if (state.isFullscreen) {
        FullscreenChart(state, eventHandler, chartState, chartController)
        return
    }
    // Page index i is tab entries[i], so the tab row and the pager pages both follow the enum's
    // declaration order.
    val tabs = InstrumentState.Loaded.ItemEvent.entries
    val keyboardController = LocalSoftwareKeyboardController.current
    // Reports the newly selected tab and hides the keyboard on every page change.
    LaunchedEffect(pagerState.currentPage) {
        // This also runs on first composition. Because the fullscreen branch returns before this
        // effect, leaving fullscreen brings the effect back into composition and reports the
        // current tab again.
        eventHandler.handle(TabSelected(InstrumentState.Loaded.ItemEvent.entries[pagerState.currentPage]))
        keyboardController?.hide()
    }
    Column(modifier = Modifier.padding(padding).fillMaxSize()) {
        // The spacing is 4 dp on compact screens and 16 dp otherwise, and it is used both above
        // and below the tab row.
        val spacing = if (isCompactScreen()) 4.dp else 16.dp
        Spacer(Modifier.size(spacing))
        InstrumentTabRow(selectedTabIndex = pagerState.currentPage) {
            tabs.forEachIndexed { index, tab ->
                PagerTab(stringResource(tab.titleRes), pagerState, index)
            }
        }
        Spacer(Modifier.size(spacing))
        // Swiping is turned off while isUserScrollLocked() is true. The when below covers every
        // tab entry, so adding an entry needs a new branch.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxHeight(),
            userScrollEnabled = !isUserScrollLocked(),
        ) { page ->
            when (tabs[page]) {
                InstrumentState.Loaded.ItemEvent.TRADE -> OverviewTab(state, eventHandler, overviewOption)
                InstrumentState.Loaded.ItemEvent.CHART -> ChartTab(state, eventHandler, chartState, chartController, chartOption)
                InstrumentState.Loaded.ItemEvent.INFO -> SpecificationTab(
                    state.info,
                    state.marketInfo,
                    state.session,
                    eventHandler,
                )
            }
        }
    }
    // The sheets are composed only on the non-fullscreen path, because the fullscreen branch
    // returns earlier.
    InstrumentSheets(state, eventHandler, false)
}

/**
 * Retry sends ReloadInstrument with the same id and favorites flag that the failed state carried;
 * the flag may be null.
 */
@Composable
fun ErrorContent(
    padding: PaddingValues,
    fromFavorites: Boolean?,
    instrumentId: String,
    eventHandler: EventHandler<InstrumentEvent>,
) {
    Box(modifier = Modifier.padding(padding).fillMaxSize()) {
        ErrorView(
            modifier = Modifier.align(Alignment.Center),
            onRetryClick = { eventHandler.handle(ReloadInstrument(instrumentId, fromFavorites)) },
        )
    }
}

/**
 * Loaded shows Data, Failed shows ErrorContent, and any other state shows the loading indicator.
 * overviewOption and chartOption default to false and only reach the overview and chart tabs.
 */
@Composable
fun InstrumentScreen(
    state: InstrumentState,
    pagerState: PagerState,
    chartController: ChartController,
    eventHandler: EventHandler<InstrumentEvent>,
    overviewOption: Boolean = false,
    chartOption: Boolean = false,
    topContent: @Composable () -> Unit,
) {
    val isLoaded = state is InstrumentState.Loaded
    // Only a loaded state supplies the favorite flag. Any other state counts as not favorite, and
    // the star is hidden then anyway.
    val isFavorite = if (isLoaded) (state as InstrumentState.Loaded).isFavorite else false
    Scaffold(
        topBar = { TopBar(state, isLoaded, isFavorite, eventHandler, topContent) },
        containerColor = AppTheme.colors.background,
        content = { padding ->
            when (state) {
                is InstrumentState.Loaded -> Data(
                    padding,
                    state,
                    pagerState,
                    eventHandler,
                    overviewOption,
                    chartOption,
                    chartController,
                )
                is InstrumentState.Failed -> ErrorContent(padding, state.fromFavorites, state.instrumentId, eventHandler)
                else -> LoadingContent(padding)
            }
        },
    )
}

/**
 * Stacks the caller's topContent above one row: back button, title, then an optional market-closed
 * button, price alert bell and favorite star, each fading in and out.
 */
@Composable
fun TopBar(
    state: InstrumentState,
    isLoaded: Boolean,
    isFavorite: Boolean,
    eventHandler: EventHandler<InstrumentEvent>,
    topContent: @Composable () -> Unit,
) {
    Column {
        topContent()
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The modifier order matters: clip then clickable makes the whole 44 dp circle
            // tappable, and the padding applied after that only insets the drawn icon by 10 dp.
            AppIcons.Back.Icon(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .clickable { eventHandler.handle(BackClicked) }
                    .padding(10.dp),
            )
            Spacer(Modifier.size(8.dp))
            // The title takes all remaining width and is cut to one ellipsized line, so the
            // buttons after it keep their space.
            Text(
                text = state.title,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.title,
            )
            // Visible only for a loaded state whose trading status is Closed, so loading and
            // failed screens never show the button.
            AnimatedVisibility(
                visible = state is InstrumentState.Loaded &&
                    state.tradingStatus is InstrumentTradingStatus.Closed,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                MarketClosedButton(eventHandler, state)
            }
            // The price alert bell (filled when the instrument has alerts), shown with the loaded data as the star.
            AnimatedVisibility(
                visible = isLoaded,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The bell content is built from the state and a wrapped handler, then invoked
                // directly inside this visibility scope.
                PriceAlertLottieContent(EventHandler2(eventHandler::handle), state).invoke(this, currentComposer, 0)
            }
            AnimatedVisibility(
                visible = isLoaded,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                FavoriteButton(eventHandler, isFavorite)
            }
            Spacer(Modifier.size(10.dp))
        }
    }
}

@Composable
fun LoadingContent(padding: PaddingValues) {
    Box(modifier = Modifier.padding(padding).fillMaxSize()) {
        LoadingIndicator(modifier = Modifier.align(Alignment.Center))
    }
}
