/*
 * Reacts to each new integer icon state from a fingerprint dialog fragment. It cancels the pending
 * reset, chooses a drawable from the transition between the stored viewModel.iconState and the new
 * value, shows it, and animates some transitions. It recolours the help text and reposts the reset
 * runnable 2000 ms later.
 */
package com;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.pellaza.pa.markets.R;

public final class FingerprintStateObserver implements StateObserver {
    public final FingerprintDialogFragment fragment;

    public FingerprintStateObserver(FingerprintDialogFragment fingerprintDialogFragment) {
        this.fragment = fingerprintDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        FingerprintDialogFragment fingerprintDialogFragment = this.fragment;
        Handler handler = fingerprintDialogFragment.handler;
        Runnable runnable = fingerprintDialogFragment.resetRunnable;
        // Removing the runnable before reposting it keeps a single reset pending, timed from the
        // latest change.
        handler.removeCallbacks(runnable);
        int intValue = num.intValue();
        if (fingerprintDialogFragment.fingerprintIcon != null) {
            int i = fingerprintDialogFragment.viewModel.iconState;
            Context context = fingerprintDialogFragment.getContext();
            Drawable drawable2 = null;
            if (context == null) {
                Log.w("FingerprintFragment", "Unable to get asset. Context is null.");
            } else {
                int i2 = R.drawable.fingerprint_dialog_fp_icon;
                // The transition table is 0→1, 2→1 and 1→3 showing the fingerprint icon, and 1→2
                // showing the error icon. Any other pair, or a null context, leaves drawable2
                // null.
                if (i != 0 || intValue != 1) {
                    if (i == 1 && intValue == 2) {
                        i2 = R.drawable.fingerprint_dialog_error;
                        drawable2 = context.getDrawable(i2);
                    } else if ((i == 2 && intValue == 1) || (i == 1 && intValue == 3)) {
                        drawable2 = context.getDrawable(i2);
                    }
                } else {
                    drawable2 = context.getDrawable(i2);
                }
            }
            // iconState advances only when a drawable was chosen. For example, 0→2 leaves the
            // stored state at 0.
            if (drawable2 != null) {
                fingerprintDialogFragment.fingerprintIcon.setImageDrawable(drawable2);
                // Only the 1→2 and 2→1 transitions start the icon animation.
                if ((i == 1 && intValue == 2) || (i == 2 && intValue == 1)) {
                    FingerprintDialogFragment.iconAnimator.start(drawable2);
                }
                fingerprintDialogFragment.viewModel.iconState = intValue;
            }
        }
        TextView textView = fingerprintDialogFragment.helpMessageView;
        if (textView != null) {
            // The error colour is used only for state 2; every other state uses the normal colour.
            textView.setTextColor(num.intValue() == 2 ? fingerprintDialogFragment.errorTextColor : fingerprintDialogFragment.normalTextColor);
        }
        handler.postDelayed(runnable, 2000L);
    }
}
