/*
 * Suspending payload delivery that reports success as a Boolean result.
 */
package com.ixrevan.sns.internal.log.cacher

interface PayloadSender<Payload> {

    suspend fun send(value: Payload): Boolean

}
