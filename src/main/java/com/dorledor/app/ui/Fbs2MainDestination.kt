/*
 * Hosts a bottom-tab shell: a nested NavHost shows the current tab's destination in a surface
 * above a bottom navigation bar, whose tabs come from a fixed list filtered by feature flags. A
 * Compose state holds the currently shown tab. The NavHost writes it each time it shows a
 * destination, and both the reported arguments and the bar's highlighted tab read it. A single
 * registered listener is told of each shown destination too. Parcelling, equality and hashing use
 * only the constructor's root destination, so the current tab is not part of them.
 */
package com.dorledor.app.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import com.BottomBarMeasurements
import com.BottomNavTab
import com.BottomNavigationBar
import com.ContainerDestination
import com.DestinationConfig
import com.DestinationWithArguments
import com.Fbs2MainViewModel
import com.ObservableDestination
import com.pellaza.core.navigation2.BaseDestination
import com.pellaza.core.navigation2.DestinationWithDynamicParams
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.pa.markets.R
import com.dorledor.feed.main.destinations.FeedMainDestination
import com.dorledor.funds.main.FundsDestination
import com.dorledor.markets.main.MarketsDestination
import com.dorledor.more.ui.main.MoreDestination
import com.dorledor.positions.main.PositionsDestination
import dev.olshevski.navigation.reimagined.NavHost
import dev.olshevski.navigation.reimagined.rememberNavController

/**
 * Starts on the markets tab unless another root destination is passed.
 */
