/*
 * Collects unrelated helpers behind one class. An instance uses its kind to choose which flag
 * source provide reads, and it also serves as a deque factory and a no-op change listener. The
 * companion starts coroutines, runs a block blocking the current thread, switches coroutine
 * context inside a suspend call, reads whole readers, wraps bitmaps in canvases and applies alpha
 * to a Modifier. runBlocking pumps the thread's event loop and parks until its coroutine
 * completes, then returns the unboxed state or throws the failure cause.
 */
package com

import android.graphics.Canvas
import androidx.compose.ui.Modifier
import com.google.android.gms.common.api.Status
import java.io.Reader
import java.io.StringWriter
import java.util.ArrayDeque
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

open class BuildersKt(@JvmField val kind: Int) :
  ValueProvider,
  TriConsumer<StateHolder, StateValue, StateValue>,
  InstanceFactory,
  ShapeTreatment {

  override fun provide(): Any? {
    // Kinds 16, 17 and 18 each read a different flag source. Any other kind, including the 4 of
    // DEFAULT_INSTANCE, falls through to ConfigFlagSource.readValue.
    return when (kind) {
      16 -> (FeatureFlagSource.instance.supplier.value as FeatureFlags).read()
      17 -> (ServiceFlagSource.instance.supplier.value as ServiceFlags).read()
      // toInt keeps only the low 32 bits, so a stored 4294967297L reads back as 1.
      18 -> ConfigFlagSource.supplier.get().readLong().toInt()
      else -> ConfigFlagSource.supplier.get().readValue()
    }
  }

  // Intentionally ignores every change.
  override fun accept(first: StateHolder, second: StateValue, third: StateValue) {
  }

  override fun create(): Any {
    // Each call builds a fresh empty deque, so no two callers share one.
    return ArrayDeque<Any?>()
  }

  fun drawPath(path: PathData, first: Float, second: Float) {
    throw NullPointerException()
  }

  companion object {
    const val INITIAL_VALUE: Int = 0

    @JvmField
    val DEFAULT_VALUE: Int = 0

    const val RESET_VALUE: Int = 0

    const val EMPTY_VALUE: Int = 0

    @JvmField
    val DEFAULT_INSTANCE: BuildersKt = BuildersKt(4)

    @JvmField
    val pointerIconDefault: PointerIconType = PointerIconType(1000)

    init {
      // The crosshair icon type is created but not kept.
      PointerIconType(1007)
    }

    @JvmField
    val pointerIconText: PointerIconType = PointerIconType(1008)

    @JvmField
    val pointerIconHand: PointerIconType = PointerIconType(1002)

    @JvmStatic
    fun newCanvasHolder(image: ImageBitmap): AndroidCanvas {
      val holder = AndroidCanvas()
      // A Canvas built on a bitmap draws straight into that bitmap, so drawing through the holder
      // changes image itself.
      holder.canvas = Canvas(image.asAndroidBitmap())
      return holder
    }

    // Bit 0 of flags selects the empty context instead of the given one.
    @JvmStatic
    fun launchCoroutine(
      scope: CoroutineScope,
      context: CoroutineContext,
      function: suspend CoroutineScope.() -> Any?,
      flags: Int,
    ): Deferred<Any?> {
      val baseContext = if ((flags and 1) != 0) EmptyCoroutineContext else context
      val coroutineStart: StartMode = StartMode.DEFAULT
      // The chosen context is merged with the scope's, and the Deferred starts at once in DEFAULT
      // mode rather than lazily.
      val mergedContext = CoroutineContextUtils.mergeContexts(scope, baseContext)
      val deferred = Deferred<Any?>(mergedContext, true)
      deferred.start(coroutineStart, deferred, function)
      return deferred
    }

    @JvmStatic
    fun fromStatus(status: Status): ApiException {
      // A status whose c is non-null yields the ApiFailure subtype; every other status yields a
      // plain ApiException.
      return if (status.c != null) ApiFailure(status) else ApiException(status)
    }

    // Bit 0 of flags selects the empty context, bit 1 starts normally instead of undispatched.
    @JvmStatic
    fun startCoroutine(
      scope: CoroutineScope,
      context: CoroutineContext,
      function: suspend CoroutineScope.() -> Any?,
      flags: Int,
    ): Job {
      // With flags 0 the start mode is UNDISPATCHED. With flags 3 the empty context is merged with
      // the scope and the start is DEFAULT.
      var start: StartMode = StartMode.UNDISPATCHED
      var baseContext: CoroutineContext = context
      if ((flags and 1) != 0) {
        baseContext = EmptyCoroutineContext
      }
      if ((flags and 2) != 0) {
        start = StartMode.DEFAULT
      }
      val mergedContext: CoroutineContext = CoroutineContextUtils.mergeContexts(scope, baseContext)
      val coroutine: Job
      if (start == StartMode.LAZY) {
        coroutine = LazyCoroutine(mergedContext, function)
      } else {
        coroutine = Job(mergedContext, true)
      }
      coroutine.start(start, coroutine, function)
      return coroutine
    }

    @JvmStatic
    fun readText(reader: Reader): String {
      val sb = StringWriter()
      // Reads in 8192-char chunks until read returns -1. A read of 0 just loops again, and an
      // empty reader yields an empty string.
      val arrayOfCharacters = CharArray(8192)
      var i = reader.read(arrayOfCharacters)
      while (i >= 0) {
        sb.write(arrayOfCharacters, 0, i)
        i = reader.read(arrayOfCharacters)
      }
      return sb.toString()
    }

    @JvmStatic
    fun withAlpha(modifier: Modifier, value: Float): Modifier {
      // Exactly 1 returns the same modifier object; any other value is passed on as the alpha
      // argument.
      return if (value == 1.0f) {
        modifier
      } else {
        androidx.compose.ui.graphics.a.c(modifier, 0.0f, 0.0f, 0.0f, value, null, 524031)
      }
    }

    @JvmStatic
    @Throws(InterruptedException::class)
    fun runBlocking(context: CoroutineContext, function: suspend CoroutineScope.() -> Any?): Any? {
      val currentThread = Thread.currentThread()
      val interceptor = context[ContinuationInterceptor]
      val eventLoop: EventLoop?
      var newContext: CoroutineContext
      // With no interceptor, the thread's event loop is fetched and added to the context.
      // Otherwise the loop already stored for this thread, which may be null, is only pumped.
      if (interceptor == null) {
        val createdLoop = ThreadLocalEventLoop.getEventLoop()
        eventLoop = createdLoop
        newContext = CoroutineContextUtils.foldCopies(EmptyCoroutineContext, context.plus(createdLoop), true)
      } else {
        eventLoop = ThreadLocalEventLoop.ref.get()
        newContext = CoroutineContextUtils.foldCopies(EmptyCoroutineContext, context, true)
      }
      val dispatcher = AppScopes.defaultDispatcher
      // The default dispatcher is added only when the folded context still lacks an interceptor.
      if (newContext !== dispatcher && newContext[ContinuationInterceptor] == null) {
        newContext = newContext.plus(dispatcher)
      }
      val blockingCoroutine = BlockingCoroutine<Any?>(newContext, currentThread, eventLoop)
      blockingCoroutine.start(StartMode.DEFAULT, blockingCoroutine, function)
      val result: EventLoop? = blockingCoroutine.eventLoop
      if (result != null) {
        // The use count is raised before waiting and lowered in finally, so it stays balanced even
        // when the wait throws.
        result.incrementUseCount(false)
      }
      try {
        while (true) {
          // Thread.interrupted also clears the flag. The coroutine is cancelled with the same
          // InterruptedException that is then thrown.
          if (Thread.interrupted()) {
            val cancellationException = InterruptedException()
            blockingCoroutine.cancelCoroutine(cancellationException)
            throw cancellationException
          }
          // processNextEvent returns how long to park before the next event. Without an event loop
          // the thread parks with no time limit until it is unparked.
          val parkNanos: Long = if (result != null) result.processNextEvent() else Long.MAX_VALUE
          // Completion is checked after events run and before parking, so a coroutine finished by
          // the last event does not park the thread again.
          if (blockingCoroutine.isCompleted()) {
            break
          }
          LockSupport.parkNanos(blockingCoroutine, parkNanos)
        }
      } finally {
        if (result != null) {
          result.decrementUseCount(false)
        }
      }
      // A FailedState rethrows its cause; any other unboxed state is the block's result.
      val state = JobStates.unboxState(JobBase.STATE.get(blockingCoroutine))
      val failure = state as? FailedState
      if (failure != null) {
        throw failure.cause
      }
      return state
    }

    @JvmStatic
    @Throws(InterruptedException::class)
    fun runBlockingDefault(function: suspend CoroutineScope.() -> Any?): Any? {
      // An empty context has no interceptor, so this always takes runBlocking's thread event loop
      // path.
      return runBlocking(EmptyCoroutineContext, function)
    }

    @JvmStatic
    suspend fun callWithContext(context: CoroutineContext, function: suspend CoroutineScope.() -> Any?): Any? {
      return suspendCoroutineUninterceptedOrReturn { continuation ->
        val oldContext: CoroutineContext = continuation.context
        val newContext: CoroutineContext
        // When the fold with ContextFoldFunction yields false, the contexts are joined with plus;
        // otherwise foldCopies merges them.
        if (!(context.fold<Any?>(false, ContextFoldFunction(0, 0.toByte())) as Boolean)) {
          newContext = oldContext.plus(context)
        } else {
          newContext = CoroutineContextUtils.foldCopies(oldContext, context, false)
        }
        ContextChecks.ensureActive(newContext)
        // An unchanged context runs the block directly in a ScopeCoroutine on the caller's
        // continuation, with no dispatch.
        if (newContext === oldContext) {
          val coroutine = ScopeCoroutine<Any?>(continuation, newContext)
          return@suspendCoroutineUninterceptedOrReturn UndispatchedStart.startOrReturn(coroutine, coroutine, function)
        }
        // A different interceptor makes the block start cancellably in a DispatchedCoroutine, and
        // the caller then races its completion through DECISION.
        if (newContext[ContinuationInterceptor] != oldContext[ContinuationInterceptor]) {
          val coroutine = DispatchedCoroutine<Any?>(continuation, newContext)
          CancellableStart.startCancellable(function, coroutine, coroutine)
          // 0: undecided, 1: suspended, 2: already resumed
          val decision = DispatchedCoroutine.DECISION
          do {
            val current = decision.get(coroutine)
            // Value 2 means the block already finished, so its result is returned inline or its
            // failure rethrown. A failed compare-and-set from 0 to 1 means the state changed, so
            // the loop reads it again.
            if (current != 0) {
              if (current != 2) {
                throw IllegalStateException("Already suspended")
              }
              val state = JobStates.unboxState(JobBase.STATE.get(coroutine))
              if (state is FailedState) {
                throw state.cause
              }
              return@suspendCoroutineUninterceptedOrReturn state
            }
          } while (!decision.compareAndSet(coroutine, 0, 1))
          return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
        }
        // With the same interceptor but other context elements changed, the block starts
        // undispatched with the new thread context installed. That context is restored in finally
        // even if the start throws.
        val coroutine = UndispatchedCoroutine<Any?>(continuation, newContext)
        val threadContext = coroutine.scopeContext
        val previousState = ThreadContexts.updateThreadContext(threadContext, null)
        try {
          UndispatchedStart.startOrReturn(coroutine, coroutine, function)
        } finally {
          ThreadContexts.restoreThreadContext(threadContext, previousState)
        }
      }
    }
  }
}
