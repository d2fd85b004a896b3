package com

/** The app's preferences as the verification screens read them: the key-value [storage]. */
class AppPreferences(private val store: KeyValueStore) {
    fun storage(): KeyValueStore = store

    /** Close positions without asking first (SetFlagAction turns it on; the position screen reads it). */
    @JvmField
    val flagPreference = StoredSwitch(store, "position_close_without_confirmation")
}
