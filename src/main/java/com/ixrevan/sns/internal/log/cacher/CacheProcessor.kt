/*
 * Declares one suspending step that SinkCache.flush runs per registered processor.
 */
package com.ixrevan.sns.internal.log.cacher

interface CacheProcessor {

    suspend fun process()

}
