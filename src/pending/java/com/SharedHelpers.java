/*
 * Gathers unrelated static helpers: building an Android ExtractedText from a text-and-selection
 * snapshot, computing bounds from coordinate objects, remembering saveable values during
 * composition, testing a 16-float array for identity, reading big-endian bytes, yielding a
 * coroutine and testing UTF-8 lead bytes. getTransformedBounds depends on findLastNode, and
 * rememberSavedOf and rememberSavedSimple both delegate to rememberSavedInternal. Instances carry
 * only an int type that picks the branch of a(); the static initializer builds DEFAULT_INSTANCE
 * with type 2.
 */
package com;

import android.view.inputmethod.ExtractedText;


import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public class SharedHelpers implements BW1, Sy3 {
    public static final int DEFAULT_FLAGS = 0;
    public static SharedHelpers sharedInstance;
    @NotNull
    public static final int[] ATTRS_VECTOR_DRAWABLE;
    @NotNull
    public static final int[] ATTRS_GROUP;
    @NotNull
    public static final int[] ATTRS_PATH;
    @NotNull
    public static final int[] ATTRS_PATH_SIMPLE;
    @NotNull
    public static final SharedHelpers DEFAULT_INSTANCE;
    @NotNull
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    /**
     * Selects the branch of a(): 15 takes the SI3 path, and any other value, such as
     * DEFAULT_INSTANCE's 2, takes the mI3 path.
     */
    public final int type;

    static {
        ATTRS_VECTOR_DRAWABLE = new int[]{android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
        ATTRS_GROUP = new int[]{android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
        ATTRS_PATH = new int[]{android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};
        ATTRS_PATH_SIMPLE = new int[]{android.R.attr.name, android.R.attr.pathData};
        DEFAULT_INSTANCE = new SharedHelpers(2);
        EMPTY_STACK_TRACE = new StackTraceElement[0];
    }

    public SharedHelpers(final int type) {
        this.type = type;
    }

    /**
     * Always reports the whole text: startOffset 0, partialEndOffset at the text length and
     * partialStartOffset -1, which ExtractedText reads as a full-text report, so "ab\ncd" gives
     * partialEndOffset 5. Selection bounds are unpacked from ez2.b through p03.
     */
    public static final ExtractedText toExtractedText(final EZ2 ez2) {
        final ExtractedText extractedText = new ExtractedText();
        extractedText.text = ez2.a.b;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = ez2.a.b.length();
        extractedText.partialStartOffset = -1;
        final long selection = ez2.b;
        extractedText.selectionStart = p03.f(selection);
        extractedText.selectionEnd = p03.e(selection);
        extractedText.flags = !StringsKt.A(ez2.a.b, '\n') ? 1 : 0;
        return extractedText;
    }

    /**
     * An empty array returns Qz0.a at once without using the continuation; otherwise a new Sv over
     * the array receives it.
     */
    public static final Object combineAll(@NotNull final Tm0[] array, @NotNull final T70 continuation) {
        if (array.length == 0) {
            return Qz0.a;
        }
        return new Sv<Object>(array).a(continuation);
    }

    /**
     * A parent's F(coordinates, true) result is returned when there is one. A root spans from the
     * origin to the upper and lower 32-bit halves of a(), so a() = (300L << 32) | 200 yields
     * Yr2(0, 0, 300, 200).
     */
    @NotNull
    public static final Yr2 boundsInRoot(@NotNull final Wv1 coordinates) {
        final Wv1 parent = coordinates.c0();
        if (parent != null) {
            return parent.F(coordinates, true);
        }
        return new Yr2(0.0f, 0.0f, (int) (coordinates.a() >> 32), (int) (coordinates.a() & 0xFFFFFFFFL));
    }

    /**
     * Clamps the F(coordinates, true) box from findLastNode's node into that node's extent, with n
     * and n2 the upper and lower halves of a(), then maps the four clamped corners through M and
     * returns their enclosing box.
     */
    @NotNull
    public static final Yr2 getTransformedBounds(@NotNull final Wv1 coordinates) {
        final Wv1 lastNode = findLastNode(coordinates);
        final int n = (int) (lastNode.a() >> 32);
        final int n2 = (int) (lastNode.a() & 4294967295L);
        final Yr2 f = lastNode.F(coordinates, true);
        // Clamp the bounds to the size of the outermost coordinates.
        float a = f.a;
        // Each edge is raised to 0 and then lowered to its limit, so with n = 100, n2 = 50 and f =
        // (-10, 20, 120, 40) the box becomes (0, 20, 100, 40).
        if (a < 0.0f) {
            a = 0.0f;
        }
        if (a > n) {
            a = (float)n;
        }
        float b = f.b;
        if (b < 0.0f) {
            b = 0.0f;
        }
        if (b > n2) {
            b = (float)n2;
        }
        float c = f.c;
        if (c < 0.0f) {
            c = 0.0f;
        }
        if (c > n) {
            c = (float)n;
        }
        float d = f.d;
        if (d < 0.0f) {
            d = 0.0f;
        }
        if (d > n2) {
            d = (float)n2;
        }
        // A box squeezed flat by clamping, such as f.a = 110 and f.c = 130 both becoming 100,
        // returns Yr2.e without calling M.
        if (a == c || b == d) {
            return Yr2.e;
        }
        // Map all four corners and take their enclosing box.
        final long m = lastNode.M((long)Float.floatToRawIntBits(a) << 32 | ((long)Float.floatToRawIntBits(b) & 4294967295L));
        final long n3 = Float.floatToRawIntBits(c);
        final long m2 = lastNode.M(n3 << 32 | ((long)Float.floatToRawIntBits(b) & 4294967295L));
        final long m3 = lastNode.M((long)Float.floatToRawIntBits(c) << 32 | ((long)Float.floatToRawIntBits(d) & 4294967295L));
        final long n4 = Float.floatToRawIntBits(a);
        final long m4 = lastNode.M(n4 << 32 | ((long)Float.floatToRawIntBits(d) & 4294967295L));
        final float intBitsToFloat = Float.intBitsToFloat((int)(m >> 32));
        final float intBitsToFloat2 = Float.intBitsToFloat((int)(m2 >> 32));
        final float intBitsToFloat3 = Float.intBitsToFloat((int)(m4 >> 32));
        final float intBitsToFloat4 = Float.intBitsToFloat((int)(m3 >> 32));
        // Taking min and max over all four mapped corners keeps left no greater than right
        // whatever order M returns them in.
        final float min = Math.min(intBitsToFloat, Math.min(intBitsToFloat2, Math.min(intBitsToFloat3, intBitsToFloat4)));
        final float max = Math.max(intBitsToFloat, Math.max(intBitsToFloat2, Math.max(intBitsToFloat3, intBitsToFloat4)));
        final float intBitsToFloat5 = Float.intBitsToFloat((int)(m & 4294967295L));
        final float intBitsToFloat6 = Float.intBitsToFloat((int)(m2 & 4294967295L));
        final float intBitsToFloat7 = Float.intBitsToFloat((int)(m4 & 4294967295L));
        final float intBitsToFloat8 = Float.intBitsToFloat((int)(m3 & 4294967295L));
        return new Yr2(min, Math.min(intBitsToFloat5, Math.min(intBitsToFloat6, Math.min(intBitsToFloat7, intBitsToFloat8))), max, Math.max(intBitsToFloat5, Math.max(intBitsToFloat6, Math.max(intBitsToFloat7, intBitsToFloat8))));
    }

    /**
     * Ends only if the c0 and t chains both reach null. root becomes the last object on the c0
     * chain; if it is not an androidx.compose.ui.node.n it is returned as is, otherwise t links
     * are followed, so r.t = s with s.t = null returns s.
     */
    @NotNull
    public static final Wv1 findLastNode(@NotNull Wv1 coordinates) {
        // Follows the parent chain to the root, then the node chain to its end.
        Wv1 parent = coordinates.c0();
        Wv1 root;
        while (true) {
            root = coordinates;
            coordinates = parent;
            if (coordinates == null) {
                break;
            }
            parent = coordinates.c0();
        }
        androidx.compose.ui.node.n node;
        if (root instanceof androidx.compose.ui.node.n) {
            node = (androidx.compose.ui.node.n) root;
        } else {
            node = null;
        }
        if (node == null) {
            return root;
        }
        androidx.compose.ui.node.n next = node.t;
        while (true) {
            final androidx.compose.ui.node.n current = node;
            node = next;
            if (node == null) {
                return current;
            }
            next = node.t;
        }
    }

    @NotNull
    public static final String unsaveableErrorMessage(@NotNull final Object o) {
        return o + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
    }

    /**
     * Needs at least 16 entries and checks only the first 16: 1.0f at indexes 0, 5, 10 and 15,
     * 0.0f elsewhere. Shorter arrays return false; with ==, -0.0f counts as zero and any NaN
     * fails.
     */
    public static final boolean isIdentity(@NotNull final float[] array) {
        return array.length >= 16 && array[0] == 1.0f && array[1] == 0.0f && array[2] == 0.0f && array[3] == 0.0f && array[4] == 0.0f && array[5] == 1.0f && array[6] == 0.0f && array[7] == 0.0f && array[8] == 0.0f && array[9] == 0.0f && array[10] == 1.0f && array[11] == 0.0f && array[12] == 0.0f && array[13] == 0.0f && array[14] == 0.0f && array[15] == 1.0f;
    }

    /**
     * Copies the inputs and passes n2 = 0, so the given saver is kept. Flags are 0x180 plus bits 7
     * to 9 of n moved up three places: n = 0x100 gives 0x980, always with bits 0x70 clear.
     */
    @NotNull
    public static final Object rememberSavedOf(@NotNull final Object[] array, @NotNull final AA2 saver, @NotNull final Function0<Object> function0, final androidx.compose.runtime.Composer composer, final int n) {
        return rememberSavedInternal(Arrays.copyOf(array, array.length), saver, function0, composer, 0x180 | (n << 3 & 0x1C00), 0);
    }

    /**
     * Uses two remembered slots in fixed order, the fA2 holder created once and then the mu2
     * effect, so the number and order of rememberedValue calls must not vary between passes. Bit
     * 0x2 of n2 swaps in Go.b_4 as saver; both callers here pass 0.
     */
    @Fp0
    @NotNull
    public static final Object rememberSavedInternal(@NotNull final Object[] array, AA2 saver, @NotNull final Function0<Object> function0, final androidx.compose.runtime.Composer composer, final int n, final int n2) {
        final AA2 actualSaver = (n2 & 0x2) != 0x0 ? Go.b_4 : saver;
        // The key is the composite key hash in base 36: 35 gives "z" and 36 gives "10".
        final String string = Long.toString(composer.getCompositeKeyHashCode(), CharsKt.checkRadix(36));
        final jA2 registry = (jA2) composer.consume(lA2.a);
        Object remembered = composer.rememberedValue();
        Object value = null;
        final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (remembered == empty) {
            // Restore from the registry when a saved value exists.
            Object saved;
            Object restored;
            if (registry != null && (saved = registry.f(string)) != null) {
                restored = actualSaver.b(saved);
            } else {
                restored = null;
            }
            // No registry, no saved entry or a null from the saver's b all fall back to function0.
            final Object initial = restored == null ? function0.invoke() : restored;
            final fA2 created = new fA2<>(actualSaver, registry, string, initial, array);
            composer.updateRememberedValue(created);
            remembered = created;
        }
        final fA2 holder = (fA2) remembered;
        // Later passes reuse holder.d only while the inputs match holder.e under Arrays.equals; a
        // mismatch or a null holder.d reruns function0 for this pass.
        if (Arrays.equals(array, holder.e)) {
            value = holder.d;
        }
        if (value == null) {
            value = function0.invoke();
        }
        // Plain | runs every changed and changedInstance call on each pass so the composer's
        // recorded values stay aligned. With bits 0x70 of n clear, 0 ^ 0x30 = 48 exceeds 32, so
        // the saver is compared too.
        final boolean changed = composer.changedInstance(holder) | ((n & 0x70 ^ 0x30) > 32 && composer.changedInstance(actualSaver) || (n & 0x30) == 32) | composer.changedInstance(registry) | composer.changed(string) | composer.changedInstance(value) | composer.changedInstance(array);
        Object effect = composer.rememberedValue();
        if (changed || effect == empty) {
            final mu2 update = new mu2(holder, actualSaver, registry, string, value, array);
            composer.updateRememberedValue(update);
            effect = update;
        }
        final Function0<Object> function2 = (Function0<Object>) effect;
        final yr0 effectScope = vy0.a_4;
        // The effect is recorded on every pass, rebuilt or not, and recordSideEffect runs it once
        // the composition is applied.
        composer.recordSideEffect(function2);
        return value;
    }

    @NotNull
    public static final Object rememberSavedSimple(@NotNull final Object[] array, @NotNull final Function0<Object> function0, final androidx.compose.runtime.Composer composer) {
        return rememberSavedInternal(Arrays.copyOf(array, array.length), Go.b_4, function0, composer, 3456, 0);
    }

    /**
     * Folds bytes from n up to n2, exclusive, into a big-endian value; the 0xFF mask stops
     * negative bytes sign-extending, so bytes 0x01, 0xFF give 511. n >= n2 gives 0, and beyond
     * eight bytes only the last eight remain.
     */
    public static long readBigEndianLong(final int n, final int n2, final byte[] array) {
        long n3 = 0L;
        for (int i = n; i < n2; ++i) {
            n3 = (n3 << 8 | ((long)array[i] & 0xFFL));
        }
        return n3;
    }

    /**
     * Returns Unit.INSTANCE when it completes at once and COROUTINE_SUSPENDED when dispatched is
     * handed on to resume later; a continuation not intercepted as an hr0 completes at once. d90.u
     * picks between handing it to d.a1 with the plain context and with a fresh qp3 added, whose b
     * flag is checked afterward.
     */
    public static final Object yieldInternal(@NotNull final T70 continuation) {
        final CoroutineContext context = continuation.getContext();
        PC3.q(context);
        final Q70 intercepted = tq1.b(continuation);
        hr0 dispatched = null;
        if (intercepted instanceof hr0) {
            dispatched = (hr0) intercepted;
        }
        Object result;
        if (dispatched == null) {
            result = Unit.INSTANCE;
        } else {
            final m90 d = dispatched.d;
            if (d90.u(d, context)) {
                dispatched.f = Unit.INSTANCE;
                dispatched.c = 1;
                d.a1(context, dispatched);
                result = u90.COROUTINE_SUSPENDED;
            } else {
                final qp3 yieldContext = new qp3();
                final CoroutineContext plus = context.plus(yieldContext);
                final Unit unit = Unit.INSTANCE;
                dispatched.f = unit;
                dispatched.c = 1;
                d.a1(plus, dispatched);
                if (yieldContext.b) {
                    // The dispatcher did not dispatch: run the unconfined event loop here.
                    final BD0 eventLoop = c13.a();
                    final vo queue = eventLoop.e;
                    // With no queued work the call ends at once with Unit; with work queued,
                    // eventLoop.c of at least 1L << 32 queues dispatched through D1 and suspends,
                    // while a smaller value runs it inline.
                    if (queue != null && !queue.isEmpty()) {
                        if (eventLoop.c >= 4294967296L) {
                            dispatched.f = unit;
                            dispatched.c = 1;
                            eventLoop.D1(dispatched);
                            result = u90.COROUTINE_SUSPENDED;
                        } else {
                            // J1(true) is matched by exactly one r1(true) on each exit: after
                            // draining, after dispatched.f absorbs a failure, or just before a
                            // failure from dispatched.f is rethrown.
                            eventLoop.J1(true);
                            try {
                                dispatched.run();
                                while (eventLoop.N1()) {}
                            } catch (Throwable e) {
                                try {
                                    dispatched.f(e);
                                } catch (Throwable e2) {
                                    eventLoop.r1(true);
                                    throw e2;
                                }
                            }
                            eventLoop.r1(true);
                            result = Unit.INSTANCE;
                        }
                    } else {
                        result = Unit.INSTANCE;
                    }
                } else {
                    result = u90.COROUTINE_SUSPENDED;
                }
            }
        }
        // Every outcome other than COROUTINE_SUSPENDED is reported as Unit.INSTANCE.
        if (result == u90.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns false only for bytes 0x80 to 0xBF (signed -128 to -65), the 10xxxxxx pattern that
     * UTF-8 reserves for continuation bytes.
     */
    public static boolean isUtf8CharStart(final byte b) {
        return b > -65;
    }

    /**
     * Any type other than 15 narrows mI3.b.get().i0() to int and boxes it; type 15 returns a() of
     * SI3.b.a.a after a cast to TI3.
     */
    @Override
    public Object a() {
        switch (this.type) {
            default: {
                final List list = bz3.a;
                return (int) mI3.b.get().i0();
            }
            case 15: {
                final List list = bz3.a;
                return ((TI3) SI3.b.a.a).a();
            }
        }
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public void shutdown() {
    }
}
