package com

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** The destinations' arguments bundle (androidx bundleOf). */
object BundleFactory {
    @JvmStatic
    fun create(): Bundle = Bundle()

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}

/** The composition's view model store owner (LocalViewModelStoreOwner). */
object ViewModelOwners {
    @Composable
    fun current(): ViewModelStoreOwner? = LocalViewModelStoreOwner.current
}

/** The creation extras of a view model: Empty when the owner has none (lifecycle's CreationExtras.Empty). */
object ViewModelExtras {
    @JvmField
    val Empty: CreationExtras = CreationExtras.Empty
}

/** The view model of [modelClass] in [owner]'s store, made by [factory] when the store has none yet. */
object ViewModelLoader {
    @JvmStatic
    fun <T : ViewModel> load(modelClass: Class<T>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras): T =
        ViewModelProvider.create(owner.viewModelStore, factory, extras)[modelClass.kotlin]
}

/** A state flow's value as Compose state. */
object StateCollector {
    @Composable
    fun <T> collectAsState(flow: StateFlow<T>): State<T> = flow.collectAsState()
}

/** The composition's effects: [launch] runs [block] when the composition enters, again when [key] changes. */
object EffectHost {
    @Composable
    fun launch(key: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(key, block)
}
