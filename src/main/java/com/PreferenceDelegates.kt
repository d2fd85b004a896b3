package com

/** A nullable text preference stored under the property's name in [store]. */
fun createPreferenceDelegate(store: KeyValueStore): PreferenceDelegate<String?> =
    PreferenceDelegate({ key, default -> store.getString(key, default) }, { key, value, commit -> store.setString(key, value, commit) }, store, null)
