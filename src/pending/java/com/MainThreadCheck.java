/*
 * Function-reference wrapper that returns true when invoked off the Android main thread and false
 * on it.
 */
package com;

import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainThreadCheck extends FunctionReference implements Function0 {
    @Override
    public final Object invoke() {
        ((ConnectionChecker.Receiver) this.receiver).getClass();
        // The preceding getClass call throws NullPointerException on a null receiver before the
        // main-looper check runs.
        return Boolean.valueOf(!Looper.getMainLooper().isCurrentThread());
    }

    public MainThreadCheck(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
