/*
 * Copies the entries of the given preferences into a new MutablePreferences, runs transform on
 * that copy and returns it, so the input map is left untouched.
 */
package com

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferencesEditLambda(
    private val transform: suspend (MutablePreferences) -> Unit
) {
    suspend operator fun invoke(receiver: Preferences): MutablePreferences {
        val prefs = MutablePreferences(
            receiver.asMap().toMutableMap(),
            false
        )
        transform(prefs)
        return prefs
    }
}
