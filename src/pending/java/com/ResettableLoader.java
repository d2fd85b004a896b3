/*
 * AbstractEncoder whose lookups always miss and whose connect step empties the load state's
 * entries, then installs a result built from an empty string, zero and an empty map.
 */
package com;

import androidx.annotation.NonNull;

import java.util.Collections;

public final class ResettableLoader extends AbstractEncoder {
    public ResettableLoader(int i) {
        super(i);
    }

    @Override
    public final EntryHandle findEntry(@NonNull String str) {
        // No entry is ever found, so callers get null for every name.
        return null;
    }

    @Override
    public final void connectTo(@NonNull LoadRequest loadRequest, @NonNull LoadState loadState) {
        loadState.entries.clear();
        loadState.result = new LoadResults.Result("", 0, Collections.EMPTY_MAP, null);
    }
}
