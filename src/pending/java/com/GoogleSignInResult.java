/*
 * Deprecated API result that pairs a Google sign-in account with the Status of the sign-in call.
 */
package com;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

@Deprecated
public final class GoogleSignInResult implements ApiResult {
    public final GoogleSignInAccount account;
    public final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, @NonNull Status status) {
        this.account = account;
        this.status = status;
    }

    /**
     * Returns the stored status as given to the constructor.
     */
    @Override
    @NonNull
    public final Status getStatus() {
        return this.status;
    }
}
