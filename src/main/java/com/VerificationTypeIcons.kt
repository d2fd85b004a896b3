package com

import androidx.compose.ui.res.painterResource
import com.pellaza.pa.markets.R

private val fullVerificationIcon = FbsIcon { painterResource(R.drawable.ic_verification_full) }

private val expressVerificationIcon = FbsIcon { painterResource(R.drawable.ic_verification_express) }

/** The picture of the full verification's card. */
val FbsIcon.Image.fullVerification: FbsIcon get() = fullVerificationIcon

/** The picture of the express verification's card. */
val FbsIcon.Image.expressVerification: FbsIcon get() = expressVerificationIcon
