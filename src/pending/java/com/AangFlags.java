/*
 * Registers five boolean flags with a FlagBuilder on the URI from FlagUris when the class loads,
 * and keeps only the pending-intent flag in a field so the override can read its current value.
 */
package com;

import android.net.Uri;

public final class AangFlags implements AangFlagsSource {
    public static final BooleanFlag2 createAuthExceptionWithPendingIntentFlag;

    static {
        Uri uri = FlagUris.uri();
        FlagBuilder builder = new FlagBuilder(uri, true, true);
        createAuthExceptionWithPendingIntentFlag = builder.b("Aang__create_auth_exception_with_pending_intent",
                false);
        // The results of these four calls are discarded, so these flags cannot be read through
        // this class.
        builder.b("Aang__enable_add_account_restrictions", false);
        builder.b("Aang__log_missing_gaia_id_event", true);
        builder.b("Aang__log_obfuscated_gaiaid_status", true);
        builder.b("Aang__switch_clear_token_to_aang", false);
    }

    @Override // com.AangFlagsSource
    public final boolean isCreateAuthExceptionWithPendingIntentEnabled() {
        return (Boolean) createAuthExceptionWithPendingIntentFlag.b();
    }
}
