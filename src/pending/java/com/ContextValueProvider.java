/*
 * A zero-argument function that opens the file named by SessionFileNames.dataFileName through
 * FileStorage with the held Context, doing so again on each invoke.
 */
package com;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextValueProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final Context context;

    public ContextValueProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return FileStorage.open(this.context, SessionFileNames.dataFileName);
    }
}
