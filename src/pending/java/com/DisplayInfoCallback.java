/*
 * Listens for telephony display info changes and reports a value derived from the override network
 * type to NetworkTypeObserver.a.
 */
package com;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeObserver instance;

    public DisplayInfoCallback(NetworkTypeObserver instance) {
        this.instance = instance;
    }

    @Override // android.telephony.TelephonyCallback.DisplayInfoListener
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int i = 5;
        int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        // Override types 3, 4 and 5 report 10; any other type keeps the default of 5.
        if (overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5) {
            i = 10;
        }
        NetworkTypeObserver.a(this.instance, i);
    }
}
