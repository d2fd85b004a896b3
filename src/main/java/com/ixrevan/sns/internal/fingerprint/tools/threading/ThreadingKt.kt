/*
 * Submits blocks to the shared executor, reporting failure only when submission throws, never the
 * block's own errors.
 */
package com.ixrevan.sns.internal.fingerprint.tools.threading

internal fun runInBackground(block: () -> Unit): Result<Unit> {
    return runCatching<Unit> {
        executor().submit(
            Runnable { invokeBlock(block) }
        )
    }
}

private fun invokeBlock(block: () -> Unit) {
    block()
}
