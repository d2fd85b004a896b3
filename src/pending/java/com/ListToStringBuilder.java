/*
 * Groups unrelated helpers. A state callback decides whether ObjectTracker should keep tracking.
 * Static utilities map operator codes to names, check five ints, append a list to a builder, build
 * a property reference, create a one-entry map and close a resource. None of the static methods
 * keep state.
 */
package com;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ListToStringBuilder implements SettingsManager.Callback, JsonFieldAdapter.Listener {
    /**
     * Only casts the argument: anything but a Cancelable throws ClassCastException, and null
     * throws NullPointerException; otherwise it has no effect.
     */
    @Override
    public void invoke(Object obj) {
        ((Cancelable) obj).getClass();
    }

    @Override
    public void onStateChanged(boolean z) {
        // Does nothing when the new state is false or when CrashShield has already recorded
        // ObjectTracker as crashing.
        if (!z) {
            return;
        }
        ObjectTracker objectTracker = ObjectTracker.INSTANCE;
        if (CrashShield.crashingObjects.contains(ObjectTracker.class)) {
            return;
        }
        try {
            // After a refresh, tracking stays on only while pending or tracked items remain. Any
            // Throwable is handed to CrashShield under ObjectTracker's class instead of
            // propagating.
            ObjectTracker.INSTANCE.refresh();
            if (ObjectTracker.pendingItems.isEmpty() && ObjectTracker.trackedItems.isEmpty()) {
                ObjectTracker.isTracking = false;
                return;
            }
            ObjectTracker.isTracking = true;
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, ObjectTracker.class);
        }
    }

    public static String toOperatorName(int i) {
        // Codes 2 to 7 give equal, ne, gt, gte, lt and lte; any code outside 1 to 7 throws
        // NullPointerException.
        switch (i) {
            case 1:
                return "";
            case 2:
                return "equal";
            case 3:
                return "ne";
            case 4:
                return "gt";
            case 5:
                return "gte";
            case 6:
                return "lt";
            case 7:
                return "lte";
            default:
                throw null;
        }
    }

    public static void checkIndices(int i, int i2, int i3, int i4, int i5) {
        // Passes each of the five values through ByteConstants.check, in argument order.
        ByteConstants.check(i);
        ByteConstants.check(i2);
        ByteConstants.check(i3);
        ByteConstants.check(i4);
        ByteConstants.check(i5);
    }

    public static String appendList(StringBuilder sb, List list, char c) {
        // Appends the list's string form, then the character, and returns the whole builder
        // content, earlier text included. For example, an empty builder, an ArrayList [1, 2] and
        // ',' give "[1, 2],".
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }

    public static PropertyReference createReference(int i, ClassReferenceFactory xs, Class cls, String str, String str2) {
        // Throws NullPointerException when the factory is null; the int argument becomes the last
        // constructor argument.
        xs.getClass();
        return new PropertyReference(cls, str, str2, i);
    }

    public static HashMap singletonMap(Class cls, ValueProvider pp) {
        // Returns a new mutable HashMap with exactly one entry, so callers may add more.
        HashMap map = new HashMap<>();
        map.put(cls, pp);
        return map;
    }

    public static void closeResource(AutoCloseable closeable) throws Exception {
        // A non-null argument is closed through close(), whose exceptions propagate. Null matches
        // none of the type checks and ends in IllegalArgumentException.
        if (closeable instanceof AutoCloseable) {
            closeable.close();
            return;
        }
        if (closeable instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) closeable;
            if (service != ForkJoinPool.commonPool()) {
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    service.shutdown();
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                service.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
            return;
        }
        if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
            return;
        }
        if (!(closeable instanceof MediaDrm)) {
            throw new IllegalArgumentException();
        }
        ((MediaDrm) closeable).release();
    }
}
