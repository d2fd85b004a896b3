/*
 * Mixed utility class. Its static helpers pack float bits into a long, binary-search sorted longs,
 * clean up numeric text fields, locate a metadata table inside a font buffer, copy between a 3x3
 * Matrix and a 16-value array, send on a channel and join strings with '+'. Its instances
 * implement several one-method interfaces, and only resolve changes with kind. The other interface
 * methods behave the same for every instance.
 */
package com;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ResourceUtils implements TaskContinuation, ValueSupplier, DexInstaller, SetFactory {
    public static final int ZERO = 0;
    public static final int ZERO_2 = 0;
    public static final int ZERO_3 = 0;
    public static final int ZERO_4;
    public static final int ZERO_5 = 0;
    public static final int NINE;
    public static final int SIX;
    public static final int TEN;
    public static final int FIVE;
    public static final int FIFTEEN;
    public static final String[] LANGUAGES;
    @NotNull
    public static final ResourceUtils VARIANT_THREE;
    public static final ResourceUtils VARIANT_FIVE;
    @NotNull
    public static final MarkerSymbol NULL;
    @NotNull
    public static final MarkerSymbol UNINITIALIZED;
    @NotNull
    public static final MarkerSymbol DONE;
    /**
     * Chooses the branch taken by resolve; VARIANT_THREE and VARIANT_FIVE use 3 and 5, which fall
     * to its default branch.
     */
    public final int kind;

    static {
        ZERO_4 = 0;
        NINE = 9;
        SIX = 6;
        TEN = 10;
        FIVE = 5;
        FIFTEEN = 15;
        LANGUAGES = new String[]{"en", "in"};
        VARIANT_THREE = new ResourceUtils(3);
        VARIANT_FIVE = new ResourceUtils(5);
        NULL = new MarkerSymbol("NULL");
        UNINITIALIZED = new MarkerSymbol("UNINITIALIZED");
        DONE = new MarkerSymbol("DONE");
    }

    public ResourceUtils(int i) {
        this.kind = i;
    }

    public static long floatToSortableLong(float f) {
        // The same raw bits fill both halves; masking the low half stops sign extension, so -1.0f
        // (bits 0xBF800000) becomes 0xBF800000BF800000, not a value whose high half is all ones.
        return (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f) & 0xffffffffL;
    }

    /**
     * Needs jArr sorted ascending. It returns the index of a match, or -(insertion point + 1) when
     * there is none: for [10, 20, 30] and 25 the search ends with low 2 and returns -3, and an
     * empty array returns -1.
     */
    public static final int binarySearchLong(@NotNull long[] jArr, long j) {
        int high = jArr.length - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint right even if low + high overflows int.
            int mid = low + high >>> 1;
            long value = jArr[mid];
            if (j > value) {
                low = mid + 1;
                continue;
            }
            if (j >= value) {
                return mid;
            }
            high = mid - 1;
        }
        low++;
        return -low;
    }

    @NonNull
    public static ErrorBodyReader openConnection2() throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(null).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new ErrorBodyReader(httpURLConnection);
    }

    @NotNull
    public static DataStore normalizeNumber(@NotNull DataStore ez) {
        String text = ez.content.text;
        String stripped = new Regex("^0+(?!$)").a.matcher(text).replaceFirst("");
        long selection = ez.selection;
        int empty = TextRangeConstants.empty;
        int start = (int) (selection >> 32);
        int end = (int) (selection & 0xffffffffL);
        // After stripping, the text can only be empty when the input itself was empty; it then
        // becomes "0".
        if (stripped.length() == 0) {
            stripped = "0";
        }
        return DataStore.copy(ez, stripped, RangePacker.pack(kotlin.ranges.f.c(start, 0, stripped.length()), kotlin.ranges.f.c(end, 0, stripped.length())), 4);
    }

    /**
     * When StringsKt.G holds for the text, function1 gets a fresh store holding "0". Otherwise the
     * ^\d+$ pattern is tested through regex.d, and on a pass the text is normalized as it is. On a
     * fail, every non-digit is removed and the rest is tested again, and if that second test also
     * fails, function1 is never called.
     */
    public static void parseNormalized(@NotNull DataStore ez, @NotNull Function1 function1) {
        DateBound content = ez.content;
        if (StringsKt.G(content.text)) {
            function1.invoke(new DataStore(4, RangePacker.pack(1, 1), "0"));
            return;
        }
        Regex regex = new Regex("^\\d+$");
        if (regex.d(content.text)) {
            function1.invoke(normalizeNumber(ez));
            return;
        }
        String text = content.text;
        // Removes every non-digit, so "a1b2" becomes "12" and "abc" becomes "".
        String digits = new Regex("[^\\d]").replace(text, "");
        if (regex.d(digits)) {
            // The packed selection is set to 0L, which normalizeNumber unpacks as start 0 and end
            // 0.
            function1.invoke(normalizeNumber(DataStore.copy(ez, digits, 0L, 6)));
        }
    }

    public static androidx.compose.ui.d pointerHoverIcon(androidx.compose.ui.d modifier, PointerIconRef icon) {
        return modifier.l(new PointerHoverIconModifierElement(icon));
    }

    /**
     * Reads a header with a table count at offset 4 and then 16-byte table records, looking for
     * the "meta" table. Inside that table it looks for an "Emji" or "emji" data entry and returns
     * a MetadataTable positioned at that entry's root. It throws IOException when either search
     * fails or when there are more than 100 tables.
     */
    public static MetadataTable readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        // Working on a duplicate keeps the caller's buffer position untouched by the moves and the
        // byte-order switch below.
        ByteBuffer byteBufferDuplicate = mappedByteBuffer.duplicate();
        byteBufferDuplicate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + 4);
        int tableCount = byteBufferDuplicate.getShort() & 0xffff;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + 6);
        int entryIndex = 0;
        int tableIndex = 0;
        long metaOffset;
        while (true) {
            if (tableIndex >= tableCount) {
                // -1 marks that no record carried the wanted tag.
                metaOffset = -1L;
                break;
            }
            int tag = byteBufferDuplicate.getInt();
            ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + 4);
            // Each record is a 4-byte tag, 4 skipped bytes, a 4-byte unsigned offset and 4 more
            // skipped bytes.
            metaOffset = byteBufferDuplicate.getInt() & 0xffffffffL;
            ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + 4);
            // "meta" table tag
            if (1835365473 == tag) {
                break;
            }
            tableIndex++;
        }
        if (metaOffset != -1L) {
            // The table offset counts from the start of the buffer, so the distance from the
            // current position is skipped.
            int skip = (int) (metaOffset - byteBufferDuplicate.position());
            ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + skip);
            ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + 12);
            // The 12 skipped bytes come before this unsigned count of 12-byte entries, each made
            // of a tag, an offset and a skipped length.
            long entryCount = byteBufferDuplicate.getInt() & 0xffffffffL;
            while (entryIndex < entryCount) {
                int tag = byteBufferDuplicate.getInt();
                long dataOffset = byteBufferDuplicate.getInt() & 0xffffffffL;
                byteBufferDuplicate.getInt();
                // "Emji" or "emji" entry tag
                if (1164798569 != tag && 1701669481 != tag) {
                    entryIndex++;
                    continue;
                }
                ((Buffer) byteBufferDuplicate).position((int) (dataOffset + metaOffset));
                MetadataTable meta = new MetadataTable();
                // The entry data is read little-endian. The root position is the current position
                // plus the int stored there. The vtable start is the root minus the int at the
                // root, and the vtable size is the short at that start.
                byteBufferDuplicate.order(ByteOrder.LITTLE_ENDIAN);
                int rootOffset = byteBufferDuplicate.getInt(byteBufferDuplicate.position());
                int rootPosition = byteBufferDuplicate.position() + rootOffset;
                meta.buffer = byteBufferDuplicate;
                meta.position = rootPosition;
                int vtableStart = meta.vtableStart = rootPosition - byteBufferDuplicate.getInt(rootPosition);
                meta.vtableSize = meta.buffer.getShort(vtableStart);
                return meta;
            }
        }
        // Reached when there is no meta table or no matching entry in it.
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Reads a 16-value column-major 4x4 array and loads its 2D part into matrix. Indices 0, 4 and
     * 12 form the first row, 1, 5 and 13 the second, and 3, 7 and 15 the third. fArr must hold at
     * least 16 values.
     */
    public static final void toColumnMajor(@NotNull Matrix matrix, @NotNull float[] fArr) {
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[2];
        float f4 = fArr[3];
        float f5 = fArr[4];
        float f6 = fArr[5];
        float f7 = fArr[6];
        float f8 = fArr[7];
        float f9 = fArr[8];
        float f10 = fArr[12];
        float f11 = fArr[13];
        float f12 = fArr[15];
        fArr[0] = f;
        fArr[1] = f5;
        fArr[2] = f10;
        fArr[3] = f2;
        fArr[4] = f6;
        fArr[5] = f11;
        fArr[6] = f4;
        fArr[7] = f8;
        fArr[8] = f12;
        matrix.setValues(fArr);
        // The first nine entries are restored after setValues, so fArr leaves with the same
        // contents it came in with.
        fArr[0] = f;
        fArr[1] = f2;
        fArr[2] = f3;
        fArr[3] = f4;
        fArr[4] = f5;
        fArr[5] = f6;
        fArr[6] = f7;
        fArr[7] = f8;
        fArr[8] = f9;
    }

    /**
     * Fills all 16 values of fArr from the 3x3 matrix as a column-major 4x4, with identity values
     * in the third row and column. Matrix values 0, 1 and 2 land at indices 0, 4 and 12, which are
     * the slots toColumnMajor reads back.
     */
    public static final void fromColumnMajor(@NotNull Matrix matrix, @NotNull float[] fArr) {
        matrix.getValues(fArr);
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[2];
        float f4 = fArr[3];
        float f5 = fArr[4];
        float f6 = fArr[5];
        float f7 = fArr[6];
        float f8 = fArr[7];
        float f9 = fArr[8];
        fArr[0] = f;
        fArr[1] = f4;
        fArr[2] = 0.0f;
        fArr[3] = f7;
        fArr[4] = f2;
        fArr[5] = f5;
        fArr[6] = 0.0f;
        fArr[7] = f8;
        fArr[8] = 0.0f;
        fArr[9] = 0.0f;
        fArr[10] = 1.0f;
        fArr[11] = 0.0f;
        fArr[12] = f3;
        fArr[13] = f6;
        fArr[14] = 0.0f;
        fArr[15] = f9;
    }

    @NotNull
    public static final Pair pairOf(Object first, Object second) {
        return new Pair<>(first, second);
    }

    @NotNull
    public static final void collectSuspending(@NotNull SendChannelRef channel, Object element) {
        try {
            Object result = channel.trySend(element);
            // Any result other than ChannelResult.Failed counts as delivered, and the method
            // returns at once.
            if (!(result instanceof ChannelResult.Failed)) {
                Unit unit = (Unit) result;
                Unit done = Unit.INSTANCE;
                return;
            }
            // the non-blocking attempt failed, so send while blocking the caller
            ChannelSendTask channelSendTask = new ChannelSendTask(channel, element, null);
            Object holder = ((ChannelResult) BlockingRunner.run(kotlin.coroutines.e.a, channelSendTask)).holder;
        } catch (Throwable undeclared$) {
            // Any Throwable, checked ones included, leaves unchanged and unwrapped through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    public static final void appendSeparator(String str, StringBuilder sb) {
        // A '+' goes in only when the builder already has content, so appending "a" and then "b"
        // to an empty builder gives "a+b".
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(str);
    }

    /**
     * Kinds 26, 27 and 28 each read their own flag source, and every other kind, 3 and 5 included,
     * returns the threshold from ConfigFlags.SUPPLIER.
     */
    @Override
    public Object resolve() {
        switch (this.kind) {
            case 26:
                {
                    List flags = FeatureFlags.registered;
                    return ((MeasurementFlags) MeasurementFlagSource.INSTANCE.supplier.value).enabled();
                }
            case 27:
                return ((ServiceFlags) ServiceFlagSource.INSTANCE.supplier.value).value();
            case 28:
                {
                    List flags = FeatureFlags.registered;
                    return (int) ConfigFlags.SUPPLIER.get().limit();
                }
            default:
                {
                    List flags = FeatureFlags.registered;
                    return (int) ConfigFlags.SUPPLIER.get().threshold();
                }
        }
    }

    @Override
    @NonNull
    public Task continueWithTask(Object obj) throws Exception {
        Void unused = (Void) obj;
        return TaskResults.forResult(Boolean.TRUE);
    }

    @Override
    public Object createSet() {
        return new LinkedHashSet<>();
    }

    @Override
    public boolean installZip(ClassLoader classLoader, File file, File file2, boolean z) {
        // Passes the arguments through to DexPathInstaller.install with the label "zip" and
        // freshly made helper objects.
        return DexPathInstaller.install(classLoader, file, file2, z, new ZipEntryFilter(23), "zip", new ZipElementMaker(21));
    }

    @Override
    public void installSet(ClassLoader classLoader, HashSet hashSet) {
        // Hands the class loader and set to ClassLoaderPatcher.patch together with a new
        // PathListAdder.
        ClassLoaderPatcher.patch(classLoader, hashSet, new PathListAdder(19));
    }

    /**
     * The unchecked cast to T lets a checked exception leave without being declared; the
     * RuntimeException return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
