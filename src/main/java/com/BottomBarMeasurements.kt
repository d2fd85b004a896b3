package com

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The measured height of the bottom navigation bar, which the content above it leaves free.
 */
data class BottomBarMeasurements(val height: Dp = 0.dp)
