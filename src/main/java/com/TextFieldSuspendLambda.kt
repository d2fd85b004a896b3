/*
 * Wraps a parameterless suspend block as a scope-taking block that ignores its scope.
 */
package com

import kotlinx.coroutines.CoroutineScope

class TextFieldSuspendLambda(val block: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
