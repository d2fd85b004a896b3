package com.dorledor.verification.router

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.createViewModelFactory

/**
 * The screen's view model from the app's view model factory, with [args] as the defaults of its
 * SavedStateHandle (the view model reads them back by key).
 */
@Composable
internal inline fun <reified VM : ViewModel> viewModel(args: Bundle): VM {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    return androidx.lifecycle.viewmodel.compose.viewModel(
        viewModelStoreOwner = owner,
        factory = createViewModelFactory(owner, args),
    )
}
