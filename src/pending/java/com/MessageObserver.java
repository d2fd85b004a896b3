/*
 * Delivers observed values to a fragment picked by the type field. Type 0 treats the value as a
 * biometric authentication result and drives the BiometricDialogFragment through credential
 * hand-over, lockout reporting, dismissal or a delayed error. Any other type shows the value as
 * hint text. The biometric branch ends by clearing the view model's stored result, and the hint
 * branch restarts a two-second hide timer on each change.
 */
package com;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pellaza.pa.markets.R;

public final class MessageObserver implements ValueObserver {
    /**
     * A value of 0 selects the biometric branch and any other value selects the hint branch;
     * fragment must match that branch or the cast throws.
     */
    public final int type;
    public final Fragment fragment;

    public MessageObserver(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // com.ValueObserver
    public final void onChanged(Object t) {
        switch (this.type) {
            case 0:
                AuthResult authResult = (AuthResult) t;
                BiometricDialogFragment biometricDialogFragment = (BiometricDialogFragment) this.fragment;
                // A null result is ignored entirely, so the stored result is not cleared either.
                if (authResult != null) {
                    int code = authResult.code;
                    CharSequence message = authResult.message;
                    // Codes 1 to 5 and 7 to 15 pass through; 6 and anything outside that range
                    // become 8, so code 42 is handled as 8.
                    switch (code) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            break;
                        case 6:
                        default:
                            code = 8;
                            break;
                    }
                    Context context = biometricDialogFragment.getContext();
                    int i = Build.VERSION.SDK_INT;
                    int i2 = 2000;
                    handled:
                    {
                        // Before API 29, codes 7 and 9 hand over to the device credential when it is allowed
                        if (i < 29 && (code == 7 || code == 9) && context != null) {
                            KeyguardManager keyguardManager = KeyguardUtils.getKeyguardManager(context);
                            // Without a KeyguardManager the device counts as not secure, so no
                            // credential hand-over happens.
                            boolean isDeviceSecure = keyguardManager == null ? false : KeyguardUtils.isDeviceSecure(keyguardManager);
                            if (isDeviceSecure) {
                                if (AuthenticatorUtils.allowsDeviceCredential(biometricDialogFragment.viewModel.getAllowedAuthenticators())) {
                                    biometricDialogFragment.completeWithDeviceCredential();
                                    break handled;
                                }
                            }
                        }
                        if (biometricDialogFragment.canShowPrompt()) {
                            if (message == null) {
                                message = ComposeUtils.errorMessage(biometricDialogFragment.getContext(), code);
                            }
                            // For code 5 the error is reported only in lockout states 0 or 3, but
                            // the dialog is dismissed in every case.
                            if (code == 5) {
                                int lockoutState = biometricDialogFragment.viewModel.lockoutState;
                                if (lockoutState == 0 || lockoutState == 3) {
                                    biometricDialogFragment.reportError(code, message);
                                }
                                biometricDialogFragment.dismiss();
                            } else {
                                // Once an error has been shown, later errors go straight to
                                // showError without the delayed message step.
                                if (biometricDialogFragment.viewModel.hasShownError) {
                                    biometricDialogFragment.showError(code, message);
                                } else {
                                    biometricDialogFragment.showMessage(message);
                                    Handler handler = biometricDialogFragment.handler;
                                    ErrorRunnable errorRunnable = new ErrorRunnable(biometricDialogFragment, code, message);
                                    Context context2 = biometricDialogFragment.getContext();
                                    if (context2 != null) {
                                        String MODEL = Build.MODEL;
                                        boolean hideInstantly = false;
                                        // On API 28, a device model starting with any prefix from
                                        // the resource array gets a zero delay; otherwise, or when
                                        // the context is null, the delay stays 2000 ms.
                                        if (i == 28 && MODEL != null) {
                                            String[] stringArray = context2.getResources().getStringArray(R.array.hide_fingerprint_instantly_prefixes);
                                            int length = stringArray.length;
                                            int i3 = 0;
                                            while (true) {
                                                if (i3 >= length) {
                                                    break;
                                                }
                                                if (MODEL.startsWith(stringArray[i3])) {
                                                    hideInstantly = true;
                                                    break;
                                                }
                                                i3++;
                                            }
                                        }
                                        i2 = !hideInstantly ? 2000 : 0;
                                    }
                                    handler.postDelayed(errorRunnable, i2);
                                }
                                // Set on both the first-error and the later-error paths, so the
                                // next error other than code 5 goes straight to showError.
                                biometricDialogFragment.viewModel.hasShownError = true;
                            }
                        } else {
                            // When the prompt cannot be shown, a missing message becomes the
                            // default error text plus the code, for example that text followed by
                            // " 8".
                            if (message == null) {
                                message = biometricDialogFragment.getString(R.string.default_error_msg) + " " + code;
                            }
                            biometricDialogFragment.showError(code, message);
                        }
                    }
                    // Runs after every non-null result, including the credential hand-over; a null
                    // value reaching this observer later is skipped by the null check above.
                    biometricDialogFragment.viewModel.setAuthResult(null);
                }
                break;
            default:
                CharSequence charSequence = (CharSequence) t;
                HintFragment hintFragment = (HintFragment) this.fragment;
                // Removing the pending hide first means each new message restarts the two-second
                // timer instead of being hidden early by an older post.
                hintFragment.handler.removeCallbacks(hintFragment.hideRunnable);
                TextView messageView = hintFragment.messageView;
                // The text update is skipped when there is no message view, but the hide is still
                // rescheduled.
                if (messageView != null) {
                    messageView.setText(charSequence);
                }
                hintFragment.handler.postDelayed(hintFragment.hideRunnable, 2000L);
                return;
        }
    }
}
