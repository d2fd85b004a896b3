/*
 * Declares a key named DesignInfoProvider together with the property reference for a delegated
 * designInfoProvider property. Both are created once, when the class initializes.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DesignInfoKeys {
    public static final PropertyInfo<Object>[] $$delegatedProperties;

    @NotNull
    public static final AccessibilityKey<Object> DESIGN_INFO_KEY;

    static {
        PropertyReference propertyReference = new PropertyReference(DesignInfoKeys.class, "designInfoProvider",
                "getDesignInfoProvider(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Landroidx/constraintlayout/compose/DesignInfoProvider;",
                1);
        ReflectionSupport.factory.getClass();
        $$delegatedProperties = new PropertyInfo[]{propertyReference};
        DESIGN_INFO_KEY = new AccessibilityKey<>("DesignInfoProvider");
    }
}
