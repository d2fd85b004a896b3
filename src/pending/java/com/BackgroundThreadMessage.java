/*
 * Builds, when invoked, an error message saying a background thread was required and naming the
 * thread actually in use, as read from ConnectionChecker.threadProvider.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class BackgroundThreadMessage extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final BackgroundThreadMessage INSTANCE = new BackgroundThreadMessage(0);

    public BackgroundThreadMessage(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        ConnectionChecker.companion.getClass();
        return "Must be called on a background thread, was called on "
                + ConnectionChecker.threadProvider.getCurrentThreadName() + ".";
    }

}
