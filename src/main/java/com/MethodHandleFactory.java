/*
 * Calls interface default methods on proxy objects through method handles, and on Dalvik also
 * supplies an executor for the main thread. The VM name decides at class load which of the two
 * implementations becomes the shared instance. Both implementations try once, in the constructor,
 * to obtain a private Lookup constructor. invokeDefault uses that constructor when it was found
 * and the plain lookup otherwise.
 */
package com;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class MethodHandleFactory {

    /**
     * Chosen once when the class loads: a VM named exactly "Dalvik" gets the subclass, and any
     * other VM gets the base class.
     */
    public static final MethodHandleFactory instance = "Dalvik".equals(System.getProperty("java.vm.name")) ? new DalvikFactory() : new MethodHandleFactory();
    /**
     * Null when the private constructor is missing; invokeDefault then takes its fallback path.
     */
    public final Constructor<MethodHandles.Lookup> lookupConstructor;

    public MethodHandleFactory() {
        Constructor<MethodHandles.Lookup> lookupConstructor;
        try {
            // Only NoClassDefFoundError and NoSuchMethodException are caught, so any other failure
            // here propagates out of the constructor.
            lookupConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
            lookupConstructor.setAccessible(true);
        } catch (NoClassDefFoundError | NoSuchMethodException e) {
            lookupConstructor = null;
        }
        this.lookupConstructor = lookupConstructor;
    }

    /**
     * The base class supplies no executor; DalvikFactory overrides this to return one.
     */
    public Executor createExecutor() {
        return null;
    }

    public Object invokeDefault(Class clazz, Object proxy, Method method, Object... args) throws Throwable {
        if (lookupConstructor != null) {
            // Builds a Lookup for clazz with -1, an int with every bit set, as its second
            // argument; unreflectSpecial then runs the interface's own method body with proxy
            // bound as the receiver, so the call does not route back through the proxy.
            return lookupConstructor.newInstance(clazz, -1)
                    .unreflectSpecial(method, clazz).bindTo(proxy).invokeWithArguments(args);
        }
        // Fallback path: this lookup belongs to MethodHandleFactory itself rather than to clazz.
        return MethodHandles.lookup()
                .unreflectSpecial(method, clazz).bindTo(proxy).invokeWithArguments(args);
    }

    public static final class DalvikFactory extends MethodHandleFactory {

        @Override
        public final Executor createExecutor() {
            return new MainThreadExecutor();
        }

        @Override
        public final Object invokeDefault(Class clazz, Object proxy, Method method,
                                          Object... args) throws Throwable {
            // Below Android O the call is rejected before any method handle is built.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                throw new UnsupportedOperationException("Calling default methods on API 24 and 25 is not supported");
            }
            return super.invokeDefault(clazz, proxy, method, args);
        }

        /**
         * Runs each task by posting it to a Handler on the main looper, so tasks run later on the
         * main thread in the order they were posted.
         */
        public static final class MainThreadExecutor implements Executor {

            public final Handler handler;

            public MainThreadExecutor() {
                handler = new Handler(Looper.getMainLooper());
            }

            @Override
            public final void execute(Runnable r) {
                handler.post(r);
            }
        }
    }

}
