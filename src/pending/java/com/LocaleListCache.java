/*
 * Converts the platform's default LocaleList into a ComposeLocaleList and reuses the result while
 * the default stays the same instance; the lock guards both cached fields.
 */
package com;

import android.os.LocaleList;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class LocaleListCache {
    @NotNull
    public final SyncLock lock = new SyncLock();
    public ComposeLocaleList cachedLocales;
    public LocaleList lastLocaleList;

    @NotNull
    public final ComposeLocaleList getLocales() {
        // This is read outside the lock, and the hit test compares it by identity, so an equal but
        // distinct list still triggers a rebuild.
        LocaleList defaultLocales = LocaleList.getDefault();
        synchronized (this.lock) {
            ComposeLocaleList cachedLocales = this.cachedLocales;
            if (cachedLocales != null && defaultLocales == this.lastLocaleList) {
                return cachedLocales;
            }
            // An empty default list yields an empty ComposeLocaleList.
            int size = defaultLocales.size();
            ArrayList<ComposeLocale> arrayList = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                arrayList.add(new ComposeLocale(defaultLocales.get(i)));
            }
            ComposeLocaleList result = new ComposeLocaleList(arrayList);
            this.lastLocaleList = defaultLocales;
            this.cachedLocales = result;
            return result;
        }
    }
}
