/*
 * Kotlin property reference for the accentLink field of AppColors, shared as a singleton.
 */
package com;

public final class AccentLinkProperty extends PropertyReference1Impl {
    public static final AccentLinkProperty ACCENT_LINK_PROPERTY = new AccentLinkProperty(AppColors.class, "accentLink", "getAccentLink-0d7_KjU()J", 0);

    @Override // com.PropertyReference1Impl
    public final Object get(Object obj) {
        // Each call wraps the raw field value in a new ColorUtils, so callers get a fresh wrapper
        // every time.
        return new ColorUtils(((AppColors) obj).accentLink);
    }

    public AccentLinkProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
