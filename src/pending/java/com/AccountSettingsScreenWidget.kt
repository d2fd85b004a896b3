/*
 * Shows the account settings screen, with a metrics widget above it when showMetrics is true. For
 * the widget, it builds the metrics view model on the composition's ViewModelStoreOwner, with the
 * analytics context and screen as arguments. It sends that store's effects to the widget's effect
 * handler while the lifecycle is at least started. In previews neither view model is made: the
 * metrics holder carries null, and the content gets a fixed state and an action that ignores
 * events. Otherwise the settings store supplies the state, its effects go to the navigator, and
 * its dispatch takes the screen's events.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle

@Composable
public fun AccountSettingsScreen(
    analyticsContext: String,
    analyticsScreen: String,
    showMetrics: Boolean = true,
) {
    val metricsHolder: MetricsWidgetHolder? = if (showMetrics) {
        val holder = if (LocalInspectionMode.current) {
            // A holder with no view model lets the preview render the widget without a
            // ViewModelStoreOwner.
            remember { MetricsWidgetHolder(null) }
        } else {
            val metricsArgs = bundleOf(
                "key_analytics_context" to analyticsContext,
                "key_analytics_screen" to analyticsScreen,
            )
            val metricsOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            // The provider returns the owner's existing instance for this class, so the factory
            // and its argument bundle count only on first creation.
            val metricsViewModel = viewModel(
                MetricsWidgetViewModel::class.java,
                metricsOwner,
                factory = createViewModelFactory(metricsOwner, metricsArgs),
                extras = if (metricsOwner is HasDefaultViewModelProviderFactory) {
                    metricsOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                },
            )
            metricsViewModel.store.effects.observeWithLifecycle(
                action = metricsViewModel.effectHandler::handleEffect
            )
            remember(metricsViewModel) { MetricsWidgetHolder(metricsViewModel) }
        }
        // The metrics widget reports its analytics with the context and screen it is shown on
        val metricsViewModel = holder.viewModel
        // This runs on every composition, so a new context or screen also reaches a view model
        // created earlier with older arguments.
        if (metricsViewModel != null) {
            val analytics = metricsViewModel.analytics
            analytics.context = analyticsContext
            analytics.screen = analyticsScreen
        }
        holder
    } else {
        null
    }

    // Previews render a fixed state without any view model
    if (LocalInspectionMode.current) {
        AccountSettingsContent(
            accountSettingsState = AccountSettingsWidgetState(6),
            metrics = metricsHolder,
            analyticsContext = analyticsContext,
            accountSettingsAction = remember { Consumer<AccountSettingsWidgetEvent> { } },
        )
        // Returning here keeps previews from reaching the owner check and the settings view model
        // below.
        return
    }

    // Outside previews a missing owner throws IllegalStateException with this message.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val accountSettingsViewModel = viewModel(
        AccountSettingsViewModel::class.java,
        owner,
        factory = createViewModelFactory(owner, null),
        extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        },
    )
    val store = accountSettingsViewModel.store
    store.effects.observeWithLifecycle(action = accountSettingsViewModel.navigator::handleEffect)
    // Reading the collected state makes this recompose whenever the store's state changes.
    val state: AccountSettingsWidgetState = store.state.collectAsState().value

    AccountSettingsContent(
        accountSettingsState = state,
        metrics = metricsHolder,
        analyticsContext = analyticsContext,
        accountSettingsAction = store::dispatch,
    )
}
