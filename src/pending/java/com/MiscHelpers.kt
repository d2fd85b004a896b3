/*
 * Gathers unrelated helpers in one class: the instance methods implement three interfaces, with
 * mode choosing which flag source getChannelValue reads, while the companion holds static
 * utilities for numbers, gesture samples, data-store flows, animations, lists and trees. Several
 * helpers share one packing layout in which two floats fill one Long, the first in the high 32
 * bits and the second in the low 32 bits. packFloats builds that layout, lerpPackedOffsets unpacks
 * and rebuilds it, and updateVelocityTracker splits positions the same way. solveLeastSquares
 * relies on dotProduct for every projection and norm.
 */
package com

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.PathInterpolator
import android.view.animation.TranslateAnimation
import androidx.camera.core.CameraUnavailableException
import androidx.compose.ui.node.LayoutNode
import com.google.android.gms.tasks.Task
import java.util.AbstractCollection
import java.util.Collections
import java.util.HashMap
import java.util.NoSuchElementException
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.sqrt

/**
 * mode only affects getChannelValue; handleMessageTask and collapseRepeatedFrames ignore it.
 */
class MiscHelpers(@JvmField val mode: Int) : TaskContinuation, ScopeLinked, Retainable {

    override fun getChannelValue(): Any? {
        FeatureFlags.flags
        // Mode 19 reads PrimaryFlagSource, mode 20 reads the secondary value of
        // SecondaryFlagSource, and every other mode, including the 5 used by DEFAULT, reads
        // SecondaryFlagSource's primaryValue.
        return when (mode) {
            19 -> PrimaryFlagSource.supplier.get().flagValue()
            20 -> SecondaryFlagSource.supplier.get().secondaryValue()
            else -> SecondaryFlagSource.supplier.get().primaryValue()
        }
    }

