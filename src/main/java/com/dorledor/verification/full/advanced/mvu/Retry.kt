package com.dorledor.verification.full.advanced.mvu

/** The user asks the advanced verification to try the last request again. */
data object Retry : VerificationState
