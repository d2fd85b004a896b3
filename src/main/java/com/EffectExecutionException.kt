package com

/**
 * Wraps a failure of one of the store's command handlers, naming the handler.
 */
class EffectExecutionException(message: String, cause: Throwable) : RuntimeException(message, cause)
