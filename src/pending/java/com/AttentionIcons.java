/*
 * Exposes the attention icon as a delegated property. The static initializer records a property
 * reference for the delegate and wraps AttentionIconFactory.INSTANCE in an IconProperty, so
 * reading the icon builds it through that factory's invoke.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class AttentionIcons {

    public static final KProperty<Object>[] delegatedProperties;
    @NotNull
    public static final IconProperty attentionIcon;

    static {
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(AttentionIcons.class, "Attention24", "getAttention24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        ClassReferences.FACTORY.getClass();
        delegatedProperties = new KProperty[]{propertyReference1Impl};
        CachedValue iconsLocal = IconLocals.CURRENT;
        attentionIcon = new IconProperty(3, AttentionIconFactory.INSTANCE);
    }
}
