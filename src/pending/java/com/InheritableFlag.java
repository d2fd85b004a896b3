/*
 * Value object pairing a secure flag mode with an enabled flag that every constructor sets to
 * true; the no-argument constructor uses Inherit mode.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class InheritableFlag {
    public final boolean enabled;

    @NotNull
    public final SecureFlagMode mode;

    public InheritableFlag(@NotNull SecureFlagMode mode) {
        this.mode = mode;
        this.enabled = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InheritableFlag)) {
            return false;
        }
        // Only the mode is compared; enabled is true on every instance, so this gives the same
        // answer as comparing both fields.
        SecureFlagMode mode = ((InheritableFlag) o).mode;
        return this.mode == mode;
    }

    @Override
    public final int hashCode() {
        // Hash is mode.hashCode() * 31 + Boolean.hashCode(enabled), so equal modes give equal
        // hashes.
        int hash = this.mode.hashCode() * 31;
        return Boolean.hashCode(this.enabled) + hash;
    }

    public InheritableFlag() {
        this(SecureFlagMode.Inherit);
    }
}
