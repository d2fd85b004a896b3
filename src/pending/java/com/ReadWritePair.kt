/*
 * Pairs a ScreenSource with a ScreenState. Its ObserverAdapter passes every changed value on to a
 * ScreenCallback.
 */
package com

class ReadWritePair(val first: ScreenSource, val second: ScreenState) {

    class ObserverAdapter(private val callback: ScreenCallback) : uZ1, r21 {
        override fun onChanged(t: Any?) {
            callback.invoke(t)
        }

        /**
         * Two adapters that wrap the same callback are equal, and hashCode follows the same
         * callback, so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is uZ1 && other is r21) {
                functionDelegate == other.functionDelegate
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override val functionDelegate: BooleanSource<*>
            get() = callback
    }
}
