package com

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's shared shapes: medium = the rounded card of an inset block (the deposit bonus amounts). */
object AppShapes {
    val medium: Shape = RoundedCornerShape(12.dp)

    /** The card of a list block (the bonus center's cards). */
    val card: Shape = RoundedCornerShape(12.dp)
}
