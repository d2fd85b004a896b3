/*
 * Runs one of two deferred jobs picked by kind. Kind 0 looks up a transport backend by name, lets
 * it decorate an event, schedules the delivery task and reports the outcome to a callback. Every
 * other kind builds a dynamic listener proxy and reflectively invokes a query method on a client
 * object, under a crash shield.
 */
package com;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.TransportRuntime;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.logging.Logger;

public final class DispatchRunnable11 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable11(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TransportRuntime runtime = (TransportRuntime) this.owner;
                ByteContent content = (ByteContent) this.first;
                String key = content.key;
                TransportCallback dispatcher = (TransportCallback) this.second;
                EventInternal event = (EventInternal) this.third;
                Logger logger = TransportRuntime.LOGGER;
                try {
                    // A missing backend is reported to the callback as an IllegalArgumentException
                    // and nothing is scheduled; the early break skips the success callback.
                    TransportBackend transportBackend = runtime.backendRegistry.get(key);
                    if (transportBackend == null) {
                        String message = "Transport backend '" + key + "' is not registered";
                        logger.warning(message);
                        dispatcher.onSchedule(new IllegalArgumentException(message));
                        break;
                    }
                    EventInternal attached = transportBackend.decorate(event);
                    runtime.scheduler.schedule(new ScheduledEventTask(runtime, content, attached));
                    // Passing null signals success; it is reached only after schedule returns
                    // without throwing.
                    dispatcher.onSchedule(null);
                } catch (Exception exception) {
                    // Any exception from lookup, decoration or scheduling is logged and passed to
                    // the callback instead of escaping run.
                    logger.warning("Error scheduling event " + exception.getMessage());
                    dispatcher.onSchedule(exception);
                }
                break;
            }
            default: {
                ProxyHolder holder = (ProxyHolder) this.owner;
                Class cls = holder.listenerClass;
                Runnable runnable = (Runnable) this.first;
                ReflectionUtils.ProductType product = (ReflectionUtils.ProductType) this.second;
                ArrayList args = (ArrayList) this.third;
                // When ProxyHolder is marked as crashing, the whole query is skipped.
                if (CrashShieldHandler.crashingClasses.contains(ProxyHolder.class)) break;

                try {
                    Object[] invokeArgs = new Object[2];
                    // The proxy implements listenerClass and routes its calls through a
                    // ListenerHandler wrapping the runnable; it goes in as the second argument,
                    // after the parameters built from product and args.
                    Object newProxyInstance = Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, holder.new ListenerHandler(runnable));
                    invokeArgs[0] = holder.paramsFactory.create(product, args);
                    invokeArgs[1] = newProxyInstance;
                    Class clientClass = holder.clientClass;
                    Method queryMethod = holder.queryMethod;
                    ReflectionUtils.invokeMethod(clientClass, holder.getClient(), queryMethod, invokeArgs);
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, ProxyHolder.class);
                }
            }
        }
    }
}
