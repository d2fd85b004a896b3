/*
 * Pairs a work spec id string with an integer generation.
 */
package com

data class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int
)
