/*
 * Shares one upstream stream per method and argument pair among all subscribers, wrapping values
 * and failures in ConnectionState. getStream finds or creates a worker in workers, whose
 * outputFlow emits Idle on each (re)start, then DataReceived values, and on failure asks
 * ReconnectPolicy whether to retry. A retry waits on the worker's conflated retryTrigger, which
 * the connectivity listener registered in init fills for every worker, so reconnects follow a
 * reported change.
 */
package com

import com.NamedLogger as TagLogger
import androidx.lifecycle.ProcessLifecycleOwner
import io.grpc.Status
import androidx.lifecycle.flowWithLifecycle
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

abstract class BaseStreamManager(
    executor: ConnectivityMonitor
) : AppLifecycleObserver, CoroutineScope {

    /**
     * SupervisorJob keeps one failed child, such as a wake-up launch, from cancelling the rest of
     * this scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    val logTag: String = "STREAM_MANAGER:${this::class.simpleName}"

    val logger: TagLogger by lazy { TagLogger(logTag) }

    @JvmField
    val workers = WorkerMap()

    init {
        executor.addListener(object : ApplicationContextListener {
            override fun onChanged() {
                logger.log { "Waking up stream workers" }
                // wakes up workers that are waiting to reconnect
                launch { workers.values.forEach { it.retryTrigger.send(Unit) } }
            }
        })
    }

    inner class WorkerMap : ConcurrentHashMap<MethodQualifier, AbsWorker<*>>() {
        override fun putIfAbsent(
            key: MethodQualifier,
            value: AbsWorker<*>
        ): AbsWorker<*>? =
            super.putIfAbsent(key, value)
    }

    /**
     * Data-class equality on method and args makes equal calls share one worker.
     */
    data class MethodQualifier(
        val method: String,
        val args: List<Any>
    )

    override fun onEvent(value: Long) { }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <Output> getStream(
        qualifier: MethodQualifier,
        factory: () -> Flow<Output>
    ): SharedFlow<ConnectionState<Output>> =
        workers.getOrPut(qualifier) { NormalWorker(qualifier, this, factory) }
            .outputFlow as SharedFlow<ConnectionState<Output>>

    abstract inner class AbsWorker<Output>(
        qualifier: MethodQualifier,
        scope: CoroutineScope
    ) {
        val job = Job()
        val retryTrigger = Channel<Unit>(Channel.CONFLATED)
        val reconnectPolicy = ReconnectPolicy<Output>(qualifier, retryTrigger)

        // Lazy because subclasses assign flowFactory after this constructor runs. Sharing uses the
        // given scope with this worker's job, starts at the first subscriber, stops after the last
        // and replays the latest state.
        val outputFlow: SharedFlow<ConnectionState<Output>> by lazy {
            flowFactory()
                .map<Output, ConnectionState<Output>> { ConnectionState.DataReceived(it) }
                .onStart { emit(ConnectionState.Idle) }
                .retryWhen(reconnectPolicy.retryPredicate)
                .onEach { state ->
                    // any state other than idle or a reconnect ends the current series of attempts
                    if (state !is ConnectionState.Reconnecting && state !is ConnectionState.DelayingReconnect &&
                        state !is ConnectionState.Idle
                    ) {
                        // Fail is emitted after this step, so of the states reaching here only
                        // DataReceived marks success.
                        reconnectPolicy.lastSuccessAttempt.set(reconnectPolicy.lastAttempt.get())
                    }
                }
                .catch { cause ->
                    logger.log { "Stream failed: $cause" }
                    // Reached when handleFailure returns false or throws; the flow then completes,
                    // and replay keeps Fail for later subscribers.
                    emit(ConnectionState.Fail(cause))
                }
                .shareIn(scope + job, SharingStarted.WhileSubscribed(), replay = 1)
        }

        fun cancel() {
            // Stops the shared collection, which runs under this job; the worker stays in workers.
            job.cancel()
        }

        /** QuotesStore's names: cancel, the worker itself, and its data alone (the states' DataReceived values). */
        fun cancelJob() = cancel()

        val source: AbsWorker<Output>
            get() = this

        val updates: Flow<Output>
            get() = outputFlow.mapNotNull { (it as? ConnectionState.DataReceived)?.data }

        abstract val flowFactory: () -> Flow<Output>
    }

    inner class NormalWorker<Output>(
        qualifier: MethodQualifier,
        manager: BaseStreamManager,
        override val flowFactory: () -> Flow<Output>
    ) : AbsWorker<Output>(qualifier, manager)

    inner class ReconnectPolicy<T>(
        val qualifier: MethodQualifier,
        val retryTrigger: Channel<Unit>
    ) {
        val lastAttempt = AtomicLong(0L)
        val lastSuccessAttempt = AtomicLong(0L)

        /**
         * An extension lambda, so retryWhen's collector is the one handleFailure emits
         * Reconnecting on.
         */
        val retryPredicate: suspend FlowCollector<ConnectionState<T>>.(Throwable, Long) -> Boolean =
            { cause, attempt -> handleFailure(this, qualifier, cause, attempt) }

        suspend fun handleFailure(
            collector: FlowCollector<ConnectionState<T>>,
            qualifier: MethodQualifier,
            cause: Throwable,
            attempt: Long
        ): Boolean {
            lastAttempt.set(attempt)
            // fromThrowable searches the cause chain for a gRPC status and gives UNKNOWN if none,
            // so non-gRPC errors are retried.
            val status = Status.fromThrowable(cause)
            val code = status.code
            // && binds tighter than ||: any CANCELLED, or UNAVAILABLE only with this description,
            // ends retrying.
            if (code == Status.CANCELLED.code || code == Status.UNAVAILABLE.code && status.description == "Channel shutdown invoked") {
                logger.log { "$qualifier closed: $status ($cause)" }
                return false
            }
            logger.log { "$qualifier failed, reconnecting: $status ($cause)" }
            // attempt counts all retries of this collection, so subtracting the last success
            // counts retries since data arrived: a failure at attempt 0 gives 0, data then sets
            // lastSuccessAttempt to 0, and a failure at attempt 1 gives 1.
            val retryNumber = attempt - lastSuccessAttempt.get()
            coroutineScope {
                // Suspends with no timeout until the connectivity listener sends.
                retryTrigger.receive()
            }
            collector.emit(ConnectionState.Reconnecting(retryNumber, cause))
            return true
        }
    }

    inner class BidirectionalWorker<Input, Output>(
        qualifier: MethodQualifier,
        scope: CoroutineScope,
        call: StreamCall<Input, Output>
    ) : AbsWorker<Output>(qualifier, scope) {
        /**
         * No replay or buffer: emit suspends until subscribers take the value, and values emitted
         * with none are dropped.
         */
        val input = MutableSharedFlow<Input>()

        override val flowFactory: () -> Flow<Output> = { call.open(input) }

        val session = StreamSession(input, outputFlow)
    }

    companion object {
        /**
         * Collects only while the process is at least STARTED, restarting collection on each
         * return.
         */
        @JvmStatic
        fun <T> bindToProcessLifecycle(flow: Flow<T>): Flow<T> =
            flow.flowWithLifecycle(ProcessLifecycleOwner.get().lifecycle)
    }
}
