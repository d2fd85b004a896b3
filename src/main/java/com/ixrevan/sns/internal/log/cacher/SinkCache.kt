/*
 * Keeps registered cache processors and, on flush, runs each in turn on a one-thread scope,
 * logging any failure so later processors still run.
 */
package com.ixrevan.sns.internal.log.cacher

import com.ixrevan.sns.internal.log.SnsNfcLog
import com.ixrevan.sns.internal.log.logError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet

internal object SinkCache {

    /**
     * Parallelism one runs at most one flush coroutine at any moment.
     */
    val scope = CoroutineScope(Dispatchers.Default.limitedParallelism(1))

    /**
     * A set, so adding the same processor twice returns false.
     */
    private val processors = CopyOnWriteArraySet<CacheProcessor>()

    fun addProcessor(processor: CacheProcessor): Boolean {
        return processors.add(processor)
    }

    fun flush(): Job {

        return scope.launch {
            val processorResults = processors.map { processor ->
                return@map kotlin.runCatching {
                    processor.process()
                }.onFailure {
                    SnsNfcLog.logError("SinkWrapper", "Failed to processDir using $processor")
                }
            }
        }

    }

    /**
     * After cancel, flush returns jobs whose body never runs.
     */
    fun cancel() {
        scope.cancel()
    }

}
