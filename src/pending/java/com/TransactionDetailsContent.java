/*
 * Adapts the transaction details screen into a two-argument composable function: invoke casts the
 * first argument to the composer and calls transactionDetailsState with the captured state,
 * callback and image provider, plus changed flags built from 1.
 */
package com;

import com.dorledor.funds.transactionDetails.TransactionDetailsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransactionDetailsContent implements Function2 {
        /**
         * These three fields are set once in the constructor and passed unchanged to every invoke
         * call.
         */
        public final ScreenState $state;
        public final TransactionDetailsKt.Function1Adapter $callback;
        public final DrawableContent $imageProvider;

        public TransactionDetailsContent(ScreenState screenState, TransactionDetailsKt.Function1Adapter function1Adapter, DrawableContent drawableContent,
                                  int i) {
            this.$state = screenState;
            this.$callback = function1Adapter;
            this.$imageProvider = drawableContent;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            androidx.compose.runtime.a aVar = (androidx.compose.runtime.a) obj;
            ((Integer) obj2).getClass();
            // obj2 must be a non-null Integer, since getClass() throws otherwise; its value is not
            // passed on.
            TransactionDetailsKt.transactionDetailsState(this.$state, this.$callback, this.$imageProvider, aVar, ComposeUtils.updateChangedFlags(1));
            // Always returns Unit, whatever the screen draws.
            return Unit.INSTANCE;
        }
    }
