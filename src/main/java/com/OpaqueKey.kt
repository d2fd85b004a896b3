/*
 * Wraps a single string key, so equality and hashing follow that string's value.
 */
package com

data class OpaqueKey(val key: String)
