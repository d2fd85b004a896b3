/*
 * Adapts a Source to a no-argument function: each invoke calls evaluate and returns its result
 * unchanged.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class DelegateInvoker implements Function0 {
    public final Source source;

    public DelegateInvoker(Source source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return this.source.evaluate();
    }
}
