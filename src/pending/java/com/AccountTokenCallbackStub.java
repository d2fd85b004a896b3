/*
 * Binder stub that keeps the completion source for an account token request and attaches itself as
 * the local implementation of the token callback interface named by the descriptor string.
 */
package com;

public final class AccountTokenCallbackStub extends BaseBinderStub {
    public final CompletionSource callback;

    public AccountTokenCallbackStub(CompletionSource completionSource) {
        super();
        this.callback = completionSource;
        attachInterface(this, "com.google.android.gms.auth.account.data.IGetTokenWithDetailsCallback");
    }
}
