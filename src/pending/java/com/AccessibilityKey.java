/*
 * Pairs a key name with a two-argument merge function and a mergeable flag, and prints as its
 * name. The constructors differ in which merger they install and in how mergeable is set.
 */
package com;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class AccessibilityKey<T> {

    @NotNull
    public final String keyName;

    @NotNull
    public final Function2<T, T, T> merger;
    public boolean mergeable;

    public AccessibilityKey(@NotNull String name, @NotNull Function2<? super T, ? super T, ? extends T> function2) {
        this.keyName = name;
        this.merger = (Function2<T, T, T>) function2;
    }

    @Override
    @NotNull
    public final String toString() {
        return "AccessibilityKey: " + this.keyName;
    }

    public AccessibilityKey(String name) {
        this(name, (Function2<? super T, ? super T, ? extends T>) DefaultMergeFunction.INSTANCE);
    }

    /**
     * The int argument is never read; this overload installs the default merger and sets mergeable
     * to true.
     */
    public AccessibilityKey(@NotNull String name, int marker) {
        this(name);
        this.mergeable = true;
    }

    public AccessibilityKey(String name, boolean mergeable, Function2 function2) {
        this(name, function2);
        this.mergeable = mergeable;
    }

    /**
     * throw null raises NullPointerException, so this constructor never completes.
     */
    public AccessibilityKey() {
        throw null;
    }
}
