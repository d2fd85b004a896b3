/*
 * Holds a numeric flow id that picks how a service is resolved, plus a companion of shared
 * helpers. The companion builds shared event flows after checking their buffer arguments, and
 * offers named marker objects, index and range checks, and a suspending loop that waits for a
 * ready main state. It also scores runs of equal cells in a byte grid and formats colors as
 * CSS-style rgba strings. The reflection helpers find a field or method by walking from a class up
 * through its superclasses, make it accessible, and wrap any failure in ReflectionException.
 */
package com

import android.graphics.Color
import java.io.File
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

class EventFlows(@JvmField val flowId: Int) : Retainable {

    /**
     * Id 17 casts the registry provider's service to ServiceHandle and calls obtain on it; every
     * other id asks the current supplier for a service instance.
     */
    override fun resolveService(): Any? {
        when (flowId) {
            17 -> return (ServiceRegistry.instance.provider.service as ServiceHandle).obtain()
            else -> {
                val entries = ServiceDefaults.entries
                return ServiceSuppliers.current.get().obtainServiceInstance()
            }
        }
    }

    companion object {
        /**
         * Five Int constants that are all zero; ZERO_K is a JvmField val rather than a const.
         */
        const val ZERO_J: Int = 0
        @JvmField
        val ZERO_K: Int = 0
        const val ZERO_L: Int = 0
        const val ZERO_M: Int = 0
        const val ZERO_N: Int = 0
        /**
         * Named marker objects shared through the companion; EMPTY_INACTIVE and EMPTY_ACTIVE
         * differ only in the Boolean given to EmptyState.
         */
        @JvmField
        val COMPLETING_ALREADY: MarkerSymbol = MarkerSymbol("COMPLETING_ALREADY")
        @JvmField
        val COMPLETING_WAITING_CHILDREN: MarkerSymbol = MarkerSymbol("COMPLETING_WAITING_CHILDREN")
        @JvmField
        val COMPLETING_RETRY: MarkerSymbol = MarkerSymbol("COMPLETING_RETRY")
        @JvmField
        val TOO_LATE_TO_CANCEL: MarkerSymbol = MarkerSymbol("TOO_LATE_TO_CANCEL")
        @JvmField
        val SEALED: MarkerSymbol = MarkerSymbol("SEALED")
        @JvmField
        val EMPTY_INACTIVE: EmptyState = EmptyState(false)
        @JvmField
        val EMPTY_ACTIVE: EmptyState = EmptyState(true)
        @JvmField
        val NO_VALUE: MarkerSymbol = MarkerSymbol("NO_VALUE")

        @JvmStatic
        fun <T> createSharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: OverflowStrategy): MutableEventFlow<T> {
            // The message lambdas of require run only when a check fails.
            require(replay >= 0) { IntMessages.prefixed(replay, "replay cannot be negative, but was ") }
            require(extraBufferCapacity >= 0) { IntMessages.prefixed(extraBufferCapacity, "extraBufferCapacity cannot be negative, but was ") }
            // When replay and extraBufferCapacity are both zero, SUSPEND is the only strategy
            // accepted.
            require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == OverflowStrategy.SUSPEND) { "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow" }
            // Both inputs are non-negative here, so a negative sum can only come from Int
            // overflow; for example, replay Int.MAX_VALUE plus 1 wraps negative and is clamped to
            // Int.MAX_VALUE.
            var capacity = extraBufferCapacity + replay
            if (capacity < 0) {
                capacity = Integer.MAX_VALUE
            }
            return MutableEventFlow(replay, capacity, onBufferOverflow)
        } // createSharedFlow

        // Each set bit of mask replaces the matching argument with its default
        @JvmStatic
        fun <T> createSharedFlowWithDefaults(replay: Int, extraBufferCapacity: Int, onBufferOverflow: OverflowStrategy?, mask: Int): MutableEventFlow<T> {
            // Bits 1, 2 and 4 stand for replay, extraBufferCapacity and onBufferOverflow; for
            // example, mask 5 keeps the given extraBufferCapacity but uses replay 0 and SUSPEND.
            return createSharedFlow(
                if ((mask and 1) != 0) 0 else replay,
                if ((mask and 2) != 0) 0 else extraBufferCapacity,
                (if ((mask and 4) != 0) OverflowStrategy.SUSPEND else onBufferOverflow) as OverflowStrategy
            )
        } // createSharedFlowWithDefaults

        @JvmStatic
        suspend fun awaitMainState(scope: EventScope): StateItem {
            // Each pass suspends in awaitSnapshot, and the loop exits only by returning a ready
            // item.
            while (true) {
                val stateSnapshot = scope.awaitSnapshot(DispatcherKeys.Main) as StateSnapshot
                val stateFlags = stateSnapshot.flags
                val items: List<StateItem> = stateSnapshot.items
                // Snapshots with neither bit of 0x42 set are skipped without looking at their
                // items.
                if ((stateFlags and 0x42) != 0) {
                    var isAllItemsReady = true
                    for (index in 0 until items.size) {
                        val item = items[index]
                        // A single consumed, cancelled or off-target item rejects the whole
                        // snapshot, and the loop waits for the next one.
                        if (item.isConsumed() || item.isCancelled || !item.isOnTarget) {
                            isAllItemsReady = false
                            break
                        }
                    }
                    if (isAllItemsReady) {
                        return items[0]
                    }
                }
            }
        } // awaitMainState

        // The index is masked with size - 1, so the array size is expected to be a power of two
        @JvmStatic
        fun setArrayElement(array: Array<Any?>, index: Long, value: Any?) {
            // The Long index is truncated to Int before masking; for example, size 8 and index 11
            // give 11 and 7, which is slot 3.
            array[index.toInt() and (array.size - 1)] = value
        } // setArrayElement

        // Adds (run length - 2) for every run of five or more equal cells, along rows or along columns
        @JvmStatic
        fun countRuns(grid: ByteGrid, z: Boolean): Int {
            val width = grid.width
            val height = grid.height
            val cells = grid.cells

            var result = 0
            // When z is true, the outer loop walks rows as cells[i][j]; when false, it walks
            // columns as cells[j][i].
            for (i in 0 until (if (z) height else width)) {
                // The first cell always leaves runLength at 1, whether it differs from -1 or
                // equals it.
                var colorBit: Byte = -1
                var runLength = 0
                for (j in 0 until (if (z) width else height)) {
                    val bit = if (z) cells[i][j] else cells[j][i]
                    if (bit == colorBit) {
                        runLength++
                    } else {
                        // A run is scored when the value changes; for example, six equal cells add
                        // 6 - 2 = 4.
                        if (runLength >= 5) {
                            result += runLength - 2
                        }
                        runLength = 1
                        colorBit = bit
                    }
                }
                // A run that reaches the end of the line has no change to close it, so it is
                // scored here.
                if (runLength >= 5) {
                    result += runLength - 2
                }
            }
            return result
        } // countRuns

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            when {
                // Valid indices are 0 through size - 1.
                index < 0 || index >= size -> throw IndexOutOfBoundsException(PairMessages.format(index, size, "index: ", ", size: "))
            }

        } // checkIndex

        @JvmStatic
        fun checkPosition(index: Int, size: Int) {
            when {
                // Unlike checkIndex, index == size passes, so a position just past the last
                // element is accepted.
                index < 0 || index > size -> throw IndexOutOfBoundsException(
                    PairMessages.format(index, size, "index: ", ", size: ")
                )
            }

        } // checkPosition

        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
            when {
                // Bounds are tested before order, so fromIndex 5, toIndex 3 and size 2 gives
                // IndexOutOfBoundsException rather than IllegalArgumentException.
                fromIndex < 0 || toIndex > size -> throw IndexOutOfBoundsException(
                    RangeMessages.builder(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ").append(
                        size
                    ).toString()
                )
                fromIndex > toIndex -> throw IllegalArgumentException(PairMessages.format(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
            }

        } // checkRange

        @JvmStatic
        fun Executor.asCoroutineDispatcher(): TaskDispatcher {
            // An executor that already wraps a dispatcher hands that dispatcher back; any other
            // executor gets a new ExecutorTaskDispatcher around it.
            return (this as? DispatcherBackedExecutor)?.dispatcher ?: ExecutorTaskDispatcher(this)
        } // asCoroutineDispatcher

        @JvmStatic
        fun <T> fuseSharedFlow(
            flow: SharedEventSource<T>,
            context: CoroutineContext,
            capacity: Int,
            onBufferOverflow: OverflowStrategy
        ): FlowSource<T> {
            // The flow is returned unchanged only when capacity is 0 or -3 and the strategy is
            // SUSPEND; for example, capacity 64 wraps it in a BufferedFlowOperator.
            if (capacity != 0 && capacity != -3 || onBufferOverflow != OverflowStrategy.SUSPEND) {
                return BufferedFlowOperator(capacity, onBufferOverflow, flow, context)
            }
            return flow
        }

        @JvmStatic
        fun toSnapshot(uo: SnapshotSource): WorkSnapshotId {
            return WorkSnapshotId(uo.workSpecId, uo.generation)
        }

        @JvmStatic
        fun rgbaString(i: Int): String {
            val args = arrayOf<Any?>(
                Color.red(i),
                Color.green(i),
                Color.blue(i),
                Color.alpha(i) / 255.0
            )
            val mode = ColorFormat.mode
            // Locale.US keeps a dot as the decimal separator, and alpha is scaled to 0..1 with
            // three decimals; for example, 0x80FF0000 formats as rgba(255,0,0,0.502).
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *args)
        }

        @JvmStatic
        fun Any?.unwrapValue(): Any? = (this as? ValueWrapper)?.value ?: this

        @JvmStatic
        fun newArrayHolder(name: String, componentType: Class<*>, obj: Any): FieldHolder {
            // The third argument is the class of a zero-length array of componentType; for
            // example, String gives the String[] class.
            return FieldHolder(
                obj, findField(obj, name), java.lang.reflect.Array.newInstance(componentType, 0).javaClass
            )
        }

        @JvmStatic
        fun invokeMethod(obj: Any, name: String, resultType: Class<*>, paramType: Class<*>, argument: Serializable?): Any? {
            // findMethod runs outside the try, so its own ReflectionException is not wrapped a
            // second time.
            val method = findMethod(obj.javaClass, name, paramType)
            try {
                // A failure inside invoke, or a result that is not a resultType, is wrapped in
                // ReflectionException with the method name and receiver class.
                return resultType.cast(method.invoke(obj, argument))
            } catch (e: Exception) {
                throw ReflectionException("Failed to invoke method $name on an object of type ${obj.javaClass}", e)
            }
        }

        @JvmStatic
        fun invokeMethodWithArrays(
            receiver: Any,
            name: String,
            listType: Class<*>,
            list: ArrayList<*>?,
            file: File?,
            secondListType: Class<*>,
            secondList: ArrayList<*>?
        ): Any? {
            // The parameter list is fixed as listType, File, secondListType, and the result must
            // cast to an Object array.
            val method = findMethod(receiver.javaClass, name, listType, File::class.java, secondListType)
            try {
                return Array<Any>::class.java.cast(method.invoke(receiver, list, file, secondList))
            } catch (e: Exception) {
                throw ReflectionException("Failed to invoke method $name on an object of type ${receiver.javaClass}", e)
            }
        }

        @JvmStatic
        fun findField(obj: Any, name: String): Field {
            // The search starts at the runtime class and climbs superclasses, so a subclass field
            // shadows a superclass field of the same name; interfaces are not searched.
            var actualClass: Class<*>? = obj.javaClass
            while (actualClass != null) {
                try {
                    val field = actualClass.getDeclaredField(name)
                    if (!field.isAccessible) {
                        field.isAccessible = true
                    }
                    return field
                } catch (e: NoSuchFieldException) {
                    actualClass = actualClass.superclass
                }

            }
            // Reached only after the search has passed Object without a match.
            throw ReflectionException(StringParts.join("Failed to find a field named ", name, " on an object of instance ", obj.javaClass.name))
        }

        @JvmStatic
        fun findMethod(type: Class<*>, name: String, vararg paramTypes: Class<*>): Method {
            // Matching needs the exact declared parameter types, and the first declaration found
            // while climbing from type wins.
            var currentType: Class<*>? = type
            while (currentType != null) {
                try {
                    val method = currentType.getDeclaredMethod(name, *paramTypes)
                    if (!method.isAccessible) {
                        method.isAccessible = true
                    }
                    return method
                } catch (e: NoSuchMethodException) {
                    currentType = currentType.superclass
                }

            }
            throw ReflectionException(
                String.format(
                    "Could not find a method named %s with parameters %s in type %s",
                    name,
                    Arrays.asList(*paramTypes),
                    type
                )
            )
        }
    }
}