class Fbs2MainDestination(
    private val selectedRootDestination: RegularDestination = MarketsDestination(null),
) : DestinationWithDynamicParams(),
    RegularDestination,
    ObservableDestination,
    ContainerDestination {

    /**
     * Only one listener is kept; setting a new one replaces the old.
     */
    private var destinationListener: ((BaseDestination) -> Unit)? = null

    /**
     * Starts as the constructor's root. Content replaces it with the first allowed tab when the
     * root's tab is filtered out, and the NavHost replaces it on each destination it shows.
     */
    private val selectedDestinationState: MutableState<RegularDestination> =
        mutableStateOf(selectedRootDestination)

    /**
     * Always true, so isEnabled always returns true.
     */
    private val isPersistent = true

    init {
        // Throws IllegalArgumentException at construction unless some tab's destinationClass
        // equals the root's exact class, so a subclass of a tab's destination class fails this
        // check.
        require(
            bottomNavTabs.isNotEmpty() && bottomNavTabs.any {
                it.destinationClass == selectedRootDestination::class
            },
        )
    }

    override val config: DestinationConfig?
        get() = null

    /**
     * Returns the constructor value, not the tab currently shown.
     */
    override val rootDestination: BaseDestination
        get() = this@Fbs2MainDestination.selectedRootDestination as BaseDestination

    override fun getDestinationArguments(): Map<String, Any?> {
        // Uses the current tab's own arguments when it is a DestinationWithArguments; otherwise
        // falls back to this destination's dynamicParams().
        return (selectedDestinationState.value as? DestinationWithArguments)?.getArguments() ?: dynamicParams()
    }

    override fun setDestinationListener(newListener: (BaseDestination) -> Unit) {
        destinationListener = newListener
    }

    override fun isEnabled(): Boolean {
        return this@Fbs2MainDestination.isPersistent
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun Content() {
        val viewModel = hiltViewModel<Fbs2MainViewModel>()
        val features = viewModel.features
        val fundsFeature = features.funds
        val isFundsEnabled = fundsFeature.isEnabled()
        // Runs before the tab filter below reads features.appConfig; the filter calls it again for
        // each tab.
        features.ensureInitialized()

        // Tabs whose feature is switched off are not shown
        val bottomNavTabs = remember(isFundsEnabled, true) {
            Fbs2MainDestination.bottomNavTabs.filterNot {
                // The funds tab is dropped whenever the funds feature is off, before the feed
                // check runs.
                if (!fundsFeature.isEnabled() && it.destinationClass == FundsDestination::class) {
                    return@filterNot true
                }
                features.ensureInitialized()
                // The feed tab is dropped when isFeedEnabled is false. For example, with funds off
                // and feed on, the result is Markets, Positions, Feed, More.
                !features.appConfig.isFeedEnabled &&
                        it.destinationClass == FeedMainDestination::class
            }
        }

        // Remembered without keys, so the start tab is chosen once. If the root is
        // FundsDestination while funds is off, the first remaining tab (Markets) is created and
        // written to the state. Markets is never filtered, so first() always finds a tab.
        val selectedDestination = remember {
            if (bottomNavTabs.any {
                    it.destinationClass == selectedRootDestination::class
                }) {
                selectedRootDestination
            } else {
                bottomNavTabs.first().createDestination().also {
                    selectedDestinationState.value = it
                }
            }
        }

        // The inner navigation starts at the chosen tab.
        val rootNavController = rememberNavController(selectedDestination)

        val density = LocalDensity.current

        // Holds the last measured bar height; before the first layout it holds the
        // BottomBarMeasurements() defaults.
        val bottomBarMeasurements = remember { mutableStateOf(BottomBarMeasurements()) }

        // The state write and the listener call run during composition, so they repeat on every
        // recomposition of this block, not only when the destination changes.
        NavHost(rootNavController) { destination ->
            selectedDestinationState.value = destination
            destinationListener?.invoke(destination)

            Column(modifier = Modifier.fillMaxSize()) {
                // weight(1f) gives the surface all the height the bar leaves. The test tag is the
                // destination's simple class name, and the !! throws for a class that has none.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .testTag(destination::class.simpleName!!)
                        // The bottom bar already covers this part of the insets
                        .consumeWindowInsets(PaddingValues(bottom = bottomBarMeasurements.value.height))
                        .imePadding(),
                ) {
                    destination.Content()
                }

                // Remembers the measured bottom bar height for the content insets above
                val onBottomBarPositioned = remember(density) {
                    { coordinates: LayoutCoordinates ->
                        bottomBarMeasurements.value = BottomBarMeasurements(
                            with(density) { coordinates.size.height.toDp() },
                        )
                    }
                }

                // The bar gets the filtered tabs, the controller it navigates with and the current
                // selection to highlight.
                BottomNavigationBar(
                    Modifier.onGloballyPositioned(onBottomBarPositioned),
                    rootNavController,
                    bottomNavTabs,
                    selectedDestinationState.value,
                )
            }
        }

        // A new user's onboarding starts here, until it is finished or skipped (shouldStart() then
        // holds false).
        val onboarding = viewModel.onboarding
        // Keyed on the onboarding object, so the check runs once per instance rather than on each
        // recomposition.
        LaunchedEffect(onboarding) {
            if (onboarding.shouldStart()) onboarding.show()
        }

        // Called in the composable body, so it runs on every composition of Content.
        viewModel.screenEvents.onScreenShown()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fbs2MainDestination) return false

        // Two instances with the same root are equal even if they show different tabs.
        return selectedRootDestination == other.selectedRootDestination
    }

    override fun hashCode(): Int {
        return selectedRootDestination.hashCode()
    }

    override fun toString(): String {
        return "Fbs2MainDestination(selectedRootDestination=$selectedRootDestination)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the root is written; the current tab and the listener are lost. The cast throws
        // ClassCastException if the root is not Parcelable.
        dest.writeParcelable(selectedRootDestination as Parcelable, flags)
    }

    private class DestinationCreator : Parcelable.Creator<Fbs2MainDestination> {
        override fun createFromParcel(source: Parcel): Fbs2MainDestination {
            return Fbs2MainDestination(
                source.readParcelable<Parcelable>(Fbs2MainDestination::class.java.classLoader) as RegularDestination
            )
        }

        override fun newArray(size: Int): Array<Fbs2MainDestination?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Fbs2MainDestination> = Fbs2MainDestination.DestinationCreator()

        /**
         * The list order is the bar order, and its first entry is the fallback start tab.
         */
        val bottomNavTabs = listOf<BottomNavTab>(
            // @formatter:off
            BottomNavTab(
                R.drawable.ic_bottom_nav_trade,
                R.string.app_tab_bar_trade_title,
                { MarketsDestination(null) },
                MarketsDestination::class,
                null,
            ),
            BottomNavTab(
                R.drawable.ic_bottom_nav_positions,
                R.string.app_tab_bar_positions_title,
                ::PositionsDestination,
                PositionsDestination::class,
                null,
            ),
            BottomNavTab(
                R.drawable.ic_bottom_nav_feed,
                R.string.app_tab_bar_feed_title,
                ::FeedMainDestination,
                FeedMainDestination::class,
                null,
            ),
            BottomNavTab(
                R.drawable.ic_bottom_nav_funds,
                R.string.app_tab_bar_funds_title,
                ::FundsDestination,
                FundsDestination::class,
                "TabBar:Funds",
            ),
            BottomNavTab(
                R.drawable.ic_bottom_nav_more,
                R.string.app_tab_bar_more_title,
                ::MoreDestination,
                MoreDestination::class,
                null,
            ),
            // @formatter:on
        )
    }
}
