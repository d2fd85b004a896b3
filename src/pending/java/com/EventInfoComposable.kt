/*
 * Emits a column layout node that holds the loaded event info content, padded by the screen's
 * padding values. The node is created on first composition and reused afterwards. Its measure
 * policy, composition locals, key hash and modifier are written between startReusableNode and
 * endNode, and then EventInfoContent draws into it.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorledor.feature.economicCalendar.eventInfo.EventInfoContract

internal class EventInfoComposable(
    val state: EventInfoState.Loaded,
    val callback: EventInfoContract.ScaffoldFunctionObserver,
) : QuadFunction<ScreenScope, PaddingValues, Composer, Int, Unit> {

    override fun invoke(scope: ScreenScope, paddingValues: PaddingValues, composer: Composer, changed: Int) {
        val modifier = scope.contentModifier(
            Modifier.padding(paddingValues),
            ContentDefaults.state(composer),
        )
        // expanded column layout with top arrangement and start alignment
        val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = com.ComposeScopes.materializeModifier(composer, modifier)
        val factory = com.ComposeScopes.NODE_CONSTRUCTOR
        // A missing applier is handed to invalidApplier before any node work starts.
        if (composer.applier == null) {
            com.ComposeScopes.invalidApplier()
        }
        composer.startReusableNode()
        // While inserting, a new node is built from the factory; otherwise the existing node is
        // reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        com.ComposeJava.updaterSet(composer, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
        com.ComposeJava.updaterSet(composer, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
        val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
        // The key hash is written only on insertion or when the remembered value differs, which
        // skips a redundant update.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        com.ComposeJava.updaterSet(composer, materialized, com.ComposeScopes.SET_MODIFIER)
        EventInfoContent.show(state, 0.0f, callback, composer, 0)
        // Must pair with startReusableNode above, and the content emitted before this line ends up
        // inside this node.
        composer.endNode()
    }
}
