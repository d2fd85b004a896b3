package com

import com.pellaza.core.navigation2.BaseDestination

/**
 * A destination that hosts a root destination of its own; its arguments are those of what it shows.
 */
interface ContainerDestination {
    val rootDestination: BaseDestination

    fun getDestinationArguments(): Map<String, Any?>
}