    override fun handleMessageTask(taskResult: Any?): Task<*> {
        // A null result is allowed by the nullable cast, and it passes through as a completed task
        // holding null.
        val bundle = taskResult as Bundle?
        MessengerState.current
        // A bundle carrying the "google.messenger" key yields a completed task with null. Any
        // other bundle is returned as the completed task's result.
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return TaskResults.forResult(null)
        }
        return TaskResults.forResult(bundle)
    }

    /**
     * seen maps each frame to the index where it was last treated as the start of a run. A repeat
     * of a frame at distance n is a loop only if the next n frames equal the n frames before it.
     * Example: twenty-four frames of A B repeated give eleven matches; nine are copied, bringing
     * copies to 10, and the last two are dropped, so twenty frames are returned.
     */
    override fun collapseRepeatedFrames(elements: Array<StackTraceElement>): Array<out StackTraceElement?> {
        // Keeps at most ten back-to-back copies of a repeating run of frames
        val seen = HashMap<StackTraceElement, Int>()
        // The output can never be longer than the input, so a buffer of the input's size is always
        // large enough.
        val tempBuffer = arrayOfNulls<StackTraceElement>(elements.size)
        var bufferIdx = 0
        var copies = 1

        var i = 0
        while (i < elements.size) {
            val element = elements[i]
            val lastOccurrence = seen[element]

            if (lastOccurrence != null) {
                val prevIdx = lastOccurrence
                val loopLen = i - prevIdx
                var isMatch = false

                // A run that would extend past the end of the array is not treated as a repeat,
                // and its first frame is copied on its own below.
                if (i + loopLen <= elements.size) {
                    isMatch = true
                    for (j in 0 until loopLen) {
                        if (elements[prevIdx + j] != elements[i + j]) {
                            isMatch = false
                            break
                        }
                    }
                }

                if (isMatch) {
                    val elementsToCopy = i - lastOccurrence
                    // copies starts at 1 for the run already written, so at most nine further
                    // copies follow it. Runs past that are skipped, but they are still consumed.
                    if (copies < 10) {
                        System.arraycopy(elements, i, tempBuffer, bufferIdx, elementsToCopy)
                        bufferIdx += elementsToCopy
                        copies++
                    }
                    // Only the run's first frame gets a new index. The other frames of a copied or
                    // skipped run keep their older entries in seen.
                    seen[element] = i
                    i += elementsToCopy
                    continue
                }
            }

            // A frame that does not start a matching run is written alone and resets the count, so
            // a later repetition starts counting from one again.
            tempBuffer[bufferIdx] = elements[i]
            bufferIdx++
            copies = 1
            seen[element] = i
            i++
        }

        val result = arrayOfNulls<StackTraceElement>(bufferIdx)
        System.arraycopy(tempBuffer, 0, result, 0, bufferIdx)

        // When nothing was dropped, the original array instance is returned rather than the copy.
        return if (bufferIdx < elements.size) result else elements
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmField
        val DEFAULT_STATE = 0

        /**
         * The shared instance uses mode 5, which falls into the else branch of getChannelValue.
         */
        @JvmField
        val DEFAULT = MiscHelpers(5)

        /**
         * The low half is masked so that sign extension of the second float's bits cannot
         * overwrite the high half. Example: packFloats(1f, 2f) gives 0x3F80000040000000.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long = (val1.toRawBits().toLong() shl 32) or (val2.toRawBits().toLong() and 0xFFFFFFFFL)

        @JvmStatic
        fun containsLetter(value: String): Boolean {
            for (idx in 0 until value.length) {
                val ch = value[idx]
                // Any character with a code of 128 or more counts, even non-ASCII punctuation.
                // Example: "12" gives false, "1é" gives true, and the empty string gives false.
                if (ch.code >= 128 || Character.isLetter(ch)) return true
            }
            return false
        }

        @JvmStatic
        fun updateVelocityTracker(result: MotionState, currentEvent: StateItem, pressPointerId: Long) {
            val shiftDiffGyroscope = result.end
            val cornerShellTouch = result.start

            val isTransitionTerminalState = DigitCounter.changedToDown(currentEvent)
            val rows = currentEvent.time

            // A press-down starts a fresh gesture, so both sample buffers and the stored timestamp
            // are cleared before anything is added.
            if (isTransitionTerminalState) {
                ArrayHelpers.fill(cornerShellTouch.samples, null)
                cornerShellTouch.index = 0
                ArrayHelpers.fill(shiftDiffGyroscope.samples, null)
                shiftDiffGyroscope.index = 0
                result.timestamp = 0L
            }

            // Historical samples go in before the current offset, so each tracker receives its
            // points in time order. Nothing is added for the release event itself. A null item
            // list is treated as empty.
            if (!DigitCounter.changedToUp(currentEvent)) {
                val prev = currentEvent.items
                val samples: List<*> = prev ?: EmptyList.INSTANCE

                for (item in samples) {
                    val sample = item as Sample
                    val timestamp = sample.time

                    val loose = Offset.plus(sample.packed, pressPointerId)

                    // The high 32 bits go to cornerShellTouch and the low 32 bits to
                    // shiftDiffGyroscope, matching the layout written by packFloats.
                    cornerShellTouch.add(timestamp, java.lang.Float.intBitsToFloat((loose shr 32).toInt()))
                    shiftDiffGyroscope.add(timestamp, java.lang.Float.intBitsToFloat((loose and 0xFFFFFFFFL).toInt()))
                }

                val offsetPosition = Offset.plus(currentEvent.offset, pressPointerId)

                cornerShellTouch.add(rows, java.lang.Float.intBitsToFloat((offsetPosition shr 32).toInt()))
                shiftDiffGyroscope.add(rows, java.lang.Float.intBitsToFloat((offsetPosition and 0xFFFFFFFFL).toInt()))
            }

            // On release, a gap of more than 40 time units since the previous event discards the
            // samples. Example: previous 100 and up at 150 clears them, while up at 130 keeps
            // them.
            if (DigitCounter.changedToUp(currentEvent) && rows - result.timestamp > 40L) {
                ArrayHelpers.fill(cornerShellTouch.samples, null)
                cornerShellTouch.index = 0
                ArrayHelpers.fill(shiftDiffGyroscope.samples, null)
                shiftDiffGyroscope.index = 0
                result.timestamp = 0L
            }
            // This is always set to the current event time, so the next call measures its gap from
            // this event, even right after a reset.
            result.timestamp = rows
        }

        @JvmStatic
        fun createStateFlow(
            corruptionHandler: CorruptionHandler?,
            initialValue: () -> Any?,
            sharingStarted: Int
        ): DelegatingFlow {
            var handler = corruptionHandler
            // Bit 0 of sharingStarted discards the given handler. Example: 3 drops it so that
            // DefaultHandler(5) is used, while 2 keeps a non-null handler.
            if ((sharingStarted and 1) != 0) {
                handler = null
            }

            val emptyList = EmptyList.INSTANCE
            val mainDispatcher = AppScopes.main
            // Each call creates its own scope from Dispatchers.io plus a new job from
            // NavigationHost.
            val scope = CoroutineUtils.create(Dispatchers.io.plus(NavigationHost.newJob()))

            val valueProvider = DeferredHolder(
                StorageSystems.SYSTEM,
                OnErrorFlow(initialValue)
            )
            val eagerInit = handler ?: DefaultHandler(5)
            val interceptors = Collections.singletonList(DataMigrationInitializerLambda(emptyList, null))
            val core = DataStoreCore(valueProvider, interceptors, eagerInit, scope)

            return DelegatingFlow(DelegatingFlow(core))
        }

        @JvmStatic
        fun ModalBottomSheetState.toCameraException(): CameraUnavailableException {
            val reason = this.reason

            if (reason != 1 && reason != 2 && reason != 3 && reason != 4 && reason != 5) {
                return CameraUnavailableException(if (reason != 10001) 0 else 6, this)
            }
            return CameraUnavailableException(reason, this)
        }

        @JvmStatic
        fun dotProduct(a: FloatArray, b: FloatArray): Float {
            var earlyLoopBreakSync = 0.0f
            for (idx in a.indices) {
                earlyLoopBreakSync = a[idx] * b[idx] + earlyLoopBreakSync
            }
            return earlyLoopBreakSync
        }

        @JvmStatic
        fun AbstractCollection<*>.firstOrDefault(defaultValue: Any?): Any? {
            val iterator = this.iterator()
            if (iterator.hasNext()) {
                return iterator.next()
            }
            return defaultValue
        }

        @JvmStatic
        fun Iterable<*>.lastElement(): Any? {
            if (this is List<*>) {
                val list = this
                if (list.isEmpty()) throw NoSuchElementException()
                return list[list.size - 1]
            }
            val iterator = this.iterator()
            var obj = iterator.next()
            while (iterator.hasNext()) {
                obj = iterator.next()
            }
            return obj
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            // True only for a non-null content-scheme URI whose authority is exactly "media".
            return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun needsNodeDraw(node: LayoutNode): Boolean {
            // If O() returns null the safe call yields null, so the second condition holds and the
            // result depends only on node.g_3.
            return node.g_3 != null && (node.O()?.g_3 == null || node.E().b)
        }

        @JvmStatic
        fun lerpPackedOffsets(packedA: Long, packedB: Long, t: Float): Long {
            return packFloats(
                MathUtils.lerp(
                    java.lang.Float.intBitsToFloat(
                        (packedA ushr 32).toInt()
                    ),
                    java.lang.Float.intBitsToFloat(
                        (packedB ushr 32).toInt()
                    ),
                    t
                ),
                MathUtils.lerp(
                    java.lang.Float.intBitsToFloat(packedA.toInt()),
                    java.lang.Float.intBitsToFloat(packedB.toInt()),
                    t
                )
            )
        }

        @JvmStatic
        fun solveLeastSquares(x: FloatArray, y: FloatArray, numPoints: Int, coefficients: FloatArray) {
            if (numPoints == 0) ErrorHelpers.illegalArgument("At least one point must be provided")

            // With one point the fit is a constant, with two points a line, and with three or more
            // a quadratic.
            val order = if (2 < numPoints) 2 else numPoints - 1
            // Row j holds x[i] raised to the power j for every point.
            val basisFunctions = Array(order + 1) { FloatArray(numPoints) }
            for (i in 0 until numPoints) {
                basisFunctions[0][i] = 1.0f
                for (j in 1..order) {
                    basisFunctions[j][i] = basisFunctions[j - 1][i] * x[i]
                }
            }
            val orthogonalBasis = Array(order + 1) { FloatArray(numPoints) }
            val r = Array(order + 1) { FloatArray(order + 1) }

            for (i in 0..order) {
                val vec = orthogonalBasis[i]
                System.arraycopy(basisFunctions[i], 0, vec, 0, numPoints)
                // Subtracts the projection onto each earlier orthonormal vector so that vec is
                // orthogonal to all of them.
                for (j in 0 until i) {
                    val dot = dotProduct(vec, orthogonalBasis[j])
                    for (k in 0 until numPoints) {
                        vec[k] -= orthogonalBasis[j][k] * dot
                    }
                }
                val norm = sqrt(dotProduct(vec, vec))
                // A near-zero norm, as when all x values are equal, is floored at 1e-6 so the
                // division never divides by zero.
                val scale = if (norm < 1.0E-6f) 1.0E-6f else norm
                val invScale = 1.0f / scale
                for (k in 0 until numPoints) {
                    vec[k] *= invScale
                }

                // r is upper triangular: r[i][j] is the dot product of orthonormal vector i with
                // basis j for j at or above i, and zero below.
                val rVec = r[i]
                for (j in 0..order) {
                    rVec[j] = if (j < i) {
                        0.0f
                    } else {
                        dotProduct(vec, basisFunctions[j])
                    }
                }
            }

            // Back substitution runs from the highest degree down, because each coefficient needs
            // the ones above it already solved. Each is the projection of y minus known terms,
            // divided by r[i][i].
            for (i in order downTo 0) {
                var dot = dotProduct(orthogonalBasis[i], y)
                val rVec = r[i]
                for (j in order downTo i + 1) {
                    dot -= rVec[j] * coefficients[j]
                }
                coefficients[i] = dot / rVec[i]
            }
        }

        @JvmStatic
        fun removeIfInRange(backStackStepsKt: MutableList<Any?>, predicate: BudgetStoreState, toTarget: Int, toIndexExclusive: Int) {
            // Walking downward means a removal never shifts an index still to be visited. Removals
            // above toIndexExclusive leave the second loop's indices valid.
            for (i in backStackStepsKt.size - 1 downTo toIndexExclusive + 1) {
                if (predicate.apply(backStackStepsKt[i])) {
                    backStackStepsKt.removeAt(i)
                }
            }
            for (i in toIndexExclusive - 1 downTo toTarget) {
                backStackStepsKt.removeAt(i)
            }
        }

        @JvmStatic
        fun createSlideFadeAnimation(offsetFloat: Float, fadeFloat: Float, delay: Long): AnimationSet {
            // false lets each child keep its own interpolator instead of sharing the set's.
            val animationSet = AnimationSet(false)

            animationSet.addAnimation(TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, offsetFloat, Animation.RELATIVE_TO_SELF, fadeFloat).apply {
                    this.setInterpolator(AccelerateDecelerateInterpolator())
                    this.setStartOffset(delay)
                    this.setDuration(200L)
                })
            animationSet.addAnimation(AlphaAnimation(fadeFloat, offsetFloat).apply {
                this.setInterpolator(PathInterpolator(0.0f, 0.0f, 0.4f, 1.0f))
                this.setStartOffset(delay)
                this.setDuration(200L)
            })
            return animationSet
        }

        @JvmStatic
        fun createFadeAnimation(fromAlpha: Float, toAlpha: Float): AlphaAnimation {
            return AlphaAnimation(fromAlpha, toAlpha).apply {
                setInterpolator(PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f))
                setDuration(200L)
            }
        }

        @JvmStatic
        fun checkParallelism(i: Int) {
            // Zero and negative levels throw IllegalArgumentException with the value in the
            // message.
            if (i < 1) {
                ("Expected positive parallelism level, but got " + i).also { message ->
                    throw IllegalArgumentException(message.toString())
                }
            }
        }

        @JvmStatic
        fun TreeVisitor.traverseTree(currentNode: TreeNode) {
            var node: TreeNode? = currentNode
            var depth = 0
            while (node != null) {
                val parent: TreeNode? = node.parent
                // The child count and next sibling are captured before head, so the walk can tell
                // afterwards whether head detached the node.
                val parentIndex = parent?.childCount() ?: 0
                val originalParent: TreeNode? = node.nextSibling()

                head(node, depth)

                // If head detached the node and the parent's child count changed, the walk
                // continues at the sibling captured earlier. If there was none, it resumes at the
                // parent one level up. If the count is unchanged, the node that now occupies the
                // old sibling index is used.
                if (parent != null && node.parent == null) {
                    if (parentIndex != parent.childCount()) {
                        if (originalParent == null) {
                            depth--
                            node = parent
                            continue
                        }
                        node = originalParent
                        continue
                    }
                    node = parent.children()[node.siblingIndex] as TreeNode
                }
                if (node.childCount() > 0) {
                    node = node.children()[0] as TreeNode
                    depth++
                    continue
                }
                // Emits tail for each finished node while climbing until a node with a next
                // sibling is found or depth reaches 0.
                while (node!!.nextSibling() == null && depth > 0) {
                    tail(node, depth)
                    node = node.parent
                    depth--
                }
                tail(node, depth)
                if (node === currentNode) break
                node = node.nextSibling()
            }
        }

        @JvmStatic
        fun roundNegated(f: Float): Int {
            // Rounds away from zero, then negates. Example: 2.3 gives -3 and -2.3 gives 3. NaN
            // becomes 0 through Float.toInt.
            return (if (f >= 0.0f) ceil(f.toDouble()) else floor(f.toDouble())).toFloat().toInt() * -1
        }
    }
}
