/*
 * Abstract description of a resource: a name that is declared non-null, plus a description and a
 * tag.
 */
package com;

import androidx.annotation.NonNull;

public abstract class ResourceInfo {
    @NonNull
    public abstract String getName();

    public abstract String getDescription();

    public abstract String getTag();
}
