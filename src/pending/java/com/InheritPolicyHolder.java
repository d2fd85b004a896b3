/*
 * Holds one shared InheritableFlag created with the Inherit mode, used as a default.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class InheritPolicyHolder {
    @NotNull
    public static final InheritableFlag defaultInheritPolicy = new InheritableFlag(SecureFlagMode.Inherit);
}
