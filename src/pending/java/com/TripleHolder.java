/*
 * Immutable grouping of an AST provider, an integer index and provider options, all set once in
 * the constructor.
 */
package com;

public final class TripleHolder {
    public final AstProvider provider;
    public final int index;
    public final ProviderOptions options;

    public TripleHolder(AstProvider provider, int index, ProviderOptions options) {
        this.provider = provider;
        this.index = index;
        this.options = options;
    }
}
