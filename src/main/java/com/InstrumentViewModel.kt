package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.StateFlow

/** The account's platform under the names the instrument's view model reads it by (details?.platform()?.type). */
val Account.details: Account.InstrumentPlatform? get() = platform

fun Account.InstrumentPlatform.platform(): Account.PlatformInfo? = info()

// The destinations' names of the view model's parts: its store, the effect handler, whether an onboarding flow
// shows (the feature switches' b()), and the chart.
internal val PrefilledOrderViewModel.store get() = orderFlow
internal val PrefilledOrderViewModel.effectHandler get() = quoteFeed
internal val PrefilledOrderViewModel.closeDialogSource get() = limitsProvider

fun FeatureToggles.observe(): StateFlow<Boolean> = b()

/** The instrument's chart: the activity-retained component's full chart (ProviderRegistry). */
internal val PrefilledOrderViewModel.layoutModel: ChartController
    @Composable get() = ((LocalContext.current as InjectableActivity).componentManager().componentBuilder.generatedComponent() as ProviderRegistry)
        .fifthProvider.get()
