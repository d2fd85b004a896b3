/*
 * Describes the conditions a piece of work needs before it runs: a WorkManager network type, four
 * boolean requirements, two content trigger delays that default to -1, and a set of content URI
 * triggers. Equality and hashing are by value over every field, so two separately built instances
 * with the same settings are equal. NONE is a shared all-defaults instance.
 */
package com

import androidx.work.NetworkType
import android.net.Uri

class Constraints(
  val network: NetworkType = NetworkType.NOT_REQUIRED,
  val requiresCharging: Boolean = false,
  val requiresDeviceIdle: Boolean = false,
  val requiresBatteryNotLow: Boolean = false,
  val requiresStorageNotLow: Boolean = false,
  val contentTriggerUpdateDelayMillis: Long = -1,
  val contentTriggerMaxDelayMillis: Long = -1,
  val contentUriTriggers: Set<ContentUriTrigger> = emptySet()
) {
  companion object {
    @JvmField
    val NONE = Constraints()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing javaClass means an instance of a subclass never equals a plain Constraints.
    if (other == null || javaClass != other.javaClass) return false
    other as Constraints
    if (requiresCharging != other.requiresCharging) return false
    if (requiresDeviceIdle != other.requiresDeviceIdle) return false
    if (requiresBatteryNotLow != other.requiresBatteryNotLow) return false
    if (requiresStorageNotLow != other.requiresStorageNotLow) return false
    if (contentTriggerUpdateDelayMillis != other.contentTriggerUpdateDelayMillis) return false
    if (contentTriggerMaxDelayMillis != other.contentTriggerMaxDelayMillis) return false
    if (network != other.network) return false
    return contentUriTriggers == other.contentUriTriggers
  }

  override fun hashCode(): Int {
    var result = network.hashCode()
    result = 31 * result + if (requiresCharging) 1 else 0
    result = 31 * result + if (requiresDeviceIdle) 1 else 0
    result = 31 * result + if (requiresBatteryNotLow) 1 else 0
    result = 31 * result + if (requiresStorageNotLow) 1 else 0
    // Folds the 64-bit value into an Int by xoring its high and low halves; for the default -1 the
    // shift gives 0xFFFFFFFF, the xor leaves only the high 32 bits set, and toInt yields 0.
    result = 31 * result + (contentTriggerUpdateDelayMillis xor (contentTriggerUpdateDelayMillis ushr 32)).toInt()
    result = 31 * result + (contentTriggerMaxDelayMillis xor (contentTriggerMaxDelayMillis ushr 32)).toInt()
    // A set's hash is the sum of its elements' hashes, so the order of triggers does not matter,
    // which matches set equality.
    result = 31 * result + contentUriTriggers.hashCode()
    return result
  }

  class ContentUriTrigger(
    val triggerForDescendants: Boolean,
    val uri: Uri
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false
      other as ContentUriTrigger
      if (uri != other.uri) return false
      return triggerForDescendants == other.triggerForDescendants
    }

    override fun hashCode(): Int {
      var result = uri.hashCode()
      result = 31 * result + triggerForDescendants.hashCode()
      return result
    }
  }
}
