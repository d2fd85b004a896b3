/*
 * Composable body for the placeholder content state. Unless recomposition can be skipped, it draws
 * PlaceholderView and leaves the scope and state unused.
 */
package com

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function4

object PlaceholderContent :
    Function4<ContentScope, ContentState.Placeholder, Composer, Int, Unit> {
    override fun invoke(
        contentScope: ContentScope,
        state: ContentState.Placeholder,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x81) == 128) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        PlaceholderView.render(
            null,
            false,
            0L,
            composer,
            0,
            7,
        )
    }
}
