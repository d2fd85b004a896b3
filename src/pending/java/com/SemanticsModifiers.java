/*
 * Two helpers attach semantics to a modifier by passing a new element to its l method.
 * clearAndSetSemantics builds a ClearAndSetSemanticsElement from the given properties;
 * appendSemantics builds an AppendedSemanticsElement from the properties and the mergeDescendants
 * flag. idCounter is a shared counter that starts at 0.
 */
package com;

import androidx.compose.ui.semantics.AppendedSemanticsElement;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SemanticsModifiers {
    @NotNull
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    @NotNull
    public static final androidx.compose.ui.d clearAndSetSemantics(@NotNull androidx.compose.ui.d modifier,
                                                @NotNull Function1<? super ScopeHolder, Unit> properties) {
        return modifier.l(new ClearAndSetSemanticsElement(properties));
    }

    @NotNull
    public static final androidx.compose.ui.d appendSemantics(@NotNull androidx.compose.ui.d modifier, boolean mergeDescendants,
                                                @NotNull Function1<? super ScopeHolder, Unit> properties) {
        return modifier.l(new AppendedSemanticsElement(properties, mergeDescendants));
    }
}
