/*
 * Abstract base whose subclasses supply a non-null set of string names.
 */
package com;

import androidx.annotation.NonNull;

import java.util.Set;

public abstract class NamedSource {
    @NonNull
    public abstract Set<String> getNames();
}
