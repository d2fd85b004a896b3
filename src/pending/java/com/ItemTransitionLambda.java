/*
 * Function of one argument that builds a new Xi from the captured items list, key and transition
 * scope on every call.
 */
package com;

import androidx.compose.animation.AnimatedContentTransitionScopeImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function1;

public final class ItemTransitionLambda extends Dv1 implements Function1
{
    public final SnapshotStateList<Object> items;

    public final Object key;

    public final AnimatedContentTransitionScopeImpl<Object> transitionScope;

    public ItemTransitionLambda(final SnapshotStateList<Object> items, final Object key, final AnimatedContentTransitionScopeImpl<Object> transitionScope) {
        this.items = items;
        this.key = key;
        this.transitionScope = transitionScope;
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument must be a yr0, or the cast throws ClassCastException; the result is built
        // from the captured fields alone.
        final yr0 scope = (yr0) o;
        return new Xi(this.items, this.key, this.transitionScope);
    }
}
