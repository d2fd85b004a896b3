/*
 * Adapts one stored object to seven unrelated callback interfaces. Each method first casts the
 * delegate to the type it expects, then forwards to it or reads from it. An instance is only
 * usable through the interface that matches its delegate's type; any other method throws
 * ClassCastException at its cast. Most methods are one-line forwards. c builds a breadcrumbs store
 * under the scope cache directory, and onResult wires an analytics listener into a shared proxy.
 */
package com;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.resolutionselector.ResolutionFilter;

import com.appsflyer.internal.AFb1rSDK;
import com.appsflyer.internal.AFf1bSDK;
import com.appsflyer.internal.AFg1xSDK;
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.SNSVideoIdentFragment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingCallbacks
        implements FragmentResults.ResultListener, FutureAdapter.CompleterAttacher, ValueSupplier, ResolutionFilter, AFg1xSDK, ProviderHandler, io.sentry.util.j.a {

    /**
     * Its runtime type decides which of the interfaces this instance can serve.
     */
    public final Object delegate;

    @Override
    public final Object get() {
        // Asks the delegate's read method whether the camera reports a flash unit.
        CameraCharacteristics.Key<Boolean> key = CameraCharacteristics.FLASH_INFO_AVAILABLE;
        return ((CharacteristicsReader) this.delegate).read(key);
    }

    @Override
    public final Object attachCompleter(FutureAdapter.ResultCompleter completer) {
        ((AtomicReference) this.delegate).set(completer);
        return "Data closed";
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        SNSVideoIdentFragment.m((SNSVideoIdentFragment) this.delegate, str, bundle);
    }

    public DelegatingCallbacks(Object obj) {
        this.delegate = obj;
    }

    @Override
    public final Object c() {
        // The delegate's a field supplies the options used for the cache path, the breadcrumb
        // limit and logging.
        io.sentry.cache.g scopeObserver = (io.sentry.cache.g) this.delegate;
        io.sentry.D options = scopeObserver.a;
        File cacheDir = io.sentry.cache.b.b(options, ".scope-cache");
        // Without a cache directory nothing is written to disk; the method logs at INFO and
        // returns a new io.sentry.cache.tape.a instead.
        if (cacheDir == null) {
            options.getLogger().d(io.sentry.SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache");
            return new io.sentry.cache.tape.a<>();
        }
        File breadcrumbsFile = new File(cacheDir, "breadcrumbs.json");
        io.sentry.cache.tape.d queueFile;
        try {
            int maxBreadcrumbs = options.getMaxBreadcrumbs();
            RandomAccessFile raf = io.sentry.cache.tape.d.n(breadcrumbsFile);
            // If construction fails after the file was opened, the RandomAccessFile is closed
            // before rethrowing, so the handle is not left open.
            try {
                queueFile = new io.sentry.cache.tape.d(breadcrumbsFile, raf, maxBreadcrumbs);
            } catch (Throwable e) {
                raf.close();
                throw e;
            }
        } catch (IOException e) {
            // The existing file could not be opened; start over with a fresh one.
            try {
                // The boolean result of delete is ignored; only an IOException from the retry
                // reaches the handler below.
                breadcrumbsFile.delete();
                int maxBreadcrumbs = options.getMaxBreadcrumbs();
                RandomAccessFile raf = io.sentry.cache.tape.d.n(breadcrumbsFile);
                try {
                    queueFile = new io.sentry.cache.tape.d(breadcrumbsFile, raf, maxBreadcrumbs);
                } catch (Throwable inner) {
                    raf.close();
                    throw inner;
                }
            } catch (IOException retryError) {
                // A second failure is logged at ERROR with its cause and, as with a missing
                // directory, yields a new io.sentry.cache.tape.a.
                options.getLogger().c(io.sentry.SentryLevel.ERROR, "Failed to create breadcrumbs queue", retryError);
                return new io.sentry.cache.tape.a<>();
            }
        }
        // The opened file object and a converter bound to the same scope observer are combined
        // into the returned io.sentry.cache.tape.b.
        io.sentry.cache.f converter = new io.sentry.cache.f(scopeObserver);
        return new io.sentry.cache.tape.b<>(queueFile, converter);
    }

    @Override
    public final void onRemoteConfigUpdateFinished(AFf1bSDK aFf1bSDK) {
        // Forwards the update result, together with the delegate, to the static AFb1rSDK.b.
        AFb1rSDK.b((AFb1rSDK) this.delegate, aFf1bSDK);
    }

    @Override
    public final void onResult(InstanceProvider provider) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
        }
        AnalyticsBridge bridge = (AnalyticsBridge) provider.get();
        OriginEventLogger originLogger = new OriginEventLogger(bridge);
        AnalyticsEventListener listener = new AnalyticsEventListener();
        // Registration is tried under "clx" first. A null handle means it was refused, so the
        // "crash" name is tried next, with a warning when only that one succeeds.
        ListenerHandle handle = bridge.registerListener("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            }
            handle = bridge.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // When both names fail there is no handle, and control falls through to the final warning.
        if (handle != null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            }
            BreadcrumbReceiver receiver = new BreadcrumbReceiver();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            BlockingEventLogger blockingLogger = new BlockingEventLogger(originLogger);
            AnalyticsProxy proxy = (AnalyticsProxy) this.delegate;
            // Under the proxy's lock, handlers already stored on the proxy are copied into the new
            // receiver before the receiver and logger are published on both listener and proxy.
            // Code synchronizing on the same proxy therefore sees either the old pair or the fully
            // populated new one.
            synchronized (proxy) {
                for (BreadcrumbHandler handler : (ArrayList<BreadcrumbHandler>) proxy.breadcrumbHandlers) {
                    receiver.registerHandler(handler);
                }
                listener.breadcrumbReceiver = receiver;
                listener.originReceiver = blockingLogger;
                proxy.breadcrumbSource = receiver;
                proxy.eventLogger = blockingLogger;
            }
            return;
        }
        Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public final List filter(List list, int i) {
        // Passes the stored Size, the candidate list and the int argument to ImageAnalysis.d and
        // returns its list unchanged.
        return ImageAnalysis.d((Size) this.delegate, list, i);
    }
}
