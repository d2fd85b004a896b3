package com;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reads the advertising id in the background into the graph's holder. Where Play services can't
 * give one (no services, the user opted out of tracking, an error), the holder stays empty.
 */
public final class AdvertisingIdLoader implements Function0<Unit> {
    public final int kind;
    public final Context context;
    public final TextHolder holder;

    public AdvertisingIdLoader(int kind, Context context, TextHolder holder) {
        this.kind = kind;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (!info.isLimitAdTrackingEnabled()) {
                holder.text = info.getId();
            }
        } catch (Exception e) {
            AppLogger.error(Log.WARN, "AdvertisingIdLoader", e, () -> "Advertising id not available");
        }
        return Unit.INSTANCE;
    }
}
