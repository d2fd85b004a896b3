package com

/** The service [T] of its endpoint. */
inline fun <reified T : Any> ApiFactory.getService(): T = getService(T::class)
