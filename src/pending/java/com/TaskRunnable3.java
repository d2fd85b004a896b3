/*
 * Deferred task holding four untyped arguments and a kind selector that decides how they are cast.
 * Kind 0 reflectively registers a callback proxy with a client through ClientWrapper, guarded by
 * ErrorReporter. Any other kind passes a Bitmap, a RectF and a Function1 to a static method on the
 * first argument's class.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunnable3(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    ClientWrapper compressionHandle = (ClientWrapper)this.first;
                    Class logTag = compressionHandle.listenerClass;
                    Runnable runnable = (Runnable)this.second;
                    ReflectionUtils.ProductType productType = (ReflectionUtils.ProductType)this.third;
                    ArrayList arrayList = (ArrayList)this.fourth;
                    // All work is skipped while ClientWrapper is listed in
                    // ErrorReporter.shieldedObjects.
                    if (!(ErrorReporter.shieldedObjects.contains(ClientWrapper.class))) {
                        try {
                            // The dynamic proxy implements the listener interface using that
                            // interface's class loader, and routes its calls to a CallbackHandler
                            // holding the runnable.
                            Object proxyInstance =
                                    Proxy.newProxyInstance(logTag.getClassLoader(), new Class[] { logTag }, compressionHandle.new CallbackHandler(new Object[] { runnable }));
                            // When createParams returns null, no query is made and the proxy is
                            // never handed to the client.
                            Object obj = compressionHandle.createParams(productType, arrayList);
                            if (obj != null) {
                                Class clientClass = compressionHandle.clientClass;
                                Method queryMethod = compressionHandle.queryMethod;
                                // Calls the query method reflectively on the client instance,
                                // passing the params and the proxy as arguments.
                                ReflectionUtils.invokeMethodOrNull(clientClass, compressionHandle.getClient(), queryMethod, obj, proxyInstance);
                            }
                        } catch (Throwable th) {
                            // Any throwable from proxy creation, parameter building or invocation
                            // is reported against ClientWrapper rather than escaping run.
                            ErrorReporter.handleThrowable(th, ClientWrapper.class);
                        }
                    }
                    return;
                }
            default:
                // Every kind other than 0 takes this path, so the fields must hold, in order, an a
                // instance, a Bitmap, a RectF and a Function1, or the casts throw.
                com.ixrevan.sns.internal.core.domain.facedetector.a.a((com.ixrevan.sns.internal.core.domain.facedetector.a)this.first,
                        (Bitmap)this.second, (RectF)this.third, (Function1)this.fourth);
                return;
        }
    }
}
