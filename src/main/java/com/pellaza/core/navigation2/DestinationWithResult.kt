package com.pellaza.core.navigation2

/**
 * This class should be used if this destination will return the result to the previous one.
 */
abstract class DestinationWithResult : DestinationWithDynamicParams()
