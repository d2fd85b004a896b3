package com

/**
 * Holds mutable drawing objects for a border; each stays null until assigned.
 */
data class BorderCache(
    var imageBitmap: BitmapImage? = null,
    var canvas: DrawCanvas? = null,
    var canvasDrawScope: CanvasState? = null,
    var borderPath: Builder? = null
)
