/*
 * Groups an owner with two ScopeRequest objects built from the same source, one with argument 0
 * and one with 1, plus a ConstrainedIds tagged parent.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ParentScope {

    @NotNull
    public final ScopeRequest startRequest;

    @NotNull
    public final ConstrainedIds parentTag = new ConstrainedIds("parent");

    @NotNull
    public final Object owner;

    @NotNull
    public final ScopeRequest stopRequest;

    public ParentScope(@NotNull Object owner, @NotNull RequestSource source) {
        this.owner = owner;
        this.startRequest = new ScopeRequest(source, 0);
        this.stopRequest = new ScopeRequest(source, 1);
    }
}
