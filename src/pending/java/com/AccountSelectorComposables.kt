/*
 * Chooses where a filter composable is hosted in an account selector, based on which zone
 * components the composition locals already provide. AccountSelectorSwitch null-checks both locals
 * and renders the filter directly or through AllCollectiveAccounts, ZoneAllAccounts or
 * AccountSelectorContent. The last of these creates both components, provides them and renders
 * AllAccounts, with filter state in filterData that openAllAccounts clears.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Provides both zone components itself when none of them is present in the composition.
 */
@Composable
fun AccountSelectorContent(
    modifier: Modifier,
    filter: @Composable () -> Unit,
) {
    // Nullable string/colour pair, where null means no filter; remember keeps it across
    // recompositions.
    val filterData = remember {
        mutableStateOf<Pair<String, Color>?>(
            null
        )
    }

    // Remembered once so one lambda instance goes to both rememberZoneComponent and onDismiss; it
    // only resets filterData to null.
    val openAllAccounts: () -> Unit = remember {
        {
            filterData.value = null
        }
    }

    val collectiveZoneComponent = rememberCollectiveZoneComponent(CollectiveZoneConfig.Default)
    val zoneComponent = rememberZoneComponent(openAllAccounts)

    // Once both locals are set, a nested AccountSelectorSwitch takes its first branch instead of
    // creating components again.
    CompositionLocalProvider(
        LocalZoneComponent provides zoneComponent,
        LocalCollectiveZoneComponent provides collectiveZoneComponent,
    ) {
        AllAccounts(
            modifier = modifier,
            filterData = filterData,
            filter = filter,
            collectiveZoneComponent = collectiveZoneComponent,
            onDismiss = openAllAccounts,
        )
    }
}

/**
 * Picks the host for [filter] depending on which zone components are already provided.
 */
@Composable
fun AccountSelectorSwitch(
    modifier: Modifier,
    filter: @Composable () -> Unit,
) {
    // Only non-null presence is tested; the component instances themselves are not inspected.
    val hasCollectiveZoneComponent = LocalCollectiveZoneComponent.current != null
    val hasZoneComponent = LocalZoneComponent.current != null
    when {
        // propagateMinConstraints passes the modifier's minimum size on to the filter content.
        hasCollectiveZoneComponent && hasZoneComponent -> Box(modifier = modifier, propagateMinConstraints = true) {
            filter()
        }

        hasCollectiveZoneComponent -> {
            AllCollectiveAccounts(
                modifier = modifier,
                filter = filter,
            )

        }
        hasZoneComponent -> {
            ZoneAllAccounts(
                modifier = modifier,
                filter = filter,
            )
        }

        else -> {
            AccountSelectorContent(
                modifier = modifier,
                filter = filter,
            )
        }
    }
}
