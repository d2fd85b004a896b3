package com

import android.content.Context
import android.widget.Toast
import com.ixrevan.sns.core.IdentityVerification

/**
 * Hands a verification the server has started to the identity SDK: [VerificationItem.onStart] when
 * it opens; once the user has handed the verification in, [VerificationItem.onComplete] and the
 * item's toast.
 */
class VerificationChecker(private val context: Context) {

    fun start(item: VerificationItem) {
        item.onStart()
        IdentityVerification.launch(context, item.accessToken, item.countryCode) { status ->
            if (status == IdentityVerification.Status.COMPLETED) {
                item.onComplete()
                Toast.makeText(context, item.toastMessage, Toast.LENGTH_LONG).show()
            }
        }
    }
}
