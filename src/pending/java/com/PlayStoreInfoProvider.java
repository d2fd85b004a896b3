/*
 * Zero-argument lambda that, on each call, resolves a PlayStoreInfo from the parent's a_4 through
 * ServiceContainer.resolve and returns it.
 */
package com;

import com.usabilla.sdk.ubform.PlayStoreInfo;
import com.usabilla.sdk.ubform.UsabillaInternal;

import kotlin.jvm.functions.Function0;

public final class PlayStoreInfoProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final UsabillaInternal parent;

    public PlayStoreInfoProvider(UsabillaInternal usabillaInternal) {
        this.parent = usabillaInternal;
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceContainer.resolve(this.parent.a_4, PlayStoreInfo.class);
    }
}
