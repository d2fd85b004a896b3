/*
 * Immutable value with a name, a BigDecimal amount, an int digit count and a BigDecimal increment,
 * usable wherever a Route is expected; each field is public final and also has a getter.
 */
package com;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

public final class DecimalValue implements Route {
    @NotNull
    public final String name;
    @NotNull
    public final BigDecimal amount;
    public final int digits;
    @NotNull
    public final BigDecimal increment;

    /**
     * Stores the arguments without checks, so a negative digits or a zero increment is kept as
     * given.
     */
    public DecimalValue(@NotNull String name, @NotNull BigDecimal amount, int digits, @NotNull BigDecimal increment) {
        this.name = name;
        this.amount = amount;
        this.digits = digits;
        this.increment = increment;
    }

    public final int getDigits() {
        return this.digits;
    }

    @NotNull
    public final BigDecimal getAmount() {
        return this.amount;
    }

    @NotNull
    public final BigDecimal getIncrement() {
        return this.increment;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }
}
