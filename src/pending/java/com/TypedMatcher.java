/*
 * Abstract base that tests a MatchInput and, in a separate call, builds an array of Continuation
 * targets from it.
 */
package com;

import org.jetbrains.annotations.NotNull;

public abstract class TypedMatcher<F> {
    public abstract boolean matches(MatchInput value);
    @NotNull public abstract Continuation[] createTargets(MatchInput value);
}
