/*
 * Gathers unrelated static helpers: argument, state and index checks that throw with formatted
 * messages; arithmetic on two floats packed into one long (x or width in the high 32 bits, y or
 * height in the low 32 bits); window bounds read through reflection with a fallback; building a
 * render-node tree and painter from a vector image description; and a scan of the leading atom
 * headers of a media input to decide whether it can be read. The methods share no mutable state.
 * The only fields are constants, the brand table and two instances.
 */
package com;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.compose.ui.graphics.vector.VectorPainter;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no instance fields, so INSTANCE and EMPTY_INSTANCE behave alike and differ only by
 * identity; everything except getWindowBounds and getActivity is static.
 */
public class CommonUtils implements WindowBoundsProvider {

    public static final int ZERO = 0;

    public static final int NONE;

    public static final int DEFAULT_VALUE = 0;

    public static final int NO_FLAGS = 0;

    @NotNull
    public static final CommonUtils INSTANCE = new CommonUtils();

    @NotNull
    public static final CommonUtils EMPTY_INSTANCE = new CommonUtils();

    @NotNull
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    // Brand codes accepted as compatible file types
    public static final int[] KNOWN_CODES = new int[]{1769172845, 1769172786, 1769172787, 1769172788, 1769172789,
            1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121,
            862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417,
            1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};

    static {
        NONE = 0;
    }

    /**
     * Example: an offset packing (10, 20) and a size packing (30, 40) give left 10, top 20, right
     * 40, bottom 60; a negative size component gives a right or bottom smaller than left or top.
     */
    @NotNull
    public static final FloatRect toRect(long offset, long size) {
        // Offset and size each pack two floats: x/width in the high 32 bits, y/height in the low 32 bits
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        float right = Float.intBitsToFloat((int) (size >> 32)) + left;
        float bottom = Float.intBitsToFloat((int) (size & 0xffffffffL)) + top;
        return new FloatRect(left, top, right, bottom);
    }

    /**
     * Converts a sample count j at sample rate i into nanoseconds, multiplying before dividing so
     * precision is kept: 48000 samples at 44100 Hz give 48000 * 1e9 / 44100 = 1088435374 ns, with
     * the remainder dropped. The product must fit in a long, so j must stay below about 9.2e9.
     */
    public static long sampleCountToNanos(int i, long j) {
        Checks.checkArgument("sampleRate must be greater than 0.", ((long) i) > 0);
        return (j * TimeUnit.SECONDS.toNanos(1L)) / i;
    }

