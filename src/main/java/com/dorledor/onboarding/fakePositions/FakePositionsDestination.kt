/*
 * Shows an onboarding screen that renders the orders view model's store state in a tab scaffold,
 * with a fixed footer below and an account switcher button for the demo account. The store
 * supplies state and takes dispatched actions, and its effects go to the coordinator. The
 * destination is parcelable but holds no data: it writes one int that the creator reads and
 * discards before building a fresh instance.
 */
package com.dorledor.onboarding.fakePositions

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.AccountSettingsWidgetEvent as AccountSettingsEvent
import com.AccountSettingsContent as AccountSettingsView
import com.AccountSettingsWidgetState
import com.back
import com.accentLink
import com.screenController
import com.DestinationTrackInfo
import com.EventHandler2
import com.FakePositionsFooter
import com.AppThemeColors as FbsColors
import com.FundsSheetState
import com.LocalNavController as LocalNavigator
import com.OrdersViewModel
import com.TabBarScaffold as PositionsScreen
import com.MetricsWidgetSource as ScreenStateOwner
import com.SheetAction
import kotlinx.coroutines.flow.StateFlow
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.pa.markets.R

class FakePositionsDestination : RegularDestination {

  @Composable
  override fun Content() {
    val viewModel = hiltViewModel<OrdersViewModel>()
    // Effects go to the coordinator's handleEffect rather than into the collected state.
    viewModel.store.effects.observeWithLifecycle(viewModel.coordinator::handleEffect)
    val state = viewModel.store.state.collectAsState()

    Column(modifier = Modifier.fillMaxSize()) {
      // The weight gives the scaffold all the height the footer leaves, so the footer stays at the
      // bottom.
      Surface(modifier = Modifier.weight(1f)) {
        PositionsScreen(state.value, viewModel.store::dispatch, viewModel.screenController) {
          DemoButtonContent(viewModel)
        }
      }
      FakePositionsFooter(1)
    }
  }

  // Account switcher button that opens the demo account.
  @Composable
  fun DemoButtonContent(viewModel: OrdersViewModel) {
    val navigator = LocalNavigator.current
    // Built again on each recomposition; it only exposes viewModel.state.
    val stateHolder = StateHolder(viewModel)
    val title = stringResource(R.string.app_account_switcher_button_demo)
    // Remembered with no key, so a later change to title does not reach the widget state.
    val widgetState = remember {
      AccountSettingsWidgetState(title, FbsColors::accentLink, AccountSettingsWidgetState.Style.Default)
    }
    // Keyed on the navigator so the handler is rebuilt if it changes; only Completed events go
    // back, and all other events are ignored.
    val onEvent = remember(navigator) {
      EventHandler2<AccountSettingsEvent> { event ->
        if (event is AccountSettingsEvent.Completed) {
          navigator.back(false)
        }
      }
    }
    AccountSettingsView(widgetState, stateHolder, "ondoarding", onEvent)
  }

  override fun trackInfo(): DestinationTrackInfo? = null

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // createFromParcel reads and ignores this int, so writes and reads stay matched.
    parcel.writeInt(1)
  }

  class Creator : Parcelable.Creator<FakePositionsDestination> {

    override fun createFromParcel(parcel: Parcel): FakePositionsDestination {
      parcel.readInt()
      return FakePositionsDestination()
    }

    override fun newArray(size: Int): Array<FakePositionsDestination?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FakePositionsDestination> = Creator()
  }
}

/**
 * Adapts the view model to ScreenStateOwner, with no selected action and a dismiss that does
 * nothing.
 */
class StateHolder(viewModel: OrdersViewModel) : ScreenStateOwner {

  override val state: StateFlow<FundsSheetState> = viewModel.state

  override fun selectedAction(): SheetAction? = null

  override fun onDismiss() {}
}
