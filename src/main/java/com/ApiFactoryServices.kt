package com

/** The service [T] of its endpoint. */
inline fun <reified T : Any> ApiFactory.getService(): T = getService(T::class)

/** PurseRepository's name for [getService]. */
inline fun <reified T : Any> ApiFactory.service(): T = getService(T::class)