    /**
     * Reads the hidden windowConfiguration field of the activity's current Configuration by
     * reflection, calls its getBounds and returns a new Rect copied from the result. When the
     * field or method is absent or inaccessible, or getBounds itself throws, the bounds come from
     * FallbackWindowBounds instead.
     */
    @Override
    @NotNull
    public Rect getWindowBounds(@NotNull Activity activity) {
        try {
            Configuration configuration = activity.getResources().getConfiguration();
            try {
                Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(configuration);
                Method declaredMethod = obj.getClass().getDeclaredMethod("getBounds", new Class[0]);
                return new Rect((Rect) declaredMethod.invoke(obj, new Object[0]));
            } catch (Exception e) {
                // Only these four reflection failure types fall back; any other exception, such as
                // a ClassCastException or NullPointerException from an unexpected result, is
                // passed on unchanged.
                if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                    throw e;
                }
                return FallbackWindowBounds.INSTANCE.computeBounds(activity);
            }
        } catch (Throwable th) {
            // rethrow lets any Throwable, checked or not, leave this method without being wrapped
            // or declared.
            throw rethrow(th);
        }
    }

    @NonNull
    public Activity getActivity() {
        throw null;
    }

    /**
     * Requires 0 <= i < i2 (index, size). Example: index 5 with size 3 throws
     * IndexOutOfBoundsException "index (5) must be less than size (3)". A negative size with a
     * non-negative index throws IllegalArgumentException instead.
     */
    public static void checkElementIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            String message;
            if (i < 0) {
                message = LenientFormatter.format("%s (%s) must not be negative", "index", i);
            } else if (i2 < 0) {
                throw new IllegalArgumentException(StringConcat.concat(i2, "negative size: "));
            } else {
                message = LenientFormatter.format("%s (%s) must be less than size (%s)", "index", i, i2);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Builds the message for an index that the caller has already found out of range, without
     * checking it again. A negative index is reported first. Next, a negative size throws
     * IllegalArgumentException. Otherwise the index is reported as greater than the size.
     */
    public static String checkPositionIndex(String str, int i, int i2) {
        if (i < 0) {
            return LenientFormatter.format("%s (%s) must not be negative", str, i);
        }
        if (i2 < 0) {
            throw new IllegalArgumentException(StringConcat.concat(i2, "negative size: "));
        }
        return LenientFormatter.format("%s (%s) must not be greater than size (%s)", str, i, i2);
    }

    /**
     * Unlike checkElementIndex, the index may equal the size: index 3 with size 3 passes, index 4
     * throws.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(checkPositionIndex("index", i, i2));
        }
    }

    public CommonUtils() {
    }

    /**
     * Requires 0 <= start (i) <= end (i2) <= size (i3). The start is blamed first when it lies
     * outside 0..size, then the end. Only when both lie inside is the order itself reported.
     * Example: start 2, end 1, size 5 gives "end index (1) must not be less than start index (2)".
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            String message;
            if (i < 0 || i > i3) {
                message = checkPositionIndex("start index", i, i3);
            } else if (i2 < 0 || i2 > i3) {
                message = checkPositionIndex("end index", i2, i3);
            } else {
                message = LenientFormatter.format("end index (%s) must not be less than start index (%s)",
                        Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * The formatting overloads of checkArgument and checkState call LenientFormatter and box
     * primitives only when the condition is false, so the success path builds no message.
     */
    public static void checkArgument(Object obj, String template, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(LenientFormatter.format(template, obj));
        }
    }

    public static void checkArgument(String template, int value, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(LenientFormatter.format(template, Integer.valueOf(value)));
        }
    }

    public static void checkArgument(String template, long value, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(LenientFormatter.format(template, Long.valueOf(value)));
        }
    }

    public static void checkArgument(String message, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Same pattern as checkArgument, but a false condition throws IllegalStateException.
     */
    public static void checkState(Object obj, String template, boolean z) {
        if (!z) {
            throw new IllegalStateException(LenientFormatter.format(template, obj));
        }
    }

    /**
     * String.valueOf turns a null message into the text "null".
     */
    public static void checkState(String message, boolean z) {
        if (!z) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    /**
     * Copies the children of vectorGroup into groupNode, depth first. Each path becomes a
     * TrimmedPath, and each nested group becomes a VectorGroupNode that recursion fills before it
     * is inserted. Each child is inserted at its own index in the source list, so order is kept;
     * children of any other kind are skipped.
     */
    @NotNull
    public static final void populateGroup(@NotNull VectorGroupNode groupNode, @NotNull VectorGroup vectorGroup) {
        int size = vectorGroup.children.size();
        for (int i = 0; i < size; i++) {
            VectorNode child = vectorGroup.children.get(i);
            if (child instanceof VectorPathNode) {
                TrimmedPath trimmedPath = new TrimmedPath();
                VectorPathNode vectorPathNode = (VectorPathNode) child;
                trimmedPath.pathData = vectorPathNode.pathData;
                // Each property copy is followed by invalidate. Path data sets pathDirty; stroke
                // width, cap, join and miter set strokeDirty; the three trim values set trimDirty.
                // Fill type, fill, fill alpha, stroke and stroke alpha set none of these flags.
                trimmedPath.pathDirty = true;
                trimmedPath.invalidate();
                int fillType = vectorPathNode.fillType;
                (trimmedPath.path).setFillType(fillType);
                trimmedPath.invalidate();
                trimmedPath.invalidate();
                trimmedPath.fill = vectorPathNode.fill;
                trimmedPath.invalidate();
                trimmedPath.fillAlpha = vectorPathNode.fillAlpha;
                trimmedPath.invalidate();
                trimmedPath.stroke = vectorPathNode.stroke;
                trimmedPath.invalidate();
                trimmedPath.strokeAlpha = vectorPathNode.strokeAlpha;
                trimmedPath.invalidate();
                trimmedPath.strokeWidth = vectorPathNode.strokeWidth;
                trimmedPath.strokeDirty = true;
                trimmedPath.invalidate();
                trimmedPath.strokeCap = vectorPathNode.strokeCap;
                trimmedPath.strokeDirty = true;
                trimmedPath.invalidate();
                trimmedPath.strokeJoin = vectorPathNode.strokeJoin;
                trimmedPath.strokeDirty = true;
                trimmedPath.invalidate();
                trimmedPath.strokeMiter = vectorPathNode.strokeMiter;
                trimmedPath.strokeDirty = true;
                trimmedPath.invalidate();
                trimmedPath.trimStart = vectorPathNode.trimStart;
                trimmedPath.trimDirty = true;
                trimmedPath.invalidate();
                trimmedPath.trimEnd = vectorPathNode.trimEnd;
                trimmedPath.trimDirty = true;
                trimmedPath.invalidate();
                trimmedPath.trimOffset = vectorPathNode.trimOffset;
                trimmedPath.trimDirty = true;
                trimmedPath.invalidate();
                groupNode.insertAt(i, trimmedPath);
            } else if (child instanceof VectorGroup) {
                VectorGroupNode childNode = new VectorGroupNode();
                VectorGroup childGroup = (VectorGroup) child;
                childNode.name = childGroup.name;
                childNode.invalidate();
                childNode.rotation = childGroup.rotation;
                // Each transform property (rotation, scale, translation, pivot) sets matrixDirty,
                // and clipPathData sets clipPathDirty; copying the name only invalidates.
                childNode.matrixDirty = true;
                childNode.invalidate();
                childNode.scaleX = childGroup.scaleX;
                childNode.matrixDirty = true;
                childNode.invalidate();
                childNode.scaleY = childGroup.scaleY;
                childNode.matrixDirty = true;
                childNode.invalidate();
                childNode.translationX = childGroup.translationX;
                childNode.matrixDirty = true;
                childNode.invalidate();
                childNode.translationY = childGroup.translationY;
                childNode.matrixDirty = true;
                childNode.invalidate();
                childNode.pivotX = childGroup.pivotX;
                childNode.matrixDirty = true;
                childNode.invalidate();
                childNode.pivotY = childGroup.pivotY;
                childNode.matrixDirty = true;
                childNode.invalidate();
                childNode.clipPathData = childGroup.clipPathData;
                childNode.clipPathDirty = true;
                childNode.invalidate();
                // The child subtree is built completely before the child is attached, so the
                // parent never holds a half-filled group.
                populateGroup(childNode, childGroup);
                groupNode.insertAt(i, childNode);
            }
        }
    }

    /**
     * The cast to T is erased at run time, so the throwable is thrown as it is while the compiler
     * treats it as unchecked. The RuntimeException return type only lets callers write throw
     * rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thThrow) throws T {
        throw (T) thThrow;
    }

    /**
     * Decides by the ordinal of the layer kind. Ordinal 0 never allows an inexact size and ordinal
     * 1 always does. Ordinal 2 allows one when the size resolver measures the same non-null view
     * the target shows, or when it is a DisplaySizeResolver. Any other ordinal throws
     * IllegalState. Reordering the LayerKind constants changes these results.
     */
    public static final boolean allowInexactSize(@NotNull LayerDescriptor layerDescriptor) {
        LayerKind layerKind = layerDescriptor.kind;
        SizeResolver sizeResolver = layerDescriptor.sizeResolver;
        RequestTarget target = layerDescriptor.target;
        int ordinal = layerKind.ordinal();
        if (ordinal == 0) {
            return false;
        }
        if (ordinal == 1) {
            return true;
        }
        if (ordinal != 2) {
            throw new IllegalState(0);
        }
        if (target instanceof ViewContent) {
            ViewContent viewContent2 = (ViewContent) target;
            if (viewContent2.getView() != null && (sizeResolver instanceof ViewSizeResolver) && ((ViewSizeResolver) sizeResolver).getView() == viewContent2.getView()) {
                return true;
            }
        }
        // getClass here only makes a null defaults fail with NullPointerException; its result is
        // unused.
        layerDescriptor.defaults.getClass();
        return sizeResolver instanceof DisplaySizeResolver;
    }

    /**
     * Accepts a brand code when its top three bytes match the fixed prefix, when it equals the one
     * code allowed only when z is true, or when it appears in KNOWN_CODES.
     */
    public static boolean isCompatibleBrand(int i, boolean z) {
        // Any brand sharing this three-byte prefix is accepted
        if (i >>> 8 == 3368816) {
            return true;
        }
        if (i == 1751476579 && z) {
            return true;
        }
        // The bound 29 is the current length of KNOWN_CODES, so adding or removing codes means
        // changing it too.
        for (int i2 = 0; i2 < 29; i2++) {
            if (KNOWN_CODES[i2] == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Guesses whether a buffer holds text by decoding at most 16 code points from its first 64
     * bytes, read from a new buffer that copyTo fills rather than from buffer2 itself. Any ISO
     * control character that is not whitespace, such as NUL, means not text, while tab and newline
     * pass. An empty buffer counts as text.
     */
    public static final boolean isPlaintext(@NotNull Buffer2 buffer2) {
        try {
            Buffer2 prefix = new Buffer2();
            long j = buffer2.size;
            buffer2.copyTo(prefix, 0L, j <= 64 ? j : 64L);
            for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
                int codePoint = prefix.readCodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException unused) {
            return false;
        }
    }

    /**
     * Builds a VectorPainter from vectorSpec. A new one is made only when changed is true or
     * nothing has been remembered yet; otherwise the remembered object is returned. The key packs
     * cacheKey and the current density into one long, and the node tree comes from populateGroup.
     */
    @NotNull
    public static final VectorPainter rememberVectorPainter(@NotNull VectorSpec vectorSpec, androidx.compose.runtime.a aVar) {
        DensityScope densityScope = (DensityScope) aVar.F(CompositionLocals.localDensity);
        float cacheKey = vectorSpec.cacheKey;
        float density = densityScope.getDensity();
        // Remember key: spec key in the high 32 bits, density in the low 32 bits
        boolean changed = aVar.e((Float.floatToRawIntBits(density) & 0xffffffffL) | ((long) Float.floatToRawIntBits(cacheKey) << 32));
        Object remembered = aVar.x();
        if (changed || remembered == androidx.compose.runtime.a.a_2.a) {
            VectorGroupNode root = new VectorGroupNode();
            populateGroup(root, vectorSpec.root);
            // Example: if the default width converts to 48 px and the default height to 32 px, a
            // NaN viewportWidth becomes 48 and a NaN viewportHeight becomes 32. A viewport value
            // that is not NaN is kept as given and is not converted.
            float widthPx = densityScope.toPx(vectorSpec.defaultWidth);
            float heightPx = densityScope.toPx(vectorSpec.defaultHeight);
            long defaultSize = ((long) Float.floatToRawIntBits(widthPx) << 32) | (Float.floatToRawIntBits(heightPx) & 0xffffffffL);
            float viewportWidth = vectorSpec.viewportWidth;
            float viewportHeight = vectorSpec.viewportHeight;
            // Missing viewport dimensions fall back to the default size
            float width = Float.isNaN(viewportWidth) ? Float.intBitsToFloat((int) (defaultSize >> 32)) : viewportWidth;
            float height = Float.isNaN(viewportHeight) ? Float.intBitsToFloat((int) (defaultSize & 0xffffffffL)) : viewportHeight;
            long viewportSize = ((long) Float.floatToRawIntBits(width) << 32) | (0xffffffffL & Float.floatToRawIntBits(height));
            VectorPainter vectorPainter = new VectorPainter(root);
            String str = vectorSpec.name;
            long j = vectorSpec.tintColor;
            // A tintColor of exactly 16 means no tint and yields a null color filter; any other
            // value builds a TintFilter with the spec's blend mode.
            TintFilter tintFilter = j != 16L ? new TintFilter(vectorSpec.tintBlendMode, j) : null;
            boolean z = vectorSpec.autoMirror;
            PackedSize packedSize = new PackedSize(defaultSize);
            ((StateHolder4) vectorPainter.f).setValue(packedSize);
            Boolean boolValueOf = z;
            ((StateHolder4) vectorPainter.g).setValue(boolValueOf);
            VectorRenderer renderer = vectorPainter.h;
            ((StateHolder4) renderer.colorFilter).setValue(tintFilter);
            MutableStateHolder mutableStateHolder2 = renderer.viewportSize;
            PackedSize packedSize2 = new PackedSize(viewportSize);
            ((StateHolder4) mutableStateHolder2).setValue(packedSize2);
            renderer.name = str;
            aVar.q(vectorPainter);
            remembered = vectorPainter;
        }
        return (VectorPainter) remembered;
    }

    /**
     * Integer division drops a partial frame: 4099 bytes at 4 bytes per frame give 1024 frames.
     */
    public static long framesFromBytes(int bytesPerFrame, long byteCount) {
        Checks.checkArgument("bytesPerFrame must be greater than 0.", ((long) bytesPerFrame) > 0);
        return byteCount / bytesPerFrame;
    }

    /**
     * Walks the atom headers at the start of input using peek calls, within a search window of
     * 4096 bytes, or of the input length when that is known and smaller. Returns null when a
     * file-type brand or marker atom was found and the fragmented state matches isVideoHeader.
     * Otherwise it returns an object naming the reason: bad atom size, unsupported brands, no file
     * type, or fragmentation mismatch.
     */
    public static MotionBlurProperties parseMp4Tracks(ExtractorInput input, boolean isVideoHeader, boolean isAudioHeader) throws IOException {
        long inputLength = input.getLength();
        int lengthSign = inputLength < -1L ? -1 : inputLength == -1L ? 0 : 1;
        // A length of -1 means unknown, and the window is then 4096 bytes; a known 1000-byte input
        // gives a window of 1000.
        int bytesToSearch = (int) (lengthSign != 0 && inputLength <= 4096L ? inputLength : 4096L);
        BitBuffer bitBuffer = new BitBuffer(64);
        int bytesSearched = 0;
        int foundGoodFileType = 0;
        boolean isFragmented;
        while (true) {
            if (bytesSearched < bytesToSearch) {
                bitBuffer.reset(8);
                if (input.peekFully(bitBuffer.data, 0, 8, true)) {
                    long atomSize = bitBuffer.readUnsignedInt();
                    int atomType = bitBuffer.readInt();
                    int headerSize;
                    if (atomSize == 1L) {
                        // A 64-bit size follows the atom type
                        input.peekInto(8, 8, bitBuffer.data);
                        headerSize = 16;
                        bitBuffer.setPosition(8);
                        atomSize = bitBuffer.readUnsignedLongToLong();
                    } else {
                        if (atomSize == 0L) {
                            // Size zero means the atom extends to the end of the input
                            long endLength = input.getLength();
                            if (endLength != -1L) {
                                atomSize = endLength - input.getPeekPosition() + 8;
                            }
                        }
                        headerSize = 8;
                    }
                    // An atom smaller than its own header cannot be valid, so the walk stops with
                    // InvalidAtomResult(6). This also rejects a size-0 atom when the input length
                    // is unknown, because its size stays 0.
                    long headerLength = headerSize;
                    if (atomSize < headerLength) {
                        return new InvalidAtomResult(6);
                    }
                    bytesSearched += headerSize;
                    // This container atom type is not skipped. Its size widens the window (capped
                    // at a known input length), and the loop goes on with the header of its first
                    // child.
                    if (atomType == 1836019574) {
                        bytesToSearch += (int) atomSize;
                        if (lengthSign != 0 && bytesToSearch > inputLength) {
                            bytesToSearch = (int) inputLength;
                        }
                        continue;
                    }
                    // The two atom types excluded here end the walk at once with isFragmented
                    // true.
                    if (atomType != 1836019558 && atomType != 1836475768) {
                        if (atomType == 1835295092) {
                            foundGoodFileType = 1;
                        }
                        // An atom that reaches past the window ends the walk as unfragmented,
                        // without its body being read.
                        if (bytesSearched + atomSize - headerLength >= bytesToSearch) {
                            isFragmented = false;
                            break;
                        }
                        int atomDataSize = (int) (atomSize - headerLength);
                        bytesSearched += atomDataSize;
                        // For this atom the body is read. The first int is tested as a brand, the
                        // next four bytes are skipped, and each remaining 4-byte entry is tested
                        // until one is compatible. Example: a 16-byte body yields (16 - 8) / 4 = 2
                        // further brands.
                        if (atomType == 1718909296) {
                            if (atomDataSize < 8) {
                                return new InvalidAtomResult(6);
                            }
                            bitBuffer.reset(atomDataSize);
                            input.peekInto(0, atomDataSize, bitBuffer.data);
                            if (isCompatibleBrand(bitBuffer.readInt(), isAudioHeader)) {
                                foundGoodFileType = 1;
                            }
                            bitBuffer.skipBytes(4);
                            int brandCount = bitBuffer.bytesLeft() / 4;
                            int[] iArr;
                            if (foundGoodFileType == 0 && brandCount > 0) {
                                iArr = new int[brandCount];
                                for (int i4 = 0; i4 < brandCount; i4++) {
                                    if (isCompatibleBrand(iArr[i4] = bitBuffer.readInt(), isAudioHeader)) {
                                        foundGoodFileType = 1;
                                        break;
                                    }
                                }
                            } else {
                                iArr = null;
                            }
                            // When no compatible brand has been found, the walk ends with
                            // UnsupportedBrandResult(17).
                            if (foundGoodFileType == 0) {
                                UnsupportedBrandResult result = new UnsupportedBrandResult(17);
                                if (iArr != null) {
                                    ImmutableIntArray empty = ImmutableIntArray.EMPTY;
                                    if (iArr.length == 0) {
                                        return result;
                                    }
                                    new ImmutableIntArray(Arrays.copyOf(iArr, iArr.length));
                                    return result;
                                }
                                ImmutableIntArray empty = ImmutableIntArray.EMPTY;
                                return result;
                            }
                        } else if (atomDataSize != 0) {
                            input.advancePeekPosition(atomDataSize);
                        }
                        continue;
                    }
                    isFragmented = true;
                    break;
                }
            }
            // Reached when the window is used up, or when peekFully reports end of input before a
            // full 8-byte header.
            isFragmented = false;
            break;
        }
        if (foundGoodFileType == 0) {
            return NoFileTypeResult.INSTANCE;
        }
        // Example: isVideoHeader true with no fragmenting atom seen gives
        // FragmentationMismatch.UNFRAGMENTED.
        if (isVideoHeader != isFragmented) {
            return isFragmented ? FragmentationMismatch.FRAGMENTED : FragmentationMismatch.UNFRAGMENTED;
        }
        return null;
    }

    /**
     * Multiplies two packed float pairs component by component and repacks the result: (2, 3)
     * times (4, 5) gives (8, 15).
     */
    public static final long multiplyVectors(long j, long j2) {
        float x = Float.intBitsToFloat((int) (j2 >> 32)) * Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j2 & 0xffffffffL)) * Float.intBitsToFloat((int) (j & 0xffffffffL));
        return ((Float.floatToRawIntBits(x) & 0xffffffffL) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
