/*
 * Groups static Android helpers with one instance type whose behavior depends on a kind number.
 * The statics pack two floats into a long, unwrap contexts to an Activity, format a date and time,
 * find a view's real or tagged parent, invert a 4x4 matrix, store and read the app-locales record
 * file under a shared lock, record network timing intervals from headers, and check line-count
 * arguments. Instances implement four interfaces: get and toString branch on kind, while parse,
 * equivalent, addDexFiles and addNativeLibraryDirs behave the same for every kind.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.pellaza.pa.markets.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public final class ContextUtils implements FlagValueSupplier, JsonValueParser, SplitLoaderDelegate, MutationPolicy {
    public static final int ZERO;
    /**
     * Both saveAppLocales and readAppLocales hold this lock for their whole body, so a write and a
     * read of the locales file in this process never interleave.
     */
    public static final Object LOCK;
    public static final ContextUtils KIND_TWO;
    @NotNull
    public static final ContextUtils KIND_SEVEN;
    public static final int DEFAULT_KIND = 0;
    /**
     * Chooses the branch taken in get and toString; it is set once in the constructor.
     */
    public final int kind;

    static {
        ZERO = 0;
        LOCK = new Object();
        KIND_TWO = new ContextUtils(2);
        // Kind 7 is the one whose toString reports ReferentialEqualityPolicy, matching the
        // identity check in equivalent, which every kind shares.
        KIND_SEVEN = new ContextUtils(7);
    }

    public ContextUtils(int kind) {
        this.kind = kind;
    }

    // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
    public static final long packFloats(float first, float second) {
        // Raw bits keep NaN payloads intact. The int is sign-extended to long, but the shift
        // pushes those extension bits out. The second value must be masked with 0xffffffffL, or a
        // negative float would set every high bit. Example: packFloats(1f, -1f) gives
        // 0x3F800000BF800000.
        long high = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    /**
     * Recursively unwraps ContextWrapper layers until an Activity is found. Returns null once the
     * base context is neither an Activity nor a wrapper.
     */
    public static final Activity findActivity(@NotNull Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    @NotNull
    public static final String formatDateTime(@NotNull Date date) {
        Locale locale = DateFormats.locale;
        // Joins the shared date and time formatters' output around a space, a bullet and a space,
        // so the date comes first and the time second.
        return DateFormats.dateFormatter.format(date) + " \u2022 " + DateFormats.timeFormatter.format(date);
    }

    @NotNull
    public static final androidx.lifecycle.l getLifecycleScope(@NotNull LifecycleSource owner) {
        return androidx.lifecycle.p.a(owner.getLifecycle());
    }

    /**
     * The real parent wins. A view without one can still report a logical parent stored as a tag
     * under view_tree_disjoint_parent. Returns null when there is no parent and the tag is absent
     * or not a ViewParent.
     */
    public static final ViewParent getParentOrDisjointParent(@NotNull View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }

    // Inverts a 4x4 matrix into the second array; returns false if either array is too short or the matrix is singular.
    public static final boolean invertMatrix(@NotNull float[] matrix, @NotNull float[] inverse) {
        // Both arrays need at least 16 elements. Shorter input returns false at once, and nothing
        // is written.
        if (matrix.length >= 16 && inverse.length >= 16) {
            float m00 = matrix[0];
            float m01 = matrix[1];
            float m02 = matrix[2];
            float m03 = matrix[3];
            float m10 = matrix[4];
            float m11 = matrix[5];
            float m12 = matrix[6];
            float m13 = matrix[7];
            float m20 = matrix[8];
            float m21 = matrix[9];
            float m22 = matrix[10];
            float m23 = matrix[11];
            float m30 = matrix[12];
            float m31 = matrix[13];
            float m32 = matrix[14];
            float m33 = matrix[15];
            // a0 to a5 are the 2x2 determinants of the first two rows for each pair of columns,
            // and b0 to b5 are the same for the last two rows. The determinant and all sixteen
            // cofactors below are built from these twelve values.
            float a0 = m00 * m11 - m01 * m10;
            float a1 = m00 * m12 - m02 * m10;
            float a2 = m00 * m13 - m03 * m10;
            float a3 = m01 * m12 - m02 * m11;
            float a4 = m01 * m13 - m03 * m11;
            float a5 = m02 * m13 - m03 * m12;
            float b0 = m20 * m31 - m21 * m30;
            float b1 = m20 * m32 - m22 * m30;
            float b2 = m20 * m33 - m23 * m30;
            float b3 = m21 * m32 - m22 * m31;
            float b4 = m21 * m33 - m23 * m31;
            float b5 = m22 * m33 - m23 * m32;
            // The determinant is a0*b5 - a1*b4 + a2*b3 + a3*b2 - a4*b1 + a5*b0. Example: for the
            // identity matrix only a0 and b5 are 1, so det is 1 and the identity is written back.
            float det = a5 * b0 + (a3 * b2 + (a2 * b3 + (a0 * b5 - a1 * b4)) - a4 * b1);
            // This is an exact zero test, so a nearly singular matrix passes and can produce very
            // large entries. When det is zero, the output array is left untouched.
            if (det != 0.0F) {
                float invDet = 1.0F / det;
                // Each entry is the cofactor of the transposed position times 1/det; for example,
                // inverse[1] combines row 0 elements with the bottom minors. negM10 and negM30
                // hold negated terms reused by several entries.
                inverse[0] = (m13 * b3 + (m11 * b5 - m12 * b4)) * invDet;
                inverse[1] = (m02 * b4 + -m01 * b5 - m03 * b3) * invDet;
                inverse[2] = (m33 * a3 + (m31 * a5 - m32 * a4)) * invDet;
                inverse[3] = (m22 * a4 + -m21 * a5 - m23 * a3) * invDet;
                float negM10 = -m10;
                inverse[4] = (m12 * b2 + negM10 * b5 - m13 * b1) * invDet;
                inverse[5] = (m03 * b1 + (b5 * m00 - m02 * b2)) * invDet;
                float negM30 = -m30;
                inverse[6] = (m32 * a2 + negM30 * a5 - m33 * a1) * invDet;
                inverse[7] = (m23 * a1 + (a5 * m20 - m22 * a2)) * invDet;
                inverse[8] = (m13 * b0 + (m10 * b4 - m11 * b2)) * invDet;
                inverse[9] = (b2 * m01 + -m00 * b4 - m03 * b0) * invDet;
                inverse[10] = (m33 * a0 + (m30 * a4 - m31 * a2)) * invDet;
                inverse[11] = (a2 * m21 + -m20 * a4 - m23 * a0) * invDet;
                inverse[12] = (m11 * b1 + negM10 * b3 - m12 * b0) * invDet;
                inverse[13] = (m02 * b0 + (m00 * b3 - m01 * b1)) * invDet;
                inverse[14] = (m31 * a1 + negM30 * a3 - m32 * a0) * invDet;
                inverse[15] = (m22 * a0 + (m20 * a3 - m21 * a1)) * invDet;
            }
            // True exactly when an inverse was written into the output array.
            return !(det == 0.0F);
        }
        return false;
    }

    /**
     * Stores the locales string in a private app file as XML: one locales element that carries it
     * in an application_locales attribute. An empty string deletes the file instead, so a later
     * readAppLocales returns an empty string.
     */
    public static void saveAppLocales(@NonNull Context context, @NonNull String appLocales) {
        synchronized (LOCK) {
            if (!appLocales.equals("")) {
                FileOutputStream fos;
                try {
                    // Mode 0 is Context.MODE_PRIVATE, which replaces any earlier contents rather
                    // than appending.
                    fos = context.openFileOutput(
                            "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file",
                            0
                    );
                } catch (FileNotFoundException e) {
                    Log.w(
                            "AppLocalesStorageHelper",
                            "Storing App Locales : FileNotFoundException: Cannot open file "
                                    + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                                    + " for writing "
                    );
                    return;
                }

                XmlSerializer serializer = Xml.newSerializer();
                try {
                    try {
                        serializer.setOutput(fos, null);
                        serializer.startDocument("UTF-8", true);
                        serializer.startTag(null, "locales");
                        serializer.attribute(null, "application_locales", appLocales);
                        serializer.endTag(null, "locales");
                        serializer.endDocument();
                    } catch (Exception e2) {
                        Log.w(
                                "AppLocalesStorageHelper",
                                "Storing App Locales : Failed to persist app-locales in storage ",
                                e2
                        );
                    }
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            } else {
                context.deleteFile(
                        "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                );
            }
        }
    }

    @NonNull
    public static String readAppLocales(@NonNull Context context) {
        synchronized (LOCK) {
            String result = "";

            FileInputStream fis;
            try {
                fis = context.openFileInput(
                        "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                );
            } catch (FileNotFoundException e) {
                return result;
            }

            try {
                try {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(fis, "UTF-8");

                    int outerDepth = parser.getDepth();
                    int type;
                    // The loop runs until end of document or an end tag at the starting depth.
                    // Nested start tags are checked at any depth.
                    while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                            && (type != XmlPullParser.END_TAG || parser.getDepth() > outerDepth)) {

                        // next() yields only start tags, end tags, text and end of document, so
                        // only start tags reach the name check. The first locales element ends the
                        // search.
                        if (type != XmlPullParser.END_TAG && type != XmlPullParser.TEXT) {
                            if (parser.getName().equals("locales")) {
                                result = parser.getAttributeValue(null, "application_locales");
                                break;
                            }
                        }
                    }
                } catch (XmlPullParserException | IOException e) {
                    Log.w(
                            "AppLocalesStorageHelper",
                            "Reading app Locales : Unable to parse through file :"
                                    + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                    );
                }
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // A record that yields nothing is deleted rather than kept for the next read.
            if (result.isEmpty()) {
                context.deleteFile(
                        "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                );
            }

            return result;
        }
    }

    /**
     * Splits a round trip into three intervals using the server timestamps in the headers
     * req_ts_ms and resp_ts_ms. Nothing is recorded unless both are present and parse as longs.
     * Example: sent at 1000, req_ts 1030, resp_ts 1080, received at 1120 records 30, 40 and 50.
     * Values are plain differences and can be negative when clocks disagree.
     */
    public static final void recordIntervals(@NotNull MetricsCollector collector, long requestSentMs, long responseReceivedMs, @NotNull Map headers) {
        String requestTsText = (String) headers.get("req_ts_ms");
        if (requestTsText != null) {
            Long requestTs = StringsKt.toLongOrNull(requestTsText);
            if (requestTs != null) {
                long requestTsValue = requestTs;
                String responseTsText = (String) headers.get("resp_ts_ms");
                if (responseTsText != null) {
                    Long responseTs = StringsKt.toLongOrNull(responseTsText);
                    if (responseTs != null) {
                        long responseTsValue = responseTs;
                        collector.record(requestTsValue - requestSentMs, "client_to_backend_interval_seconds");
                        collector.record(responseReceivedMs - responseTsValue, "backend_to_client_interval_seconds");
                        collector.record(responseTsValue - requestTsValue, "backend_interval_seconds");
                    }
                }
            }
        }
    }

    /**
     * Both counts must be positive, and minLines must not exceed maxLines. For example, (0, 5)
     * fails the first check and (3, 2) the second, both through
     * ArgumentChecks.throwIllegalArgument.
     */
    public static final void validateLines(int minLines, int maxLines) {
        if (minLines <= 0 || maxLines <= 0) {
            ArgumentChecks.throwIllegalArgument("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        if (minLines <= maxLines) {
            return;
        }
        ArgumentChecks.throwIllegalArgument("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
    }

    /**
     * Calls Throwable.addSuppressed through reflection and swallows any exception. If the method
     * cannot be found or invoked, the call does nothing.
     */
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        try {
            Class[] parameterTypes = {Throwable.class};
            Throwable.class.getDeclaredMethod("addSuppressed", parameterTypes).invoke(target, suppressed);
        } catch (Exception ignored) {
        }
    }

    /**
     * Kind 17 returns the FlagProvider value. Every other kind returns the ServiceProvider3 long
     * cast to int, keeping only its low 32 bits, boxed as an Integer.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 17:
                {
                    List flags = FeatureFlags.ALL;
                    return FlagProvider.instance.get().getValue();
                }
            default:
                {
                    List flags = FeatureFlags.ALL;
                    return (int) ServiceProvider3.instance.get().getLong();
                }
        }
    }

    /**
     * Reads one float token and multiplies it by scale; for example, 2.5 with scale 2 gives 5.0.
     */
    @Override
    public Object parse(JsonTokenReader reader, float scale) throws IOException {
        return JsonValues.readFloat(reader) * scale;
    }

    /**
     * Compares by identity, so two equal but distinct objects count as different.
     */
    @Override
    public boolean equivalent(Object first, Object second) {
        return first == second;
    }

    /**
     * Passes the loader, dex file, optimized directory and verify flag through to
     * DexPathInstaller, adding helper objects built with kinds 23 and 18 and the string path.
     */
    @Override
    public boolean addDexFiles(ClassLoader loader, File dexFile, File optimizedDir, boolean verify) {
        return DexPathInstaller.install(loader, dexFile, optimizedDir, verify, new MultiCallback(23), "path", new MultiFunction(18));
    }

    @Override
    public void addNativeLibraryDirs(ClassLoader loader, HashSet directories) {
        // Forwards the loader and directory set to NativeLibraries with a helper object built with
        // kind 16.
        NativeLibraries.addDirectories(loader, directories, new MultiAction(16));
    }

    /**
     * Only kind 7 reports a name; every other kind uses Object's default string.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                return "ReferentialEqualityPolicy";
            default:
                return super.toString();
        }
    }
}
