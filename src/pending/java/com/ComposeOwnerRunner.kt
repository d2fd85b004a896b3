/*
 * Runs a block in an owner session for a Compose Owner. The declared Nothing return means the call
 * never completes normally.
 */
package com

import androidx.compose.ui.node.Owner

class ComposeOwnerRunner {
    suspend fun setContentOnOwner(
        owner: Owner,
        block: Function2<Any?, Any?, Any?>
    ): Nothing {
        OwnerSessions.runSession(owner, null, OwnerSessionBlock(block, this, null))
    }
}
