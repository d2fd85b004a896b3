package com

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * The factory of the screens' view models: the hosting activity's view model factory (the app's
 * component builds each view model there), given the destination's arguments as the defaults of
 * the view model's SavedStateHandle. The screens call it under several names: ViewModelFactories.create,
 * createViewModelFactory, rememberViewModelFactory, createInjectedSavedStateArgs.
 */
object ViewModelFactories {
    @Composable
    @JvmStatic
    fun create(owner: ViewModelStoreOwner, arguments: Bundle?): ViewModelProvider.Factory {
        val activity = LocalContext.current.findActivity()
        val delegate = (activity as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: throw IllegalStateException("No view model factory: $owner is not hosted by an activity with one")
        return remember(delegate, arguments) { WithArguments(delegate, arguments) }
    }

    private fun Context.findActivity(): Activity? {
        var context: Context? = this
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /** [delegate], with [arguments] as the default arguments of the view models it makes. */
    private class WithArguments(
        private val delegate: ViewModelProvider.Factory,
        private val arguments: Bundle?,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            if (arguments == null) return delegate.create(modelClass, extras)
            val withArguments = MutableCreationExtras(extras)
            withArguments[DEFAULT_ARGS_KEY] = arguments
            return delegate.create(modelClass, withArguments)
        }
    }
}

@Composable
fun createViewModelFactory(owner: ViewModelStoreOwner, arguments: Bundle?): ViewModelProvider.Factory =
    ViewModelFactories.create(owner, arguments)

@Composable
fun rememberViewModelFactory(owner: ViewModelStoreOwner, arguments: Bundle?): ViewModelProvider.Factory =
    ViewModelFactories.create(owner, arguments)

@Composable
fun createInjectedSavedStateArgs(owner: ViewModelStoreOwner, arguments: Bundle?): ViewModelProvider.Factory =
    ViewModelFactories.create(owner, arguments)

/** The view model of [modelClass] in [owner]'s store, made by [factory] when the store has none. */
fun <VM : ViewModel> createViewModel(
    modelClass: Class<VM>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory,
    extras: CreationExtras,
): VM = ViewModelProvider(owner.viewModelStore, factory, extras).get(modelClass)

/**
 * The view model of the current ViewModelStoreOwner, made with [args] as the defaults of its
 * SavedStateHandle (the screens' `viewModelWithArgs(args = bundleOf(...))`).
 */
@Composable
inline fun <reified VM : ViewModel> viewModelWithArgs(args: Bundle?): VM {
    val owner = checkNotNull(androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    return androidx.lifecycle.viewmodel.compose.viewModel(viewModelStoreOwner = owner, factory = createViewModelFactory(owner, args))
}
