/*
 * Holds the state of one biometric prompt session and publishes its outcomes through
 * MainThreadLiveData fields that are created on first use. The nested AuthenticationCallback and
 * NegativeButtonListener keep only weak references to the view model and forward errors, successes
 * and negative-button clicks into it. Every outcome goes through setValueOnMainThread, so it is
 * set at once on the main thread and posted from any other thread. A success whose type was not
 * reported gets a type inferred from the allowed authenticators. An error is dropped unless the
 * model is active and not canceled.
 */
package com;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public class BiometricViewModel extends CloseableViewModel {

    /**
     * Convenience wrapper that delivers a call to
     * {@link MainThreadLiveData#setValue(Object)} immediately if on the main thread or
     * to {@link MainThreadLiveData#postValue(Object)} if off the main thread.
     *
     * @param liveData The {@link MainThreadLiveData} object to which {@code value} will be set.
     * @param value    The value to set (and possibly post) for {@code liveData}.
     * @param <T>      The type of value for {@code liveData}.
     */
    public static <T> void setValueOnMainThread(MainThreadLiveData<T> liveData, T value) {
        // Comparing the current thread with the main looper's thread decides between a synchronous
        // setValue and a queued postValue. The return stops the value from being delivered twice.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            liveData.setValue(value);
            return;
        }
        liveData.postValue(value);
    }

    public Executor executor;

    public BiometricPromptHost.PromptInfoBuilder promptInfoBuilder;

    public BiometricPromptHost.CryptoObject cryptoObject;

    public BiometricPromptHost.CryptoSettings cryptoSettings;

    public AuthenticationCallbackProvider biometricPrompt;

    public CancellationController deviceCredentialHandler;

    public String subtitle;

    public boolean isNegativeButtonVisible = true;

    public NegativeButtonListener negativeButtonListener;

    public boolean isConfirmingCredential;

    public boolean isActive;

    public boolean isCanceled;

    public boolean isTaskRunning;

    public boolean isConfirmationRequired;

    public int authenticationState = 0;

    public MainThreadLiveData<BiometricPromptHost.AuthenticationResult> authenticationResult;

    public MainThreadLiveData<AuthenticationError> authenticationError;

    public MainThreadLiveData<CharSequence> errorMessage;

    public MainThreadLiveData<Integer> errorCodeValue;

    public MainThreadLiveData<CharSequence> helpMessage;

    public MainThreadLiveData<Boolean> negativeButtonClicked;

    public MainThreadLiveData<Boolean> isDeviceCredentialActive;

    public MainThreadLiveData<Boolean> isAuthenticationSuccessful;

    public int lastErrorCode = 0;

    /**
     * Returns 0 when there is no crypto object. Otherwise AuthenticatorUtils derives the bitmask
     * from the crypto object and the crypto settings, and cryptoSettings may still be null here.
     */
    public final int getAllowedAuthenticators() {
        if (cryptoObject != null) {
            return AuthenticatorUtils.computeAllowedAuthenticators(cryptoObject, cryptoSettings);
        }
        else {
            return 0;
        }
    }

    /**
     * The error LiveData is created on the first call, so the field stays null until the first
     * error is reported.
     */
    public final void setAuthenticationResult(AuthenticationError error) {
        if (authenticationError == null) {
            authenticationError = new MainThreadLiveData<>();
        }
        setValueOnMainThread(authenticationError, error);
    }

    public final void setErrorMessage(@NonNull CharSequence message) {
        if (errorMessage == null) {
            errorMessage = new MainThreadLiveData<>();
        }
        setValueOnMainThread(errorMessage, message);
    }

    /**
     * Like the other setters, this creates its LiveData lazily, and here the int is boxed into an
     * Integer.
     */
    public final void setErrorCode(int errorCode) {
        if (errorCodeValue == null) {
            errorCodeValue = new MainThreadLiveData<>();
        }
        setValueOnMainThread(errorCodeValue, errorCode);
    }

    public final void setNegativeButtonClicked(boolean negativeButtonClicked) {
        if (this.negativeButtonClicked == null) {
            this.negativeButtonClicked = new MainThreadLiveData<>();
        }
        setValueOnMainThread(this.negativeButtonClicked, negativeButtonClicked);
    }

    /**
     * Posts every command to a Handler on the main looper. A command is queued for later even when
     * execute is called from the main thread.
     */
    public static final class MainThreadExecutor implements Executor {
        public final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable command) {
            mainHandler.post(command);
        }
    }

    /**
     * The weak reference means the prompt does not keep the view model alive. Every callback does
     * nothing once the view model has been collected.
     */
    public static final class AuthenticationCallback
            extends AuthenticationCallbackProvider.Listener {
        @NonNull
        public final WeakReference<BiometricViewModel> viewModelRef;

        public AuthenticationCallback(BiometricViewModel viewModel) {
            viewModelRef = new WeakReference<>(viewModel);
        }

        @Override
        public final void onAuthenticationError(int errorCode, CharSequence errString) {
            Reference<BiometricViewModel> ref = viewModelRef;
            if (ref.get() != null) {
                // An error arriving after cancellation, or while the prompt is inactive, is
                // ignored.
                if (!ref.get().isCanceled && ref.get().isActive) {
                    ref.get().setAuthenticationResult(
                            new AuthenticationError(errorCode, errString));
                }
            }
        }

        @Override
        public final void onAuthenticationSucceeded(@NonNull BiometricPromptHost.AuthenticationResult result) {
            Reference<BiometricViewModel> ref = viewModelRef;
            if (ref.get() != null) {
                // A success is forwarded only while the prompt is active, and unlike the error
                // path, isCanceled is not checked here.
                if (ref.get().isActive) {
                    // -1 means the authentication type was not reported
                    if (result.authenticationType == -1) {
                        int type;
                        final int authenticators = ref.get().getAllowedAuthenticators();
                        // If any of the low 15 bits of the authenticators are set and device
                        // credential is not allowed, the type becomes 2. Otherwise, including an
                        // authenticators value of 0 when there is no crypto object, the type stays
                        // -1.
                        if ((authenticators & 0x7fff) != 0 && !AuthenticatorUtils.isDeviceCredentialAllowed(
                                authenticators)) {
                            type = 2;
                        }
                        else {
                            type = -1;
                        }
                        // A new result replaces the incoming one, keeping its crypto object and
                        // carrying the inferred type.
                        result = new BiometricPromptHost.AuthenticationResult(
                                result.cryptoObject, type);
                    }
                    BiometricViewModel viewModel = ref.get();
                    // Unlike the setters, this path creates the success LiveData directly through
                    // the view model's public field.
                    if (viewModel.authenticationResult == null) {
                        viewModel.authenticationResult = new MainThreadLiveData<>();
                    }
                    BiometricViewModel.setValueOnMainThread(viewModel.authenticationResult, result);
                }
            }
        }
    }

    /**
     * Any click routed here sets negativeButtonClicked to true, and the button index is ignored.
     */
    public static final class NegativeButtonListener implements DialogInterface.OnClickListener {
        @NonNull
        public final WeakReference<BiometricViewModel> viewModelRef;

        public NegativeButtonListener(BiometricViewModel viewModel) {
            viewModelRef = new WeakReference<>(viewModel);
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            Reference<BiometricViewModel> ref = viewModelRef;
            if (ref.get() != null) {
                ref.get().setNegativeButtonClicked(true);
            }
        }
    }
}
