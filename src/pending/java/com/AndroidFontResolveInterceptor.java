/*
 * Carries one integer font weight adjustment and behaves as a value type: two instances are equal
 * exactly when their adjustments match, and the hash and string forms derive from that number.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class AndroidFontResolveInterceptor implements FontResolveInterceptor {

    public final int fontWeightAdjustment;

    public AndroidFontResolveInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AndroidFontResolveInterceptor)) return false;
        AndroidFontResolveInterceptor otherInterceptor = (AndroidFontResolveInterceptor) other;
        return this.fontWeightAdjustment == otherInterceptor.fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, so equal instances share a hash code and work as map keys.
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment=");
        // Hands the prefix, the adjustment and a closing parenthesis to a helper that builds the
        // final text.
        return MultiPurposeHelper.appendIntAndChar(sb, this.fontWeightAdjustment, ')');
    }
}
