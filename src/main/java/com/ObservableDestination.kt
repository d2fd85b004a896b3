package com

import com.pellaza.core.navigation2.BaseDestination

/**
 * A destination that shows other destinations inside itself and reports each one it shows to a
 * listener, while it is enabled.
 */
interface ObservableDestination {
    fun setDestinationListener(newListener: (BaseDestination) -> Unit)

    fun isEnabled(): Boolean
}
