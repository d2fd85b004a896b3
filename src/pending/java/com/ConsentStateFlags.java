/*
 * Registers two boolean consent flags and one long flag against a shared flag content URI, all in
 * a static initializer. get returns the long flag's current value; the flag is built with 203600.
 */
package com;

import android.net.Uri;

public final class ConsentStateFlags implements LongProvider {
    public static final FlagValue FLAG;

    static {
        Uri uri = FlagUris.contentUri();
        FlagBuilder flagBuilder = new FlagBuilder(uri, true, true);
        flagBuilder.addBooleanFlag("measurement.client.3p_consent_state_v1", true);
        flagBuilder.addBooleanFlag("measurement.service.consent_state_v1_W36", true);
        FLAG = flagBuilder.createLongFlag(203600L, "measurement.service.storage_consent_support_version");
    }

    @Override
    public final long get() {
        // Unboxes the flag value, so a null value would throw NullPointerException here.
        return (Long) FLAG.get();
    }
}
