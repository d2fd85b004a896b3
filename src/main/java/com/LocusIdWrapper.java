/*
 * Wraps a non-empty shortcut id string. On API 29 or higher it also holds a platform LocusId built
 * from that id; on older releases locusId stays null. Equality and hashing use only the id string,
 * and toString shows the id's length rather than its text.
 */
package com;

import android.content.LocusId;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public final class LocusIdWrapper {
    public final String shortcutId;
    public final LocusId locusId;

    public LocusIdWrapper(@NonNull String str) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one throws here.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("id cannot be empty");
        }
        this.shortcutId = str;
        this.locusId = Build.VERSION.SDK_INT >= 29 ? LocusIdApi.newLocusId(str) : null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Classes are compared exactly, so an object of any other class is never equal, even if it
        // carries the same id.
        if (LocusIdWrapper.class != obj.getClass()) {
            return false;
        }
        String str = ((LocusIdWrapper) obj).shortcutId;
        String str2 = this.shortcutId;
        return str2 == null ? str == null : str2.equals(str);
    }

    @Override
    public final int hashCode() {
        String str = this.shortcutId;
        // Follows the usual 31 * 1 + hash scheme; for example, id "a" (hash 97) gives 128.
        return 31 + (str == null ? 0 : str.hashCode());
    }

    @Override
    @NonNull
    public final String toString() {
        // Only the length is shown; for example, id "abc" prints LocusIdCompat[3_chars].
        return "LocusIdCompat[" + (this.shortcutId.length() + "_chars") + "]";
    }

    /**
     * Groups the direct LocusId calls; the constructor calls newLocusId only inside its API 29
     * check.
     */
    public static final class LocusIdApi {
        @NonNull
        public static LocusId newLocusId(@NonNull String str) {
            return new LocusId(str);
        }

        @NonNull
        public static String getId(@NonNull LocusId locusId) {
            return locusId.getId();
        }
    }
}
