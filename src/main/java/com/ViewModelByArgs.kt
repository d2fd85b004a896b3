package com

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/** The screen's view model of type [VM], made by the app's factory with [args] as its arguments. */
@Composable
inline fun <reified VM : ViewModel> vm(args: Bundle? = null): VM {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    return viewModel(viewModelStoreOwner = owner, factory = createViewModelFactory(owner, args))
}
