/*
 * Abstract description of a value through a non-null label and a count, with an empty generic
 * Builder.
 */
package com;

import androidx.annotation.NonNull;

public abstract class ValueDescriptor {

    public abstract static class Builder<B> {
    }

    @NonNull
    public abstract String getLabel();

    public abstract int getCount();
}
