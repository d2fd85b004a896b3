/*
 * Holds the selected verification document URIs and the current step number.
 */
package com

import android.net.Uri

data class VerifyUser(
    val verificationDocs: List<Uri>,
    val currentStep: Int,
)
