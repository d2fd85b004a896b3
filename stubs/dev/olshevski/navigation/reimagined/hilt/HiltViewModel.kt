// Stand-in for reimagined-hilt (dev.olshevski.navigation:reimagined-hilt), which the registry does not serve: its
// hiltViewModel() gives the view model of the current destination entry, as androidx.hilt's hiltViewModel() does
// for the LocalViewModelStoreOwner that the navigation host provides around each entry; [defaultArguments] reach
// the view model's SavedStateHandle.
package dev.olshevski.navigation.reimagined.hilt

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    defaultArguments: Bundle? = null,
): VM {
    if (defaultArguments == null) return androidx.hilt.navigation.compose.hiltViewModel(viewModelStoreOwner, key)
    val extras = MutableCreationExtras(
        (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    )
    extras[DEFAULT_ARGS_KEY] = Bundle(extras[DEFAULT_ARGS_KEY] ?: Bundle()).apply { putAll(defaultArguments) }
    return viewModel(viewModelStoreOwner, key, extras = extras)
}
