package com

import androidx.compose.ui.res.painterResource
import com.pellaza.pa.markets.R

/** The red cross of a declined request. */
val FbsIcons.crossTint: FbsIcon by IconDelegate { painterResource(R.drawable.ic_cross_tint) }
