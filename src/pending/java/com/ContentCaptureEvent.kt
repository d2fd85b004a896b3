/*
 * One captured content event: id, time, type and optional view structure.
 */
package com

data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: CaptureEventType,
    val structureCompat: ViewStructureWrapper?
)
