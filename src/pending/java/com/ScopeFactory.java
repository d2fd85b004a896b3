/*
 * Builds a platform selection behaviors object from four untyped arguments, casting them in order
 * to a coroutine context, an Android context, a selection text style and locales.
 */
package com;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

public final class ScopeFactory implements QuadFunction {

    @Override
    public final Object invoke(Object coroutineContextArg, Object contextArg, Object styleArg, Object localesArg) {
        // The arguments must arrive in this order; a mismatch throws ClassCastException.
        CoroutineContext coroutineContext = (CoroutineContext) coroutineContextArg;
        Context context = (Context) contextArg;
        SelectionTextStyle style = (SelectionTextStyle) styleArg;
        SelectionLocales locales = (SelectionLocales) localesArg;
        return new PlatformSelectionBehaviorsImpl(coroutineContext, context, style, locales);
    }
}
