package com

/** What the verification screens ask of the app's account: the kind of verification it needs. */
fun interface AppUiContract {
    fun verificationType(): AccountGroup
}
