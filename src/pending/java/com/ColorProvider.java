/*
 * A no-argument lambda that returns ColorResolver's result for the held context and the shared
 * settings file name each time it is invoked.
 */
package com;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ColorProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final Context context;

    public ColorProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return ColorResolver.resolve(this.context, SessionFileNames.settingsFileName);
    }
}
