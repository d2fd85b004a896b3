package com

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds the screens' view models. The app's component registers a creator for each view model
 * class (register(LogoutViewModel::class.java) { handle -> LogoutViewModel(...) }); a creator gets
 * the SavedStateHandle that holds the destination's arguments.
 */
object ViewModelFactories {
    private val creators = ConcurrentHashMap<Class<*>, (SavedStateHandle) -> ViewModel>()

    @JvmStatic
    fun <VM : ViewModel> register(type: Class<VM>, create: (SavedStateHandle) -> VM) {
        creators[type] = create
    }

    /**
     * A factory for the registered view models, with [arguments] as the defaults of their
     * SavedStateHandle; any other class goes to [fallback].
     */
    @JvmStatic
    fun factory(arguments: Bundle?, fallback: ViewModelProvider.Factory?): ViewModelProvider.Factory =
        RegistryFactory(arguments, fallback)

    /**
     * [owner] with the registry as its default factory, for the code that takes the owner's
     * default factory (hiltViewModel(), viewModel()).
     */
    @JvmStatic
    fun owner(owner: ViewModelStoreOwner): ViewModelStoreOwner =
        owner as? RegistryOwner ?: RegistryOwner(owner)

    private class RegistryFactory(
        private val arguments: Bundle?,
        private val fallback: ViewModelProvider.Factory?,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val create = creators[modelClass]
                ?: return fallback?.create(modelClass, extras)
                    ?: throw IllegalArgumentException("No view model creator is registered for ${modelClass.name}")
            val withArguments = MutableCreationExtras(extras)
            if (arguments != null) {
                withArguments[DEFAULT_ARGS_KEY] = arguments
            }
            // An owner without saved state handles gets a handle that holds just the arguments.
            val handle = runCatching { withArguments.createSavedStateHandle() }.getOrElse {
                val args = withArguments[DEFAULT_ARGS_KEY]
                @Suppress("DEPRECATION")
                SavedStateHandle(args?.keySet()?.associateWith { args.get(it) } ?: emptyMap())
            }
            return modelClass.cast(create(handle))!!
        }
    }

    private class RegistryOwner(private val owner: ViewModelStoreOwner) :
        ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore: ViewModelStore
            get() = owner.viewModelStore

        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = RegistryFactory(null, (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory)

        override val defaultViewModelCreationExtras: CreationExtras
            get() = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}

/** The factory of the screens' view models, with [arguments] as their SavedStateHandle's defaults. */
fun createViewModelFactory(owner: ViewModelStoreOwner, arguments: Bundle?): ViewModelProvider.Factory =
    ViewModelFactories.factory(arguments, (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory)

@Composable
fun rememberViewModelFactory(owner: ViewModelStoreOwner, arguments: Bundle?): ViewModelProvider.Factory =
    remember(owner, arguments) { createViewModelFactory(owner, arguments) }

/** The view model of [modelClass] in [owner]'s store, made by [factory] when the store has none. */
fun <VM : ViewModel> createViewModel(
    modelClass: Class<VM>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory,
    extras: CreationExtras,
): VM = ViewModelProvider(owner.viewModelStore, factory, extras).get(modelClass)
