/*
 * Serves several unrelated callback interfaces from one object whose single target field is cast
 * to a different type in each method. Those types are AppContext for debug-log checks,
 * FixedItemSource for lookups, Context for building a ClientComponent, MeasurementScion for
 * logging, Recycler for copying a stream to a file, and TaskContinuation for bridging a completed
 * Task. A method works only when target holds the type it expects; a target of another type makes
 * the cast throw ClassCastException. The no-argument constructor leaves target null.
 */
package com;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class EventLogger implements IndexedLookup, OnCompleteListener, EventSink, FileEncoder {
    public Object target;

    public EventLogger(Object target) {
        this.target = target;
    }

    /**
     * True only when no custom tag is set and the logger's tag is loggable at level 3, which is
     * Log.DEBUG; a non-empty custom tag always gives false.
     */
    public boolean isDebugLoggable() {
        AppContext appContext = (AppContext) this.target;
        if (TextUtils.isEmpty(appContext.customTag)) {
            ScionLogger logger = appContext.logger;
            AppContext.checkInitialized(logger);
            if (Log.isLoggable(logger.getLogTag(), 3)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ItemSource get(int i) {
        // Ignores the index and returns the same target for every position.
        return (FixedItemSource) this.target;
    }

    /**
     * Wires providers in dependency order: contextProvider comes first because the later providers
     * are built from it, and the event store provider is shared by the schedulers, tracker and
     * work initializer. A null target throws IllegalStateException naming Context.
     */
    public ClientComponent buildComponent() {
        Context context = (Context) this.target;
        if (context != null) {
            ClientComponent component = new ClientComponent();
            component.executorProvider = CachedProvider.of(ExecutorFactory.InstanceHolder.INSTANCE);
            com.ConstantSupplier constantSupplier = new com.ConstantSupplier<>(context);
            component.contextProvider = constantSupplier;
            component.backendRegistryProvider = CachedProvider.of(new BackendRegistryProvider(constantSupplier, new TransportComponentProvider(constantSupplier, 0)));
            TransportComponentProvider transportComponentProvider = new TransportComponentProvider(component.contextProvider, 1);
            component.schemaProvider = transportComponentProvider;
            ValueProvider packageNameProvider = CachedProvider.of(new PackageNameProvider(component.contextProvider));
            component.packageNameProvider = packageNameProvider;
            ValueProvider eventStoreProvider = CachedProvider.of(new EventStoreProvider(component.schemaProvider, packageNameProvider));
            component.eventStoreProvider = eventStoreProvider;
            SchedulerConfigProvider schedulerConfig = new SchedulerConfigProvider();
            com.ConstantSupplier constantSupplier2 = component.contextProvider;
            WorkSchedulerProvider workScheduler = new WorkSchedulerProvider(constantSupplier2, eventStoreProvider, schedulerConfig);
            ValueProvider<Executor> executorProvider = component.executorProvider;
            ValueProvider backendRegistryProvider = component.backendRegistryProvider;
            DefaultSchedulerProvider defaultScheduler = new DefaultSchedulerProvider(executorProvider, backendRegistryProvider, workScheduler, eventStoreProvider, eventStoreProvider);
            TrackerProvider trackerProvider = new TrackerProvider(constantSupplier2, backendRegistryProvider, eventStoreProvider, workScheduler, executorProvider, eventStoreProvider, eventStoreProvider);
            component.runtimeProvider = CachedProvider.of(new RuntimeProvider(defaultScheduler, trackerProvider, new WorkInitializerProvider(executorProvider, eventStoreProvider, workScheduler, eventStoreProvider)));
            return component;
        }
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }

    @Override
    public void logEvent(String str, String str2, Bundle bundle) {
        MeasurementScion scion = (MeasurementScion) this.target;
        if (TextUtils.isEmpty(str)) {
            // Fails if the clock is missing
            scion.host.clock.getClass();
            scion.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
        } else {
            throw new IllegalStateException("Unexpected call on client side");
        }
    }

    @Override
    public boolean encode(@NonNull Object obj, @NonNull File file, @NonNull LoadOptions loadOptions) {
        InputStream inputStream = (InputStream) obj;
        Recycler recycler = (Recycler) this.target;
        // Borrows a 65536-byte (64 KiB) buffer from the recycler; the finally block hands it back
        // in every case, even after an IOException.
        byte[] bArr = (byte[]) recycler.obtain(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int i;
            while ((i = inputStream.read(bArr)) != -1) {
                outputStream.write(bArr, 0, i);
            }
            // success becomes true only after every byte is copied and the stream closes; the
            // second close in finally is then a no-op for FileOutputStream.
            outputStream.close();
            success = true;
        } catch (IOException unused) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused2) {
                }
            }
            recycler.put(bArr);
        }
        return success;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        TaskContinuation continuation = (TaskContinuation) this.target;
        // There are three outcomes: a non-null exception resumes with Result4.Failure; otherwise
        // m() returning true cancels the continuation with null, and m() returning false resumes
        // with k().
        Exception excJ = task.j();
        if (excJ == null) {
            if (task.m()) {
                continuation.cancel(null);
                return;
            }
            Result4.Companion companion = Result4.INSTANCE;
            continuation.resumeWith(task.k());
            return;
        }
        Result4.Companion companion2 = Result4.INSTANCE;
        continuation.resumeWith(new Result4.Failure(excJ));
    }

    public EventLogger() {
    }
}
