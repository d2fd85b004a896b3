package com.dorledor.push.permission

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.createViewModelFactory
import com.pellaza.core.navigation2.BaseDestination

/** The view model [H] of this destination's screen; the destination is handed to it under "KEY_DESTINATION". */
@Composable
inline fun <reified H : ViewModel, D : BaseDestination> D.getDestinationHandler(): H {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    return viewModel(owner, factory = createViewModelFactory(owner, bundleOf("KEY_DESTINATION" to this)))
}
