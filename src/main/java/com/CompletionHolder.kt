package com

import kotlinx.coroutines.CompletableDeferred

/**
 * A class containing the deferred result of a request, to be passed to the request executor.
 *
 * @param deferred The deferred result of this request.
 */
class CompletionHolder(val deferred:CompletableDeferred<Any?>)
