/*
 * Wraps a CategoryOptions value as a ResultContainer through one public final field.
 */
package com;

public final class DelegatingHolder implements ResultContainer {
    public final CategoryOptions delegate;

    public DelegatingHolder(CategoryOptions categoryOptions) {
        this.delegate = categoryOptions;
    }
}
