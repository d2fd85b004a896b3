package com

/** A value read from the device's settings (LocalSettings.read): the stored text, or none. */
sealed interface StoredSetting

class StoredValue(@JvmField val value: String) : StoredSetting

object MissingValue : StoredSetting
