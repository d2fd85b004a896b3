package com

/** The app's preferences as the verification screens read them: the key-value [storage]. */
class AppPreferences(private val store: KeyValueStore) {
    fun storage(): KeyValueStore = store
}
