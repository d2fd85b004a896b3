package com

/**
 * A destination that carries arguments, read by the container that shows it.
 */
interface DestinationWithArguments {
    fun getArguments(): Map<String, Any?>
}
