/*
 * A zero-argument function whose shared INSTANCE always returns Boolean.TRUE. The int passed to
 * the constructor is the arity given to Lambda, here 0.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class TrueSupplier extends kotlin.jvm.internal.Lambda implements Function0 {
        public static final TrueSupplier INSTANCE = new TrueSupplier(0);

        @Override
        public final Object invoke() {
            return Boolean.TRUE;
        }

        public TrueSupplier(int i) {
            super(i);
        }
    }
