package com.pellaza.core.navigation2

/**
 * This class should be used if this destination will return the result to the previous one.
 */
abstract class DestinationWithResult : DestinationWithDynamicParams() {
    /** The results handed back to this destination, by key (each a state its screen reads). */
    @JvmField
    val results = HashMap<String, Any>()
}
