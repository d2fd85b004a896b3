/*
 * Immutable record that pairs an id and a rank with a predicate over Resources; the constructor
 * takes the id first, then the rank, then the predicate.
 */
package com;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ResourceQualifier {
    public final int rank;
    @NotNull
    public final Function1<Resources, Boolean> matches;
    public final int id;

    public ResourceQualifier(int i, int i2, Function1 function1) {
        this.id = i;
        this.rank = i2;
        this.matches = function1;
    }

    public static final class Key {
    }
}
