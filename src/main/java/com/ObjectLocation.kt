/*
 * Pairs an integer group with an optional data offset, compared by value as a data class.
 */
package com

data class ObjectLocation(val group: Int, val dataOffset: Int?)
