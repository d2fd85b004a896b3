package com

/** Receives the actions a form sends (the login form's, say). */
fun interface ActionConsumer<in T> {
    fun accept(t: T)
}
