/*
 * Pairs a link's display text with the action run when it is clicked.
 */
package com

import kotlin.Unit

data class FbsLink(
    val text: String,
    val onClick: () -> Unit
)
