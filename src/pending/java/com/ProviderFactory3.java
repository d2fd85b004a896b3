/*
 * Factory callback that builds a new ScopedProvider from the captured owner and source, with
 * EmptyContext, on each invocation.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory3 implements Function0 {
    public final ScopeOwner owner;
    public final ScopeSource source;

    public ProviderFactory3(ScopeOwner owner, ScopeSourceImpl source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return new ScopedProvider(this.owner, EmptyContext.INSTANCE, this.source);
    }
}
