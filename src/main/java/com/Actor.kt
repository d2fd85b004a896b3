package com

/** Takes the actions of a screen's controls. */
fun interface Actor<in Action> {
    fun act(action: Action)
}
