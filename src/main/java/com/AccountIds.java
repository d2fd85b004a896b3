package com;

import org.jetbrains.annotations.NotNull;

public final class AccountIds {
    /**
     * With no current token, this returns 0.
     */
    public static final long getUpdatedAt(@NotNull AccountStore accountStore) {
        AuthToken authToken = accountStore.getCurrent();
        if (authToken != null) {
            return authToken.updatedAt;
        }
        return 0L;
    }

    /** The same user id, under the name the account restore reads it by. */
    public static final long getRegion(@NotNull AccountStore accountStore) {
        return getUpdatedAt(accountStore);
    }

    /** The signed-in user's id as the user-scoped endpoints take it (getUpdatedAt). */
    public static final long of(@NotNull AccountStore accountStore) {
        return getUpdatedAt(accountStore);
    }

    @NotNull
    public static final AuthToken.Region getCurrentRegion(@NotNull AccountStore accountStore) {
        AuthToken.Region region;
        AuthToken authToken = accountStore.getCurrent();
        if (authToken != null) {
            AuthToken.RegionInfo regionInfo = (AuthToken.RegionInfo) authToken.regionState.getValue();
            if (regionInfo != null) {
                region = regionInfo.region;
            } else {
                region = null;
            }
            if (region != null) {
                return region;
            }
        }
        // With no token, no region info or no region, the fallback is BELIZE.
        return AuthToken.Region.BELIZE;
    }

    /** The user id under the name the advanced verification's upload reads it by. */
    public static final long accountId(@NotNull AccountStore accountStore) {
        return getUpdatedAt(accountStore);
    }

    /** The verification flow of the user's region: FSA for Seychelles, ROW for the rest. */
    @NotNull
    public static final VerificationFeature.Level verificationLevel(@NotNull AccountStore accountStore) {
        return getCurrentRegion(accountStore) == AuthToken.Region.SEYCHELLES ? VerificationFeature.Level.FSA : VerificationFeature.Level.ROW;
    }
}
