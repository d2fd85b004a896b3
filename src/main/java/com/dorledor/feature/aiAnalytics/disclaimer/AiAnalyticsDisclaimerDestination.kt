/*
 * Shows the AI analytics disclaimer as a bottom sheet and connects it to its view model. Content
 * puts this destination into an argument bundle and builds a factory from the current
 * ViewModelStoreOwner. It then gets the view model scoped to that owner. Effects from the view
 * model's store go to its effect handler, UI events go back to the store, and Init is dispatched
 * once when the content first enters composition. When the content leaves composition, onDismiss
 * runs.
 */
package com.dorledor.feature.aiAnalytics.disclaimer

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.AiAnalyticsDisclaimerEvent
import com.AiAnalyticsDisclaimerViewModel
import com.BottomSheetConfig
import com.EventHandler2
import com.createViewModelFactory
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.BottomSheetDestination

class AiAnalyticsDisclaimerDestination(
  private val onDismiss: () -> Unit = {}
) : BottomSheetDestination {

  override val config: BottomSheetConfig?
    get() = null

  @Composable
  override fun Content() {
    val arguments = bundleOf()
    // The factory gets this destination under KEY_DESTINATION, which is why the class has to be
    // Parcelable.
    arguments.putParcelable("KEY_DESTINATION", this)
    // Content must be composed where a ViewModelStoreOwner is provided; otherwise checkNotNull
    // throws IllegalStateException with this message.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
      "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val factory = createViewModelFactory(owner, arguments)
    val viewModel = viewModel<AiAnalyticsDisclaimerViewModel>(
      viewModelStoreOwner = owner,
      factory = factory,
      extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
      } else {
        CreationExtras.Empty
      }
    )
    viewModel.store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)
    DisclaimerContent(EventHandler2(viewModel.store::dispatch), viewModel.illustrations)
    // Keyed on Unit, so Init is dispatched once per entry into composition and not on every
    // recomposition.
    LaunchedEffect(Unit) {
      viewModel.store.dispatch(AiAnalyticsDisclaimerEvent.Init)
    }
    DisposableEffect(Unit) {
      // Runs whenever the sheet's content leaves composition, whatever closed it.
      onDispose { onDismiss() }
    }
  }

  override fun describeContents() = 0

  // Only a marker is written; the dismiss callback is not parcelled.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }

  class Creator : Parcelable.Creator<AiAnalyticsDisclaimerDestination> {

    override fun createFromParcel(parcel: Parcel): AiAnalyticsDisclaimerDestination {
      // The marker int is read and discarded, and the restored instance gets the empty default
      // onDismiss.
      parcel.readInt()
      return AiAnalyticsDisclaimerDestination()
    }

    override fun newArray(size: Int): Array<AiAnalyticsDisclaimerDestination?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AiAnalyticsDisclaimerDestination> = Creator()
  }
}
