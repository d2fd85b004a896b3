/*
 * Checks that InstrumentEffectHandler turns a guest's favourite tap into a sign-in bottom sheet: a
 * store starts from the loaded state with isGuest set and no command handlers, a coroutine passes
 * each effect to the handler, and the test polls until the bottom sheet back stack has an entry.
 * The file also holds featureToggles, a FeatureToggles object whose members do nothing or give
 * false (b a flow holding false), except d and h, which return its two parameters.
 */
package com

import androidx.test.core.app.ApplicationProvider
import com.InstrumentState.Loaded
import com.dorledor.markets.mt5required.Mt5RequiredAlertDestination
import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.navController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The instrument screen's effects as its handler (first-commit InstrumentEffectHandler) turns them into navigation. */
@RunWith(RobolectricTestRunner::class)
class InstrumentEffectsTest {
    /**
     * Supervisor scope on IO for the store and the effect collector, cancelled after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun aGuestsFavouriteTapOpensTheSignInSheet() {
        // Both controllers start with empty back stacks, so any entry comes from the handler.
        val navigation = NavigationState().apply {
            regularNavController = navController<RegularDestination>(emptyList())
            bottomSheetNavController = navController<BottomSheetDestination>(emptyList())
        }
        val switches = featureToggles()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val handler: QuoteFeed =
            InstrumentEffectHandler(navigation, ScreenHost(navigation), ToastNotifier(context), switches, AndroidResources(context))
        // No command handlers: only the reducer runs, so the tap can only act through its effect.
        val store = Store<InstrumentState, OrderAction, OrderAction, TradeAction, InstrumentEffect>(
            (loadedState() as Loaded).copy(isGuest = true), InstrumentReducer(), emptyList(),
        )
        // Each effect is passed to the handler together with the same scope.
        scope.launch { store.effects.collect { handler.handle(it, null, scope) } }
        store.bind(scope)

        // A favourite tap by a guest.
        store.dispatch(FavoriteClicked)

        awaitUntil { navigation.bottomSheet.backstack.entries.isNotEmpty() }
        // Exactly one sheet entry, the MT5-required alert, with account id "instrument" and
        // fromFavorites true.
        val sheet = navigation.bottomSheet.backstack.entries.single().destination as Mt5RequiredAlertDestination
        assertEquals("instrument", sheet.accountId)
        assertEquals(true, sheet.fromFavorites)
    }
}

/** The instrument screen's feature switches (graph E2) opening nothing: [economicCalendar] is d(), [localSessions] h(). */
fun featureToggles(economicCalendar: Boolean = false, localSessions: Boolean = false) = object : FeatureToggles {
    override fun a(onAcknowledge: () -> Unit) = Unit
    // Returns a new flow on each call, holding false.
    override fun b() = MutableStateFlow(false)
    override fun c() = Unit
    override fun d() = economicCalendar
    override fun e(chartHintAllowed: Boolean) = Unit
    override fun f() = false
    override fun g() = Unit
    override fun h() = localSessions
    override fun i(id: Long, symbol: String) = Unit
    override fun j(symbol: String) = Unit
    override fun k(calendarEventId: Long, calendarEventGroupId: Long) = Unit
    override fun l(id: Long, symbol: String) = Unit
    override fun m() = Unit
    override fun n(symbol: String) = Unit
}
