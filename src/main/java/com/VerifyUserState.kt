package com

import android.net.Uri

/**
 * The command to check the advanced verification's step [currentStep]: the next step's page, or,
 * after the last step, the upload of [uris].
 */
data class VerifyUserState(val currentStep: Int, val uris: List<Uri>) {
    /** The step the command is for (VerifyUserCommandHandler's name). */
    val step: Int get() = currentStep
}
