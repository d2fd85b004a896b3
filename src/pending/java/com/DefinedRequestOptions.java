/*
 * Stateless options holder whose instances all compare equal to each other and hash to zero, which
 * keeps equals and hashCode consistent. Its string form shows every option as null except the
 * three cache policies, each rendered by LifecycleOwnerProvider.describe(0).
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefinedRequestOptions {
    public DefinedRequestOptions() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DefinedRequestOptions;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    @NotNull
    public final String toString() {
        return "DefinedRequestOptions(lifecycle=null, sizeResolver=null, scale=null, dispatcher=null, transition=null, precision=null, bitmapConfig=null, allowHardware=null, allowRgb565=null, memoryCachePolicy=" + LifecycleOwnerProvider.describe(0) + ", diskCachePolicy=" + LifecycleOwnerProvider.describe(0) + ", networkCachePolicy=" + LifecycleOwnerProvider.describe(0) + ')';
    }

    /**
     * The int argument is ignored; construction delegates to the no-argument constructor.
     */
    public DefinedRequestOptions(int i) {
        this();
    }
}
