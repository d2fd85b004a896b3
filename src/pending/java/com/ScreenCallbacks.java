/*
 * Immutable set of six optional screen event handlers, each taking a ScreenState5. Every
 * constructor path ends in the six-argument one; the no-argument and int constructors give
 * all-null handlers, the same as EMPTY.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ScreenCallbacks {

    @NotNull
    public static final ScreenCallbacks EMPTY = new ScreenCallbacks(0);

    public final Function1<ScreenState5, Unit> onNavigate;

    public final Function1<ScreenState5, Unit> onDismiss;

    public final Function1<ScreenState5, Unit> onConfirm;

    public final Function1<ScreenState5, Unit> onCancel;

    public final Function1<ScreenState5, Unit> onError;

    public final Function1<ScreenState5, Unit> onComplete;

    public ScreenCallbacks() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenCallbacks)) {
            return false;
        }
        ScreenCallbacks screenCallbacks = (ScreenCallbacks) obj;
        // Handlers are compared by reference, so two instances built from separate but identical
        // lambdas are not equal.
        return this.onNavigate == screenCallbacks.onNavigate && this.onDismiss == screenCallbacks.onDismiss && this.onConfirm == screenCallbacks.onConfirm && this.onCancel == screenCallbacks.onCancel && this.onError == screenCallbacks.onError && this.onComplete == screenCallbacks.onComplete;
    }

    @Override
    public final int hashCode() {
        Function1<ScreenState5, Unit> function1 = this.onNavigate;
        // A null handler adds 0 and each step multiplies by 31, so the all-null EMPTY hashes to 0.
        // Equal instances share the same handler objects and therefore the same hash.
        int hash = (function1 == null ? 0 : function1.hashCode()) * 31;
        Function1<ScreenState5, Unit> function12 = this.onDismiss;
        int hash2 = (hash + (function12 == null ? 0 : function12.hashCode())) * 31;
        Function1<ScreenState5, Unit> function13 = this.onConfirm;
        int hash3 = (hash2 + (function13 == null ? 0 : function13.hashCode())) * 31;
        Function1<ScreenState5, Unit> function14 = this.onCancel;
        int hash4 = (hash3 + (function14 == null ? 0 : function14.hashCode())) * 31;
        Function1<ScreenState5, Unit> function15 = this.onError;
        int hash5 = (hash4 + (function15 == null ? 0 : function15.hashCode())) * 31;
        Function1<ScreenState5, Unit> function16 = this.onComplete;
        return hash5 + (function16 != null ? function16.hashCode() : 0);
    }

    public ScreenCallbacks(int i) {
        // The int argument is ignored, and every handler is left null.
        this(null, null, null, null, null, null);
    }

    public ScreenCallbacks(Function1<? super ScreenState5, Unit> function1, Function1<? super ScreenState5, Unit> function12, Function1<? super ScreenState5, Unit> function13, Function1<? super ScreenState5, Unit> function14, Function1<? super ScreenState5, Unit> function15, Function1<? super ScreenState5, Unit> function16) {
        // The casts only narrow the wildcard types; no handler is checked, and any may be null, so
        // callers must test a handler before invoking it.
        this.onNavigate = (Function1<ScreenState5, Unit>) function1;
        this.onDismiss = (Function1<ScreenState5, Unit>) function12;
        this.onConfirm = (Function1<ScreenState5, Unit>) function13;
        this.onCancel = (Function1<ScreenState5, Unit>) function14;
        this.onError = (Function1<ScreenState5, Unit>) function15;
        this.onComplete = (Function1<ScreenState5, Unit>) function16;
    }
}
