/*
 * Bundles an AppIdProvider with a DomainController in one immutable pair so both can be returned
 * together.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ResultPair {
    @NotNull
    public final AppIdProvider first;
    @NotNull
    public final DomainController second;

    public ResultPair(@NotNull AppIdProvider appIdProvider, @NotNull DomainController domainController) {
        this.first = appIdProvider;
        this.second = domainController;
    }
}
