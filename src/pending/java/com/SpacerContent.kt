/*
 * Composable body that places a 20 dp square spacer, unless the changed flags and the composer
 * allow it to skip to the group end.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

object SpacerContent : ComposableContent {
    override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer: Composer = rawComposer as Composer
        val changed: Int = (rawChanged as Number).toInt()
        if ((changed and 17 xor 16) != 0 || !composer.skipping) {
            val height = 20f
            // The spacer goes inside a replace group with a fixed key, and this start call must be
            // paired with the endReplaceGroup call below.
            composer.startReplaceGroup(1009869069)
            // size sets both width and height, so the spacer is 20 dp in each direction.
            SpacerComposable.composeLayoutNode(composer, androidx.compose.ui.Modifier.Companion.size(height.dp))
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
