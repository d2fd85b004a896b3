// Stand-in for reimagined-hilt (dev.olshevski.navigation:reimagined-hilt), which the registry does not serve: its
// hiltViewModel() gives the view model of the current destination entry, as androidx.hilt's hiltViewModel() does
// for the LocalViewModelStoreOwner that the navigation host provides around each entry.
package dev.olshevski.navigation.reimagined.hilt

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM = androidx.hilt.navigation.compose.hiltViewModel(viewModelStoreOwner, key)
