/*
 * Zero-argument function that resolves a MappedKey instance through ServiceContainer from the
 * given UsabillaInternal's a_4 field; each invoke repeats the lookup.
 */
package com;

import com.usabilla.sdk.ubform.UsabillaInternal;

import kotlin.jvm.functions.Function0;

public final class UsabillaServiceLazy extends kotlin.jvm.internal.Lambda implements Function0 {
    public final UsabillaInternal usabilla;

    public UsabillaServiceLazy(UsabillaInternal usabillaInternal) {
        super(0);
        this.usabilla = usabillaInternal;
    }

    @Override
    public final Object invoke() {
        return ServiceContainer.resolve(this.usabilla.a_4, MappedKey.class);
    }
}
