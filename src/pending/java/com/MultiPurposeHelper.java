/*
 * Bundles several unrelated callbacks in one class, with the mode field choosing what apply does.
 * Mode 5 wraps a SourceData. Every other mode, including the 8 set by the DecoderConfig
 * constructor, reads a cursor into ByteContent records. The other instance methods decode images,
 * report a device type, start telemetry when a setting is enabled and answer a task continuation.
 * The static helpers build strings, combine hashes and release resources.
 */
package com;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.Base64;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class MultiPurposeHelper implements SettingsCallback, CursorMapper, TaskContinuation2, Listener, Callback {
    public final int mode;

    public MultiPurposeHelper(final int mode) {
        this.mode = mode;
    }

    /**
     * Adds n2 to the int hash of n, then multiplies by n3. For n=1, n2=2 and n3=31 this gives
     * (1+2)*31 = 93. Overflow wraps as ordinary int arithmetic.
     */
    public static int hashCombine(final long n, final int n2, final int n3) {
        return (Long.hashCode(n) + n2) * n3;
    }

    public static String appendBoolean(final String s, final boolean b) {
        return new StringBuilder(s).append(b).toString();
    }

    /**
     * Appends to the caller's builder, so the builder keeps both additions after the call returns.
     */
    public static String appendIntAndChar(final StringBuilder sb, final int value, final char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder appendLongAndStrings(final long j, final String s, final String s2) {
        return new StringBuilder(s).append(j).append(s2);
    }

    /**
     * Stores c in hashMap under the boxed key j, then starts a fresh list with capacity
     * initialCapacity that holds only s. The caller gets the new list, not c.
     */
    public static ArrayList putAndCreateList(final int j, final HashMap hashMap, final ArrayList c, final int initialCapacity, final String s) {
        hashMap.put(j, c);
        final ArrayList list = new ArrayList(initialCapacity);
        list.add(s);
        return list;
    }

    /**
     * Throws NullPointerException with the message "null reference" when n is zero and returns
     * quietly for any other value.
     */
    public static void checkNotZero(final int n) {
        if (n != 0) {
            return;
        }
        throw new NullPointerException("null reference");
    }

    /**
     * Picks a release action by runtime type. A null argument matches no branch and ends in
     * IllegalArgumentException, as does any type not listed.
     */
    public static void closeResource(final Cursor cursor) throws Exception {
        if (cursor instanceof AutoCloseable) {
            cursor.close();
            return;
        }
        if (cursor instanceof ExecutorService) {
            final ExecutorService executorService = (ExecutorService)cursor;
            // The common pool is skipped and left running.
            if (executorService == ForkJoinPool.commonPool()) {
                return;
            }
            boolean terminated = executorService.isTerminated();
            if (!terminated) {
                executorService.shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        // Waits in one-day slices until the executor terminates. The first
                        // interrupt escalates to shutdownNow, later interrupts are absorbed, and
                        // the loop ends only on termination.
                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    }
                    catch (InterruptedException ex) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Catching InterruptedException clears the thread's interrupt flag, so it is set
                // again here to let callers still see the interrupt.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            return;
        }
        if ((Object)cursor instanceof TypedArray) {
            ((TypedArray)(Object)cursor).recycle();
            return;
        }
        if ((Object)cursor instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever)(Object)cursor).release();
            return;
        }
        if ((Object)cursor instanceof MediaDrm) {
            ((MediaDrm)(Object)cursor).release();
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Wraps both decode failures in ContentParseException. The DecodeException case also records
     * array.length and the requested length in the message.
     */
    public Bitmap decodeImage(final byte[] array, final int length) throws ContentParseException {
        try {
            return ImageUtil.decodeRotated(array, length);
        }
        catch (DecodeException cause) {
            throw new ContentParseException("Could not decode image data with BitmapFactory. (data.length = " + array.length + ", input length = " + length + ")", cause);
        }
        catch (IOException cause2) {
            throw new ContentParseException(cause2);
        }
    }

    @Override
    public Object apply(Object e) {
        switch (this.mode) {
            case 5: {
                return new SourceWrapper((SourceData)e);
            }
            default: {
                // Every mode except 5 reads the cursor to its end and makes one ByteContent per
                // row. Column 1 is the backend name, column 2 a priority code and column 3
                // optional Base64 data.
                final Cursor cursor = (Cursor)e;
                final ArrayList list = new ArrayList();
                while (cursor.moveToNext()) {
                    final String s = cursor.getString(1);
                    if (s != null) {
                        final Priority fromInt = PriorityConverter.fromInt(cursor.getInt(2));
                        final String string = cursor.getString(3);
                        byte[] decode;
                        if (string == null) {
                            decode = null;
                        }
                        else {
                            // Flag 0 is Base64.DEFAULT. A null column leaves the bytes null rather
                            // than empty.
                            decode = Base64.decode(string, 0);
                        }
                        list.add(new ByteContent(s, decode, fromInt));
                    }
                    else {
                        // A row without a backend name aborts the whole read, and rows already
                        // collected are discarded.
                        throw new NullPointerException("Null backendName");
                    }
                }
                return list;
            }
        }
    }

    @Override
    public Object continueWith(final Task task) {
        // Ignores the task and returns the Integer 403.
        return 403;
    }

    @Override
    public String getDeviceType(final Context context) {
        final int sdk_INT = Build.VERSION.SDK_INT;
        final PackageManager packageManager = context.getPackageManager();
        String s;
        // Checks the television, watch and automotive features in that order, so a device that
        // reports several gets the first match. The embedded feature is tested only from API 26,
        // and the result falls back to an empty string when nothing matches.
        if (packageManager.hasSystemFeature("android.hardware.type.television")) {
            s = "tv";
        }
        else if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
            s = "watch";
        }
        else if (packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            s = "auto";
        }
        else if (sdk_INT >= 26 && packageManager.hasSystemFeature("android.hardware.type.embedded")) {
            s = "embedded";
        }
        else {
            s = "";
        }
        return s;
    }

    @Override
    public void onEnabledChanged(final boolean b) {
        if (b) {
            final Telemetry instance = Telemetry.INSTANCE;
            // Does nothing when the setting is disabled or when Telemetry is already listed as
            // crashing. Otherwise it marks Telemetry initialized before calling start, and any
            // Throwable from start goes to CrashShield instead of propagating.
            if (!CrashShield.crashingObjects.contains(Telemetry.class)) {
                try {
                    Telemetry.initialized = true;
                    Telemetry.INSTANCE.start();
                    return;
                }
                catch (Throwable t) {
                    CrashShield.handleThrowable(t, Telemetry.class);
                    return;
                }
            }
        }
    }

    /**
     * The config argument is not stored; mode is fixed at 8, which apply handles in its default
     * cursor branch.
     */
    public MultiPurposeHelper(final DecoderConfig config) {
        this.mode = 8;
    }
}
