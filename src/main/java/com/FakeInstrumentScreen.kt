/*
 * Draws the onboarding's demo instrument screen from an InstrumentState and reports every tap as
 * an OrderAction through onEvent. It keeps no state of its own except the pager, which the caller
 * creates (rememberLayoutManager) and passes in. The header with back and the symbol is always
 * drawn, and the tabs and pages appear only once the state is Loaded. The pager's current page
 * decides the selected tab: tab taps only scroll it, and a page change is reported as TabSelected.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.InstrumentState.Loaded
import com.pellaza.pa.markets.R
import kotlinx.coroutines.launch

/** The screen's edge padding when the caller gives none (FakeInstrumentDestination). */
val DefaultInsets = PaddingValues(0.dp)

/** Whether the app's theme is the dark one. */
@Composable
fun isDarkTheme(): Boolean = AppTheme.colors.isDarkMode

/** The pager of a tabbed screen: [pageCount] pages, [initialPage] first, [offset] pages off it. */
@Composable
fun rememberLayoutManager(initialPage: Int, offset: Int, pageCount: () -> Int): PagerState =
    rememberPagerState(initialPage, offset.toFloat(), pageCount)

/**
 * Each tab's title string. The when is an expression over the enum, so a new ItemEvent entry won't
 * compile until it gets a title here.
 */
private val Loaded.ItemEvent.title
    get() = when (this) {
        Loaded.ItemEvent.TRADE -> R.string.app_onboarding_fake_instrument_tab_trade
        Loaded.ItemEvent.CHART -> R.string.app_onboarding_fake_instrument_tab_chart
        Loaded.ItemEvent.INFO -> R.string.app_onboarding_fake_instrument_tab_info
    }

/**
 * The onboarding's demo instrument screen: the instrument's name with a back button, then (once
 * loaded) its tabs in [layout]: the order form (prices, volume, margin, Sell / Buy), the price, and
 * the instrument's description. [modifyP] is the analytics the caller hands on: the demo reports nothing.
 */
@Composable
fun Scaffold(
    screen: InstrumentState,
    layout: PagerState,
    @Suppress("UNUSED_PARAMETER") modifyP: AnalyticsTracker,
    onEvent: (OrderAction) -> Unit,
    isDarkTheme: Boolean,
    insets: PaddingValues,
) = MaterialTheme(colorScheme = if (isDarkTheme) darkColorScheme() else lightColorScheme()) {
    // insets pads the whole surface, the header included; DefaultInsets gives none.
    Surface(Modifier.fillMaxSize().padding(insets)) {
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onEvent(InstrumentBackClicked) }) { Text("<") }
                Text(screen.symbol, style = MaterialTheme.typography.titleLarge)
            }
            // Until the state is Loaded, only a spinner follows the header. return@Column ends the
            // column's content there, so the tabs below never read a state that lacks Loaded's
            // fields, while back still works.
            if (screen !is Loaded) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                return@Column
            }
            // Page index N is entries[N], so the tab order is the enum's order and the pager's
            // page count must not exceed the number of entries.
            val tabs = Loaded.ItemEvent.entries
            val scope = rememberCoroutineScope()
            // Reruns whenever the page changes and sends TabSelected only when the page differs
            // from the state. Swiping from TRADE to CHART makes the page 1, and CHART differs from
            // TRADE, so TabSelected(CHART) goes out; a state that already matches sends nothing.
            LaunchedEffect(layout.currentPage) {
                if (tabs[layout.currentPage] != screen.selectedTab) onEvent(TabSelected(tabs[layout.currentPage]))
            }
            TabRow(selectedTabIndex = layout.currentPage) {
                // A tap only animates the pager; the LaunchedEffect above reports the new tab once
                // currentPage changes.
                tabs.forEachIndexed { index, tab ->
                    Tab(selected = index == layout.currentPage, onClick = { scope.launch { layout.animateScrollToPage(index) } }, text = { Text(stringResource(tab.title)) })
                }
            }
            HorizontalPager(layout, Modifier.fillMaxSize()) { page ->
                when (tabs[page]) {
                    Loaded.ItemEvent.TRADE -> FakeOrderForm(screen, onEvent)
                    Loaded.ItemEvent.CHART -> Prices(screen, Modifier.padding(16.dp))
                    // The info page prints the specification's toString, or nothing while it is
                    // null.
                    Loaded.ItemEvent.INFO -> Text(screen.specification?.toString().orEmpty(), Modifier.padding(16.dp))
                }
            }
        }
    }
}

@Composable
private fun Prices(state: Loaded, modifier: Modifier = Modifier) = Row(modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
    // Sell is priced at the bid and Buy at the ask; the change percent appears only when the state
    // has one.
    Text(stringResource(R.string.app_trading_position_type_sell) + " " + FormatterHelper.formatPrice(state.bidQuote.price, state.digits, 2))
    state.priceChange?.let { Text(FormatterHelper.formatDecimal(it.percent, 2, 2) + "%") }
    Text(stringResource(R.string.app_trading_position_type_buy) + " " + FormatterHelper.formatPrice(state.askQuote.price, state.digits, 2))
}

@Composable
private fun FakeOrderForm(state: Loaded, onEvent: (OrderAction) -> Unit) = Column(
    Modifier.fillMaxSize().padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp),
) {
    val form = state.orderForm
    Prices(state)
    Row(verticalAlignment = Alignment.CenterVertically) {
        OutlinedButton(onClick = { onEvent(VolumeStepClicked(false)) }) { Text("-") }
        // The field shows the state's volume and sends each edit as VolumeInput, so typed text
        // only shows once the reducer puts it into the state.
        OutlinedTextField(
            value = form.volume,
            onValueChange = { onEvent(VolumeInput(it)) },
            label = { Text(stringResource(R.string.app_position_settings_volume_value)) },
            singleLine = true,
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
        )
        OutlinedButton(onClick = { onEvent(VolumeStepClicked(true)) }) { Text("+") }
    }
    // Shows only the buy margin, which FakeMarginCalculator works out at the ask.
    Text(stringResource(R.string.app_funds_values_margin) + ": " + form.buyMargin.toPlainString())
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Both buttons are off while either order is in flight, as FakeInstrumentReducer also
        // ignores clicks then; their colours stay the same in either theme.
        Button(
            onClick = { onEvent(SellClicked) },
            enabled = !form.sellInProgress && !form.buyInProgress,
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFD32F2F), contentColor = Color.White),
            modifier = Modifier.weight(1f),
        ) { Text(stringResource(R.string.app_trading_position_type_sell)) }
        Button(
            onClick = { onEvent(BuyClicked) },
            enabled = !form.sellInProgress && !form.buyInProgress,
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2E7D32), contentColor = Color.White),
            modifier = Modifier.weight(1f),
        ) { Text(stringResource(R.string.app_trading_position_type_buy)) }
    }
}
