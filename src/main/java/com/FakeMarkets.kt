package com

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.MarketsState.InstrumentEntry
import com.MarketsState.SymbolRef
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.markets.model.InstrumentFolderId
import com.pellaza.pa.markets.R
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.Flow

/** The commands of the onboarding's demo markets (FakeMarketsDestination's store). */
sealed interface FakeMarketsCommand {
    /** Fill the demo list. */
    data object Load : FakeMarketsCommand
}

/**
 * The onboarding's demo copy of the Markets tab (ServiceFactory case 43's reducer): Init loads the
 * demo list; a folder tab tapped and the loaded list change the state as the tab's own reducer
 * does; the instrument's row asks to open it (FakeMarketsNavigator: the onboarding's next step).
 */
class FakeMarketsReducer : Reducer<MarketsState, MarketsAction, FakeMarketsCommand, MarketsCommand> {
    private val markets = MarketsReducer()

    override fun reduce(state: MarketsState, event: MarketsAction): ReducerResult<MarketsState, FakeMarketsCommand, MarketsCommand> =
        when (event) {
            is MarketsAction.Init -> ReducerResult(state.copy(selectedFolder = AlertsRequest.Loading), listOf(FakeMarketsCommand.Load))
            is MarketsAction.ActionAddSymbol, is ActionSelectSymbol -> ReducerResult(markets.reduce(state, event).state, emptyList())
            // The demo instrument's row or its Buy / Sell: the tab's own answer (open it), which the onboarding takes as its next step.
            is ActionPin, is ActionFlagOn, is ActionFlagOff -> ReducerResult(state, emptyList(), markets.reduce(state, event).effects)
            else -> ReducerResult(state, emptyList())
        }
}

/**
 * Loads the demo list: one folder holding the onboarding's instrument (OnboardingRepo's "TEST",
 * whose quote CalculatorScope.combine() makes), ready to trade.
 */
class FakeMarketsCommandHandler(
    private val resources: ResourceProvider,
) : CommandHandler<FakeMarketsCommand.Load, Any, MarketsAction>(FakeMarketsCommand.Load::class) {

    override suspend fun handleCommand(command: FakeMarketsCommand.Load): MarketsAction {
        val symbol = InstrumentSymbol(DEMO_SYMBOL)
        val folder = SymbolRef(InstrumentFolderId.POPULAR, resources.getString(R.string.app_onboarding_fake_markets_folder), persistentMapOf(symbol to 0))
        val entry = InstrumentEntry(symbol, DEMO_SYMBOL, "", false, 2, SymbolState.LoadedState(true))
        return MarketsAction.ActionAddSymbol(
            folder,
            persistentMapOf(folder.id to AlertsRequest.Content(persistentListOf(entry))),
            persistentListOf(folder),
            null,
            false,
            false,
            false,
            true,
        )
    }

    companion object {
        /** The onboarding's instrument (its fake quote and deal carry this symbol). */
        const val DEMO_SYMBOL = "TEST"
    }
}

/**
 * What the demo markets hand their list where the tab hands its RowQuotes: the rows' quotes, the demo
 * instrument's from the onboarding's repository ([onboardingRepo]: OnboardingRepo.listenFakeInstrumentQuote),
 * any other's from the [quotesStore].
 */
class NavigationController(val onboardingRepo: CalculatorScope, val quotesStore: QuotesStore) : RowQuotes(3, quotesStore) {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(symbol: InstrumentSymbol): Flow<Quote> =
        if (symbol.value == FakeMarketsCommandHandler.DEMO_SYMBOL) onboardingRepo.combine() as Flow<Quote> else super.invoke(symbol)
}

/**
 * The demo markets' effects (ServiceFactory case 43's qH0(i0)): the instrument's row moves the
 * running onboarding flow on to its next step (the demo instrument); without a flow the demo opens
 * nothing.
 */
class FakeMarketsNavigator(private val onboardingManager: OnboardingManager) {
    fun handleEffect(effect: MarketsCommand) {
        if (effect is MarketsCommand.CommandOpen && onboardingManager.currentFlowState.value != null) onboardingManager.nextStep(false)
    }
}

/** The demo markets' bottom bar: the main screen's tabs, the Trade tab selected. */
@Composable
fun FakeMarketsFooter() = FakeTabBar(0)

/** The demo positions' bottom bar: the main screen's tabs, [selected] highlighted (the Positions tab). */
@Composable
fun FakePositionsFooter(selected: Int) = FakeTabBar(selected)

/** The main screen's five tabs as a picture (nothing to tap in a demo), [selected] highlighted. */
@Composable
private fun FakeTabBar(selected: Int) = NavigationBar {
    listOf(
        R.drawable.ic_bottom_nav_trade to R.string.app_tab_bar_trade_title,
        R.drawable.ic_bottom_nav_positions to R.string.app_tab_bar_positions_title,
        R.drawable.ic_bottom_nav_feed to R.string.app_tab_bar_feed_title,
        R.drawable.ic_bottom_nav_funds to R.string.app_tab_bar_funds_title,
        R.drawable.ic_bottom_nav_more to R.string.app_tab_bar_more_title,
    ).forEachIndexed { index, (icon, title) ->
        NavigationBarItem(
            selected = index == selected,
            onClick = {},
            icon = { Icon(painterResource(icon), contentDescription = null) },
            label = { Text(stringResource(title)) },
            enabled = false,
        )
    }
}
