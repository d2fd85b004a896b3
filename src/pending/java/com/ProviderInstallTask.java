package com;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.ixrevan.sns.core.SNSMobileSDK$SDK$1$1;

/**
 * An AsyncTask that installs the security provider off the main thread. It yields 0 on success or
 * the error code from either installer exception. onPostExecute, which runs on the main thread,
 * then tells the listener of success, or of failure with the code and a resolution intent.
 */
public final class ProviderInstallTask extends AsyncTask {

    public final Context context;
    public final SNSMobileSDK$SDK$1$1 listener;

    public ProviderInstallTask(Context context, SNSMobileSDK$SDK$1$1 listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        try {
            SecurityProviderInstaller.install(this.context);
            // 0 is the success signal to onPostExecute, so an exception carrying code 0 would be
            // reported as success.
            return 0;
        } catch (RepairableInstallException e) {
            return Integer.valueOf(e.errorCode);
        } catch (ServicesUnavailableException e2) {
            return Integer.valueOf(e2.errorCode);
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        Integer num2 = (Integer) result;
        int intValue = num2.intValue();
        SecurityProviderInstaller.Listener callback = this.listener;
        if (intValue == 0) {
            callback.onProviderInstalled();
            return;
        }
        // The resolution intent comes from the installer's availability helper for this code and
        // context; it is passed to the failure callback as is.
        Intent intent = SecurityProviderInstaller.availability.resolutionIntent(num2.intValue(), this.context, "pi");
        callback.onProviderInstallFailed(intValue, intent);
    }
}
