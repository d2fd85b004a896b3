/*
 * Adapts framework FingerprintManager callbacks to a FingerprintCallbackAdapter's listener and to
 * a BiometricState held through a weak reference. Errors and successes go straight to the
 * listener. Failures and help messages are written into observable values on the state, which are
 * created on first use. owner must be a FingerprintCallbackAdapter, because every callback casts
 * it to that type.
 */
package com;

import android.hardware.fingerprint.FingerprintManager;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    public final FingerprintCompat.AuthCallback owner;

    public FingerprintAuthCallback(FingerprintCompat.AuthCallback owner) {
        this.owner = owner;
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        ((FingerprintCallbackAdapter) this.owner).helper.listener.onError(i, charSequence);
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public final void onAuthenticationFailed() {
        Reference weakReference = ((FingerprintCallbackAdapter) this.owner).helper.listener.stateRef;
        // A failure is recorded only while the state is still reachable and its prompt is showing;
        // otherwise it is dropped.
        if (weakReference.get() == null || !((BiometricState) weakReference.get()).promptShowing) {
            return;
        }
        BiometricState state = (BiometricState) weakReference.get();
        // failedEvent is created lazily the first time a failure arrives.
        if (state.failedEvent == null) {
            state.failedEvent = new ObservableValue<>();
        }
        BiometricState.updateValue(state.failedEvent, Boolean.TRUE);
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public final void onAuthenticationHelp(int i, CharSequence charSequence) {
        Reference weakReference = ((FingerprintCallbackAdapter) this.owner).helper.listener.stateRef;
        // Unlike failures, help messages are recorded whenever the state is still reachable,
        // whether or not the prompt is showing.
        if (weakReference.get() != null) {
            BiometricState state = (BiometricState) weakReference.get();
            if (state.helpMessage == null) {
                state.helpMessage = new ObservableValue<>();
            }
            BiometricState.updateValue(state.helpMessage, charSequence);
        }
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        FingerprintManager.CryptoObject cryptoObject = authenticationResult.getCryptoObject();
        FingerprintCompat.CryptoHolder holder;
        // Only one crypto primitive is kept, checked in the order cipher, signature, mac. For
        // example, a CryptoObject carrying only a Mac yields a holder with that Mac. A null
        // CryptoObject yields no holder.
        if (cryptoObject != null) {
            if (cryptoObject.getCipher() != null) {
                holder = new FingerprintCompat.CryptoHolder(cryptoObject.getCipher());
            } else if (cryptoObject.getSignature() != null) {
                holder = new FingerprintCompat.CryptoHolder(cryptoObject.getSignature());
            } else if (cryptoObject.getMac() != null) {
                holder = new FingerprintCompat.CryptoHolder(cryptoObject.getMac());
            } else {
                holder = null;
            }
        } else {
            holder = null;
        }
        FingerprintCallbackAdapter adapter = (FingerprintCallbackAdapter) this.owner;
        BiometricAuth.Crypto crypto = null;
        // The holder is converted in the same cipher, signature, mac order. With no holder, crypto
        // stays null.
        if (holder != null) {
            Cipher cipher = holder.cipher;
            if (cipher != null) {
                crypto = new BiometricAuth.Crypto(cipher);
            } else {
                Signature signature = holder.signature;
                if (signature != null) {
                    crypto = new BiometricAuth.Crypto(signature);
                } else {
                    Mac mac = holder.mac;
                    if (mac != null) {
                        crypto = new BiometricAuth.Crypto(mac);
                    }
                }
            }
        }
        // The result is delivered even without crypto, with crypto passed as null.
        BiometricAuth.Result result = new BiometricAuth.Result(crypto, 2);
        adapter.helper.listener.onSucceeded(result);
    }
}
