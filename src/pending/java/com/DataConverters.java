/*
 * Static converters for several jobs: sRGB/linear colour math and blending, byte-array encoding of
 * content-URI trigger sets, int codes for network type, work state, out-of-quota policy and
 * backoff policy, transport-stream PCR extraction, a Compose permission-state helper and cursor
 * direction lookup. serializeUriSet and deserializeUriSet share one format: an int count, then for
 * each trigger a UTF URI string and a boolean. An instance also works as a value comparator that
 * never reports equality and as a supplier whose result depends on kind. The kind field also
 * selects what toString reports.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class DataConverters implements ValueComparator, Retainable {
    /**
     * Shared instance with kind 1, so toString gives NeverEqualPolicy and get takes its default
     * branch.
     */
    @NotNull
    public static final DataConverters INSTANCE = new DataConverters(1);
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MODE = 0;
    /**
     * Selects the branch in get and toString; it is fixed per instance.
     */
    public final int kind;

    public DataConverters(int kind) {
        this.kind = kind;
    }

    /**
     * sRGB decoding curve for a channel in 0..1: linear below the 0.04045 threshold and a 2.4
     * power curve above it. For example, 0.5 gives about 0.214.
     */
    public static float srgbToLinear(float c) {
        return c <= 0.04045f ? c / 12.92f : (float) Math.pow((c + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Inverse of srgbToLinear: linear below 0.0031308, otherwise 1.055·c^(1/2.4) − 0.055, so 0.214
     * maps back to about 0.5.
     */
    public static float linearToSrgb(float c) {
        return c <= 0.0031308f ? c * 12.92f : (float) ((Math.pow(c, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    @NotNull
    public static final LinkedHashSet deserializeUriSet(@NotNull byte[] array) {
        try {
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            // A zero-length array is how an empty set is encoded; returning here skips
            // ObjectInputStream, whose constructor must read a stream header.
            if (array.length == 0) {
                return linkedHashSet;
            }
            ByteArrayInputStream stream = new ByteArrayInputStream(array);
            try {
                try {
                    ObjectInputStream objectInputStream = new ObjectInputStream(stream);
                    try {
                        int size = objectInputStream.readInt();
                        for (int i = 0; i < size; i++) {
                            Uri uri = Uri.parse(objectInputStream.readUTF());
                            boolean triggerForDescendants = objectInputStream.readBoolean();
                            linkedHashSet.add(new Constraints.ContentUriTrigger(triggerForDescendants, uri));
                        }
                    } catch (Throwable th) {
                        // A failure while reading closes the object stream through closeFinally
                        // before the original throwable is rethrown to the outer handlers.
                        CloseableUtils.closeFinally(objectInputStream, th);
                        throw th;
                    }
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Throwable th) {
                CloseableUtils.closeFinally(stream, th);
                throw th;
            }
            stream.close();
            return linkedHashSet;
        } catch (Throwable thrown) {
            // Any other throwable, checked ones included, leaves unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Blends two packed ARGB colours: the RGB channels are mixed in linear light and alpha is
     * mixed directly, then the result is re-encoded to sRGB. An amount of 0 or less returns start
     * and an amount of 1 or more returns end, so the interpolation only ever sees amounts strictly
     * between those limits.
     */
    public static int blendColors(float amount, int start, int end) {
        if (start == end || amount <= 0.0f) {
            return start;
        }
        if (amount >= 1.0f) {
            return end;
        }
        // Bits 24–31 hold alpha, 16–23 red, 8–15 green and 0–7 blue, each scaled to 0..1; alpha is
        // not gamma-decoded.
        float startA = ((start >> 24) & 0xFF) / 255.0f;
        float startR = srgbToLinear(((start >> 16) & 0xFF) / 255.0f);
        float startG = srgbToLinear(((start >> 8) & 0xFF) / 255.0f);
        float startB = srgbToLinear((start & 0xFF) / 255.0f);
        float endR = srgbToLinear(((end >> 16) & 0xFF) / 255.0f);
        float endG = srgbToLinear(((end >> 8) & 0xFF) / 255.0f);
        float endB = srgbToLinear((end & 0xFF) / 255.0f);
        float interpA = ComputableHolder.lerp(((end >> 24) & 0xFF) / 255.0f, startA, amount, startA);
        float interpR = ComputableHolder.lerp(endR, startR, amount, startR);
        float interpG = ComputableHolder.lerp(endG, startG, amount, startG);
        float interpB = ComputableHolder.lerp(endB, startB, amount, startB);
        float red = linearToSrgb(interpR) * 255.0f;
        float green = linearToSrgb(interpG) * 255.0f;
        float blue = linearToSrgb(interpB) * 255.0f;
        // Alpha is rounded to 0..255 and moved to the top byte; 255 sets the sign bit, so opaque
        // results are negative ints.
        int alpha = Math.round(interpA * 255.0f) << 24;
        // The channels are joined with OR, which needs each rounded value to stay within 0..255 so
        // that the bytes do not overlap.
        int rgb = Math.round(red) << 16 | alpha | Math.round(green) << 8;
        return Math.round(blue) | rgb;
    }

    @NotNull
    public static final PriceAlertAnalyticsData toTrackingEvent(@NotNull ActivePriceAlertResponse card, @NotNull String source) {
        return new PriceAlertAnalyticsData(source, card.type.toString().toLowerCase(Locale.ENGLISH), card.timeframe.toString(), card.expiration.toString(), card.triggerType.toString().toLowerCase(Locale.ENGLISH));
    }

    @NotNull
    public static final Bundle requireBundle(@NotNull String key, Bundle savedState) {
        Bundle result = savedState.getBundle(key);
        if (result != null) {
            return result;
        }
        StringBuilder sb = new StringBuilder("No valid saved state was found for the key '");
        sb.append(key);
        sb.append("'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.");
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Reads the 33-bit program clock reference base from one MPEG transport stream packet at
     * payloadStartOffset. It returns the sentinel -9223372036854775807 (Long.MIN_VALUE + 1) when
     * the packet is too short, has its error flag set, belongs to another PID or carries no PCR.
     */
    public static long readPcrFromPacket(ByteSegment data, int payloadStartOffset, int pcrPid) {
        data.setPosition(payloadStartOffset);
        // Five bytes are needed: the 4-byte header plus the adaptation field length byte.
        if (data.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int packetHeader = data.readInt();
        // Bit 0x800000 of the header is the transport error indicator.
        if ((0x800000 & packetHeader) != 0) {
            return -9223372036854775807L;
        }
        // The 13-bit PID sits in bits 8–20; for example, header 0x47010030 gives PID 0x100.
        if ((0x1fff00 & packetHeader) >> 8 != pcrPid) {
            return -9223372036854775807L;
        }
        // Bit 0x20 marks an adaptation field. Its length byte is read only when that bit is set,
        // and it must be at least 7 to hold the flags byte and the six PCR bytes, which must also
        // still remain.
        if ((packetHeader & 0x20) == 0 || data.readUnsignedByte() < 7 || data.bytesLeft() < 7) {
            return -9223372036854775807L;
        }
        int flags = data.readUnsignedByte();
        // 0x10 is the PCR flag in the adaptation field flags byte.
        if ((flags & 0x10) != 16) {
            return -9223372036854775807L;
        }
        // The six bytes hold the 33-bit base, 6 reserved bits and a 9-bit extension; only the
        // base, counted in 90 kHz ticks, is returned.
        byte[] pcrBytes = new byte[6];
        data.readBytes(0, 6, pcrBytes);
        // 33-bit value assembled from the first five bytes
        return (pcrBytes[0] & 0xffL) << 25 | (pcrBytes[1] & 0xffL) << 17 | (pcrBytes[2] & 0xffL) << 9
                | (pcrBytes[3] & 0xffL) << 1 | (pcrBytes[4] & 0xffL) >> 7;
    }

    @NotNull
    public static final PermissionRequestState rememberPermission(@NotNull String permission, Function1 onPermissionResult, Composer composer) {
        composer.startReplaceableGroup(923020361);
        composer.startReplaceableGroup(1424240517);
        Context localContext = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceableGroup(-1903070007);
        Object remembered = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // On first composition the code walks the ContextWrapper chain from the local context to
        // the first Activity. Reaching a context that is not a ContextWrapper before an Activity
        // is found throws IllegalStateException.
        if (remembered == empty) {
            Context appContext = localContext;
            while (true) {
                if (!(appContext instanceof ContextWrapper)) {
                    throw new IllegalStateException("Permissions should be called in the context of an Activity");
                }
                if (appContext instanceof Activity) {
                    remembered = new PermissionRequestState(permission, localContext, (Activity) appContext);
                    composer.updateRememberedValue(remembered);
                    break;
                }
                appContext = ((ContextWrapper) appContext).getBaseContext();
            }
        }
        PermissionRequestState state = (PermissionRequestState) remembered;
        composer.endReplaceableGroup();
        PermissionLifecycle.observe(state, null, composer, 0);
        RequestPermissionContract contract = new RequestPermissionContract();
        composer.startReplaceableGroup(-1903069605);
        // The non-short-circuit OR makes both changed checks run on every composition; the
        // callback is rebuilt when either the state or the lambda instance differs.
        boolean invalid = composer.changed(state) | composer.changedInstance(onPermissionResult);
        Object rememberedCallback = composer.rememberedValue();
        if (invalid || rememberedCallback == empty) {
            rememberedCallback = new MultiTaskFunction(0, state, onPermissionResult);
            composer.updateRememberedValue(rememberedCallback);
        }
        Function1 onResult = (Function1) rememberedCallback;
        composer.endReplaceableGroup();
        ResultLauncher launcher = ActivityResultLaunchers.remember(contract, onResult, composer, 8);
        // The disposable effect is keyed on state and launcher, so it is set up again whenever
        // either one changes.
        EffectHost.disposableEffect(state, launcher, new LauncherEffect(state, launcher), composer);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return state;
    }

    @NotNull
    public static final byte[] serializeUriSet(@NotNull Set set) {
        try {
            if (set.isEmpty()) {
                return new byte[0];
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(stream);
                try {
                    objectOutputStream.writeInt(set.size());
                    // An element that is not a ContentUriTrigger fails with ClassCastException
                    // here, and writeUTF throws UTFDataFormatException for a URI that encodes to
                    // more than 65535 bytes.
                    for (Constraints.ContentUriTrigger contentUriTrigger : (Set<Constraints.ContentUriTrigger>) set) {
                        objectOutputStream.writeUTF(contentUriTrigger.uri.toString());
                        objectOutputStream.writeBoolean(contentUriTrigger.triggerForDescendants);
                    }
                } catch (Throwable th) {
                    CloseableUtils.closeFinally(objectOutputStream, th);
                    throw th;
                }
                // Closing flushes the object stream's buffered data into the byte stream, so
                // toByteArray must come after this or the bytes would be incomplete.
                objectOutputStream.close();
            } catch (Throwable th) {
                CloseableUtils.closeFinally(stream, th);
                throw th;
            }
            stream.close();
            return stream.toByteArray();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 12: {
                List flags = FeatureFlags.registry;
                return Integer.valueOf((int) ServiceProvider3.instance.get().getLongValue());
            }
            default: {
                List flags2 = FeatureFlags.registry;
                return FlagSupplier.instance.get().getFlagValue();
            }
        }
    }

    @Override
    public boolean equivalent(Object old, Object newValue) {
        return false;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1: {
                return "NeverEqualPolicy";
            }
            default: {
                return super.toString();
            }
        }
    }

    @NotNull
    public static final NetworkType toNetworkType(int i) {
        if (i == 0) {
            return NetworkType.NOT_REQUIRED;
        }
        if (i == 1) {
            return NetworkType.CONNECTED;
        }
        if (i == 2) {
            return NetworkType.UNMETERED;
        }
        if (i == 3) {
            return NetworkType.NOT_ROAMING;
        }
        if (i == 4) {
            return NetworkType.METERED;
        }
        if (Build.VERSION.SDK_INT >= 30 && i == 5) {
            return NetworkType.TEMPORARILY_UNMETERED;
        }
        throw new IllegalArgumentException(StringConcat.concat(i, "Could not convert ", " to NetworkType"));
    }

    /**
     * For ordinals 0 to 4 it returns the ordinal, so the codes follow the declaration order of
     * NetworkType. TEMPORARILY_UNMETERED maps to 5 only on API 30 or higher, and any other value
     * throws.
     */
    public static final int networkTypeToInt(@NotNull NetworkType networkType) {
        int ordinal = networkType.ordinal();
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return 1;
        }
        if (ordinal == 2) {
            return 2;
        }
        if (ordinal == 3) {
            return 3;
        }
        if (ordinal == 4) {
            return 4;
        }
        if (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED) {
            return 5;
        }
        throw new IllegalArgumentException("Could not convert " + networkType + " to int");
    }

    @NotNull
    public static final WorkState toWorkState(int i) {
        if (i == 0) {
            return WorkState.ENQUEUED;
        }
        if (i == 1) {
            return WorkState.RUNNING;
        }
        if (i == 2) {
            return WorkState.SUCCEEDED;
        }
        if (i == 3) {
            return WorkState.FAILED;
        }
        if (i == 4) {
            return WorkState.BLOCKED;
        }
        if (i == 5) {
            return WorkState.CANCELLED;
        }
        throw new IllegalArgumentException(StringConcat.concat(i, "Could not convert ", " to State"));
    }

    /**
     * Returns the ordinal for ordinals 0 to 5, which is the declaration order of WorkState; any
     * further constant throws ClosingDealException.
     */
    public static final int workStateToInt(@NotNull WorkState workState) {
        int ordinal = workState.ordinal();
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return 1;
        }
        if (ordinal == 2) {
            return 2;
        }
        if (ordinal == 3) {
            return 3;
        }
        if (ordinal == 4) {
            return 4;
        }
        if (ordinal == 5) {
            return 5;
        }
        throw new ClosingDealException(0);
    }

    @NotNull
    public static final OutOfQuotaPolicy toOutOfQuotaPolicy(int i) {
        if (i == 0) {
            return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        }
        if (i == 1) {
            return OutOfQuotaPolicy.DROP_WORK_REQUEST;
        }
        throw new IllegalArgumentException(StringConcat.concat(i, "Could not convert ", " to OutOfQuotaPolicy"));
    }

    @NotNull
    public static final BackoffPolicy toBackoffPolicy(int i) {
        if (i == 0) {
            return BackoffPolicy.EXPONENTIAL;
        }
        if (i == 1) {
            return BackoffPolicy.LINEAR;
        }
        throw new IllegalArgumentException(StringConcat.concat(i, "Could not convert ", " to BackoffPolicy"));
    }

    @NotNull
    public static final ComposedItemsProvider wrapSuspendable(@NotNull Function2 block, @NotNull Function1 continuation) {
        DestinationLambda lambda = new DestinationLambda(1, block);
        FunctionArity.check(1, continuation);
        return new ComposedItemsProvider(lambda, continuation);
    }

    @NotNull
    public static final LayoutDirection2 nextBoundaryCursor(@NotNull CursorPosition cursorPosition, int offset) {
        CharSequenceHolder textRef = cursorPosition.textHolder;
        int textLength = textRef.input.text.length();
        LineLayout layoutCache = cursorPosition.layout;
        if (textLength != 0) {
            int line = layoutCache.lineOf(offset);
            // The offset != 0 and offset != length guards keep lineOf from being asked about -1 or
            // length + 1.
            if ((offset != 0 && line == layoutCache.lineOf(offset - 1)) || (offset != textRef.input.text.length() && line == layoutCache.lineOf(offset + 1))) {
                return cursorPosition.directionWithinLine(offset);
            }
        }
        return cursorPosition.directionAt(offset);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates; callers write throw sneakyThrow(...) only to satisfy the compiler.
        throw (T) thrown;
    }
}
