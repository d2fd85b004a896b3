/*
 * Gathers unrelated static helpers in a companion: Job cancellation and activity checks, array
 * copies that add or drop slots, float clamping, alpha scaling, unsigned 64-bit conversions, a
 * serialization missing-field error and small factories. Each helper that looks up
 * CoroutineJob.Key leaves a context without a Job alone and treats it as active, except
 * requireJob, which throws. An instance holds only a variant number, which picks the source
 * supply() reads. The instance also trims long stack traces, starts a listener as soon as it is
 * added, and builds buffers of a clamped size.
 */
package com

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import dev.olshevski.navigation.reimagined.NavId
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CoreUtils(
    @JvmField val variant: Int,
) : ErrorReportHooks, ScopeLinked, Retainable {
    companion object {
        /**
         * Returns the 5-bit field that starts at bit shift; for example, mask 0b1011100000 with
         * shift 5 gives 0b10111, which is 23.
         */
        @JvmStatic
        fun readFieldShifted(
            mask: Int,
            shift: Int,
        ): Int = (mask shr shift) and 0x1f

        /**
         * Does the same computation as readFieldShifted, so the two give equal results for equal
         * arguments.
         */
        @JvmStatic
        fun readFieldShiftedCopy(
            mask: Int,
            shift: Int,
        ): Int = (mask shr shift) and 0x1f

        @JvmStatic
        fun cancelContextJob(
            context: CoroutineContext,
            cause: CancellationException?,
        ) {
            // A context without a Job is left untouched.
            val job = context[CoroutineJob.Key]

            if (job != null) {
                job.cancel(cause)
            }
        }

        @JvmStatic
        fun cancelJobWithMessage(
            job: CoroutineJob,
            message: String,
        ) {
            val cause = CancellationException(message)
            // initCause(null) fixes the cause as null, so any later initCause call on this
            // exception throws IllegalStateException.
            cause.initCause(null)
            job.cancel(cause)
        }

        @JvmStatic
        suspend fun cancelAndJoin(
            job: CoroutineJob,
        ) {
            // Cancelling first means join waits for the job to finish its cancellation rather than
            // to complete on its own.
            job.cancel(null)
            job.join()
        }

        @JvmStatic
        fun cancelAllJobs(job: StandaloneJob) {
            // Walks the children through the block behind their BlockSequence and cancels each one
            // with a null cause; the parent job itself is not cancelled.
            val iterator =
                SequenceIterators.fromBlock((job.children() as BlockSequence).block as Function2<*, *, *>)

            while (iterator.hasNext()) {
                val child = iterator.next() as CoroutineJob

                child.cancel(null)
            }
        }

        @JvmStatic
        fun cancelChildren(context: CoroutineContext) {
            val job = context[CoroutineJob.Key]

            if (job != null) {
                // Only the children are cancelled and the context's own Job keeps running; a null
                // children sequence skips the loop.
                val sequence = job.children()
                if (sequence != null) {
                    for (child in sequence) {
                        child.cancel(null)
                    }
                }
            }
        }

        // Stores the value clamped to [0, 1], or NaN when clamping changed it; returns 1 when a number was stored.
        @JvmStatic
        fun storeClampedFraction(
            raw: Float,
            output: FloatArray,
            index: Int,
        ): Int {
            // Starting from 0 makes any negative raw end at the lower bound, while NaN passes the
            // test and is copied through.
            var value = 0.0f
            if (!(raw < 0.0f)) {
                value = raw
            }
            if (value > 1.0f) {
                value = 1.0f
            }
            // The 1.05e-6 tolerance lets tiny overshoots be clamped rather than rejected: raw
            // 1.0000005 stores 1.0 and returns 1, while raw 1.5 stores NaN and returns 0. A NaN
            // raw fails every comparison, so it is stored as NaN and 0 is returned.
            if (kotlin.math.abs(value - raw) > 1.05e-6f) {
                value = Float.NaN
            }
            output[index] = value
            return if (!value.isNaN()) 1 else 0
        }

        @JvmStatic
        fun createJob(): StandaloneJob = StandaloneJob(null)

        @JvmStatic
        fun insertPair(
            source: Array<Any?>,
            index: Int,
            first: Any?,
            second: Any?,
        ): Array<Any?> {
            // The result is two slots longer, and index must lie in 0..source.size. Elements from
            // index onward move two slots right, so first and second fill index and index + 1.
            val destination = arrayOfNulls<Any?>(source.size + 2)
            ArrayCopies.copyWithDefaults(0, index, 6, source, destination)
            ArrayCopies.copyRange(index + 2, index, source.size, source, destination)
            destination[index] = first
            destination[index + 1] = second
            return destination
        }

        @JvmStatic
        fun removePair(
            index: Int,
            source: Array<Any?>,
        ): Array<Any?> {
            // Elements after the pair move left over it, giving an array two slots shorter; a
            // source with fewer than two slots makes the size negative, and arrayOfNulls then
            // throws NegativeArraySizeException.
            val destination = arrayOfNulls<Any?>(source.size - 2)
            ArrayCopies.copyWithDefaults(0, index, 6, source, destination)
            ArrayCopies.copyRange(index, index + 2, source.size, source, destination)
            return destination
        }

        @JvmStatic
        fun removeSingle(
            index: Int,
            source: Array<Any?>,
        ): Array<Any?> {
            // Works like removePair but for one slot: the result is one slot shorter, and an empty
            // source throws NegativeArraySizeException.
            val destination = arrayOfNulls<Any?>(source.size - 1)
            ArrayCopies.copyWithDefaults(0, index, 6, source, destination)
            ArrayCopies.copyRange(index, index + 1, source.size, source, destination)
            return destination
        }

        // Emits the value, then always aborts the collection on behalf of the owner.
        @JvmStatic
        suspend fun emitResumable(
            collector: FlowSink,
            value: Any?,
            owner: Any?,
        ) = collector.emit(value).also {
            // The throw runs only after emit returns, so the collector has already received the
            // value when the abort happens.
            throw CollectAbortException(owner)
        }

        // Bits set in excludeMask but missing from includeMask name the fields that were not read.
        @JvmStatic
        fun throwMissingFields(
            includeMask: Int,
            excludeMask: Int,
            descriptor: TypeDescriptor,
        ) {
            val missing = mutableListOf<String>()
            // For example, includeMask 0b101 and excludeMask 0b111 leave 0b010, so only element 1
            // is named and the singular message is used.
            var remaining = excludeMask and includeMask.inv()

            for (index in 0 until 32) {
                if ((remaining and 1) != 0) {
                    missing += descriptor.elementName(index)
                }
                // ushr shifts in zeros, so bit 31 is tested like every other bit and all 32
                // element indices are visited.
                remaining = remaining ushr 1
            }

            val serialName = descriptor.serialName()
            val message =
                if (missing.size == 1) {
                    "Field '${missing[0]}' is required for type with serial name '$serialName', but it was missing"
                } else {
                    "Fields $missing are required for type with serial name '$serialName', but they were missing"
                }

            // The function ends here in every case, even when no bit was set; then the list is
            // empty and the plural message is used.
            throw MissingFieldsError(missing, message, null)
        }

        @JvmStatic
        suspend fun runFlowCollection(
            collector: FlowSink,
            transform: CombineTransform,
            flows: Array<ValueFlow>,
        ): Unit =
            suspendCoroutineUninterceptedOrReturn { continuation ->
                val flowCollection = CombineBlock(null, collector, transform, flows)
                // The combine block runs in a ScopedCoroutine tied to the caller's continuation.
                // When startOrReturn hands back COROUTINE_SUSPENDED the caller suspends; any other
                // result becomes Unit.
                val coroutine = ScopedCoroutine(continuation, continuation.context)
                val result = CoroutineStarts.startOrReturn(coroutine, coroutine, flowCollection)
                if (result === COROUTINE_SUSPENDED) result else Unit
            }

        @JvmStatic
        fun requireJob(context: CoroutineContext): CoroutineJob =
            context[CoroutineJob.Key]
                ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")

        @JvmStatic
        fun registerCancelHandler(
            job: CoroutineJob,
            function: CompletionNode,
        ): DisposableRegistration =
            if (job is Deferred2) {
                // Deferred2 jobs take the node directly. Other jobs get it wrapped in a
                // HandlerAdapter, with the on-cancelling flag read from the node itself.
                job.attachHandler(true, function)
            } else {
                job.invokeOnCompletion(function.isOnCancelling(), true, HandlerAdapter(1, function, CompletionNode::class.java, "invoke", "invoke(Ljava/lang/Throwable;)V", 0))
            }

        @JvmStatic
        fun createNavEntry(argument: Any?): NavigationEntry<Any?> = NavigationEntry(NavId(0), argument)

        @JvmStatic
        fun createNamedTag(tag: String): NamedTag = NamedTag(tag, false)

        @JvmField
        var sharedInstance: SharedComponent? = null

        @JvmField
        var sharedHolder: ComponentHolder? = null

        const val FLAG_NONE: Int = 0
        const val FLAG_DEFAULT: Int = 0
        const val FLAG_EMPTY: Int = 0x0

        @JvmStatic
        fun ensureActive(context: CoroutineContext) {
            val job = context[CoroutineJob.Key]

            // A context with no Job, or with an active one, returns normally; an inactive Job
            // throws its own cancellation exception.
            if (job != null && !job.isActive()) {
                throw job.cancellationException()
            }
        }

        @JvmStatic
        fun scaleAlpha(
            color: Long,
            alphaMultiplier: Float,
        ): Long =
            if (alphaMultiplier.isNaN() || alphaMultiplier >= 1.0f) {
                // A NaN multiplier, or one of 1 or more, returns the color unchanged, so alpha is
                // never raised; a multiplier of 0.5 halves the current alpha.
                color
            } else {
                ColorValues.withAlpha(color, ColorValues.alpha(color) * alphaMultiplier)
            }

        // Reads the bits as an unsigned 64-bit integer.
        @JvmStatic
        fun unsignedToDouble(value: Long): Double {
            // Splitting off the low 11 bits keeps the high part within 53 bits so it converts
            // exactly; for example, -1L gives (2^53 - 1) * 2048 + 2047, which is 2^64 - 1.
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        @JvmStatic
        fun isContextActive(context: CoroutineContext): Boolean {
            val job = context[CoroutineJob.Key]
            // Without a Job, the context counts as active.
            return if (job != null) job.isActive() else true
        }

        @JvmStatic
        fun threadDescription(): String = "[" + Thread.currentThread().getName() + "] (" + Thread.currentThread().hashCode() + ")"

        @JvmStatic
        fun stringResource(resId: Int, composer: androidx.compose.runtime.a): String {
            composer.F(AndroidCompositionLocals_androidKt.a_4)
            // The string is resolved against the Context supplied by the composition, not a
            // Context held elsewhere.
            val localizedContext = composer.F(AndroidCompositionLocals_androidKt.b_4) as Context
            val localizedString = localizedContext.resources.getString(resId)

            return localizedString
        }

        // Formats the value as an unsigned 64-bit integer in the given base.
        @JvmStatic
        fun toUnsignedStringRadix(
            base: Int,
            value: Long,
        ): String {
            // Non-negative values already print correctly as signed numbers.
            if (value >= 0L) {
                return value.toString(base)
            }
            val divisor = base.toLong()
            // Halving with ushr first keeps the dividend non-negative. For base 10 and value -1,
            // the quotient becomes 1844674407370955160, and the wrapped remainder 15 exceeds the
            // divisor, giving 1844674407370955161 and 5.
            var quotient = (value ushr 1) / divisor shl 1
            var remainder = value - quotient * divisor
            if (remainder >= divisor) {
                remainder -= divisor
                quotient += 1L
            }
            // The remainder is below base, so it is a single digit appended after the quotient's
            // digits.
            return quotient.toString(base) + remainder.toString(base)
        }
    }

    /**
     * Variant 20 reads the FlagProvider holder's value as a FlagReader; variant 21 takes
     * alternateValue from ServiceLocator2's supplier; every other variant takes defaultValue from
     * that supplier.
     */
    override fun supply(): Any? =
        when (variant) {
            20 -> {
                val localServiceLocator =
                    FeatureFlags.registry
                (FlagProvider.instance.holder.value as FlagReader).read()
            }

            21 -> {
                val localServiceLocator =
                    FeatureFlags.registry
                ServiceLocator2.supplier.get().alternateValue()
            }

            else -> {
                val localServiceLocator =
                    FeatureFlags.registry
                ServiceLocator2.supplier.get().defaultValue()
            }
        }

    override fun addListener(listener: LifecycleCallback) {
        // The listener is started at once and not kept, so removeListener has nothing to undo.
        listener.onStart()
    }

    // Keeps the first and the last 512 frames of traces longer than 1024 frames.
    override fun trim(chain: Array<StackTraceElement>): Array<StackTraceElement> {
        val length = chain.size

        // A trace of 1024 frames or fewer is returned as the same array.
        if (length <= 1024) {
            return chain
        }

        val newChain = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(chain, 0, newChain, 0, 512)
        System.arraycopy(chain, length - 512, newChain, 512, 512)

        // The two copies fill all 1024 slots, so no null remains; for example, a trace of 1500
        // frames keeps frames 0..511 and 988..1499.
        return newChain as Array<StackTraceElement>
    }

    override fun removeListener(listener: LifecycleCallback) {
    }

    fun createBuffer(
        maxSize: Int,
    ): SizedBuffer {
        // Clamps the size to the range 4096..1048576; for example, 100 becomes 4096 and 2000000
        // becomes 1048576.
        val maxSize2 = 1048576.coerceAtMost(maxSize.coerceAtLeast(4096))
        val otherArgument: Int = maxSize2
        return SizedBuffer(BufferAllocator(), otherArgument)
    }
}
