package com

/**
 * The flag store's local side, built once on first read: the keys of every flag it declares, the
 * debug switch it was built with, and the key-value store that local values of those keys are read
 * from when no remote value is cached.
 */
class KeyListModel(
    val keys: List<String>,
    val debug: Boolean,
    @JvmField val overrides: KeyValueStore,
)
