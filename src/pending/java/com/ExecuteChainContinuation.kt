/*
 * Runs the interceptor chain's proceed on the stored request when invoked.
 */
package com

class ExecuteChainContinuation(private val chain: RealInterceptorChain, private val request: ImageRequest) {
    suspend operator fun invoke() = chain.proceed(request)
}
