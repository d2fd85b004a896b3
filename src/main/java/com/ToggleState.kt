/*
 * Serializable sealed family of toggle states that all expose an enabled flag.
 */
package com

import kotlinx.serialization.Serializable

@Serializable
sealed class ToggleState(open val enabled: Boolean) {

    class Enabled(override val enabled: Boolean) : ToggleState(enabled)

    class Disabled(override val enabled: Boolean) : ToggleState(enabled)

    /**
     * Default does not override enabled and relies on the base property.
     */
    class Default(enabled: Boolean) : ToggleState(enabled) {
        companion object {
            /**
             * DEFAULT is one shared instance with enabled false.
             */
            val DEFAULT = Default(false)
        }
    }

    /**
     * The extra flag defaults to false when omitted.
     */
    class Extended(override val enabled: Boolean, val extra: Boolean = false) : ToggleState(enabled)

    class Selected(override val enabled: Boolean) : ToggleState(enabled)
}
