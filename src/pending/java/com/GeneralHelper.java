/*
 * Gathers unrelated static helpers alongside an instance type whose kind field chooses what
 * getValue returns. The static helpers share no state with each other. They read compose layout
 * nodes, composer slots, serial descriptors, sorted tables or text stores passed in and return
 * plain values. The instance's cache hooks store nothing, and buildArray hands its work to a
 * reflective call.
 */
package com;

import android.graphics.Bitmap;
import android.view.inputmethod.ExtractedText;

import androidx.compose.runtime.a$a_2$a;

import freeze.coil.memory.MemoryCache$Key;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class GeneralHelper implements ValueSupplier, ArrayBuilder, Retainable {
    public static final int DEFAULT_COUNT;
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_SIZE = 0;
    public static GeneralHelper cachedInstance;
    @NotNull
    public static final GeneralHelper INSTANCE_ONE;
    @NotNull
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final String[] RESERVED_KEYS;
    public static final String[] RESERVED_PREFIXES;
    public final int kind;

    static {
        DEFAULT_COUNT = 0;
        // Kind 1 falls through to getValue's default branch.
        INSTANCE_ONE = new GeneralHelper(1);
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        // Both arrays hold 15 entries.
        RESERVED_KEYS = new String[]{"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
        RESERVED_PREFIXES = new String[]{"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};
    }

    /**
     * getValue treats only kind 18 specially; any other kind reads the numeric flag.
     */
    public GeneralHelper(int i) {
        this.kind = i;
    }

    /**
     * Returns the position stored in J0's alignment map when the line is present. Otherwise it
     * asks the child via e0 and, on a real result, runs V0 with child.j and placeable.k set to
     * true for that call only. It then adds the child offset taken from M0. Integer.MIN_VALUE
     * means not found.
     */
    public static final int calculateAlignmentLine(androidx.compose.ui.node.f placeable, IntegerCombiner intCombiner) {
        androidx.compose.ui.node.f child = placeable.H0();
        if (child == null) {
            InternalErrors.throwIllegalState("Child of " + placeable + " cannot be null when calculating alignment line");
        }
        if (placeable.J0().getAlignmentLines().containsKey(intCombiner)) {
            Integer num = (Integer) placeable.J0().getAlignmentLines().get(intCombiner);
            // A present key mapped to null also ends in Integer.MIN_VALUE.
            if (num != null) {
                return num.intValue();
            }
        } else {
            int position = child.e0(intCombiner);
            if (position != Integer.MIN_VALUE) {
                child.j = true;
                placeable.k = true;
                placeable.V0();
                child.j = false;
                placeable.k = false;
                // LambdaWrapper lines use the low 32 bits of M0 and others the high 32; e.g. M0 =
                // (5L << 32) | 7 with position 10 gives 17 or 15.
                return position + ((int) (intCombiner instanceof LambdaWrapper ? child.M0() & 4294967295L : child.M0() >> 32));
            }
        }
        return Integer.MIN_VALUE;
    }

    public static void requireNonNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Uses two consecutive remembered slots, so their order must stay the same across
     * compositions. The first holds a state created once with FALSE. The second holds a
     * StateObserverEffect, which is rebuilt when z is true and then launched keyed on
     * stateHandler.
     */
    @NotNull
    public static final MutableStateHolder rememberBooleanState(@NotNull StateHandler stateHandler, androidx.compose.runtime.a aVar, int i) {
        Object remembered = aVar.x();
        a$a_2$a empty = androidx.compose.runtime.a.a_2.a;
        if (remembered == empty) {
            remembered = androidx.compose.runtime.l.f(Boolean.FALSE);
            aVar.q(remembered);
        }
        MutableStateHolder mutableStateHolder = (MutableStateHolder) remembered;
        int i2 = i & 14;
        // e.g. i = 4 gives i2 = 4 and 4 ^ 6 = 2, so L is not called but (4 & 6) == 4 makes z true;
        // i = 0 gives 6 > 4, so L decides.
        boolean z = (i2 ^ 6) > 4 && aVar.L(stateHandler) || (i & 6) == 4;
        Object effect = aVar.x();
        if (z || effect == empty) {
            effect = new StateObserverEffect(stateHandler, mutableStateHolder, null);
            aVar.q(effect);
        }
        EffectHost.launchedEffect(aVar, stateHandler, (Function2) effect);
        return mutableStateHolder;
    }

    /**
     * Each entry is named by strArr at its position, or by name() when strArr is shorter or holds
     * null there. Annotations at that position are appended to the current element's list, which
     * is created on first use with capacity 1.
     */
    @NotNull
    public static final EnumDescriptor createEnumSerializer(@NotNull String str, @NotNull Enum[] enumArr, @NotNull String[] strArr, @NotNull Annotation[][] annotationArr) {
        EnumSerialDescriptor enumSerialDescriptor = new EnumSerialDescriptor(str, enumArr.length);
        int i2 = 0;
        for (Enum entry : enumArr) {
            int i3 = i2 + 1;
            String str2 = (String) ArrayExtensionsKt.getOrNull(i2, strArr);
            if (str2 == null) {
                str2 = entry.name();
            }
            enumSerialDescriptor.addElement(str2, false);
            Annotation[] annotationArr2 = (Annotation[]) ArrayExtensionsKt.getOrNull(i2, annotationArr);
            if (annotationArr2 != null) {
                for (Annotation annotation : annotationArr2) {
                    List<Annotation>[] listArr = enumSerialDescriptor.elementAnnotations;
                    int i4 = enumSerialDescriptor.currentIndex;
                    List<Annotation> arrayList = listArr[i4];
                    if (arrayList == null) {
                        arrayList = new ArrayList<>(1);
                        enumSerialDescriptor.elementAnnotations[enumSerialDescriptor.currentIndex] = arrayList;
                    }
                    arrayList.add(annotation);
                }
            }
            i2 = i3;
        }
        EnumDescriptor enumDescriptor = new EnumDescriptor(str, enumArr);
        enumDescriptor.descriptor = enumSerialDescriptor;
        return enumDescriptor;
    }

    /**
     * Searches keys for i + 1 but bounds the search by values.length. It returns the match, or
     * else ~(-low - 1), which equals low, the insertion point; e.g. keys {2, 5, 9} with i = 5 ends
     * with low = 2 and returns 2.
     */
    public static final int binarySearchIndex(@NotNull SortedIndexTable table, int i) {
        int[] keys = table.keys;
        int target = i + 1;
        int high = table.values.length - 1;
        int low = 0;
        while (true) {
            if (low > high) {
                int notFound = -low - 1;
                return ~notFound;
            }
            int mid = (low + high) >>> 1;
            int key = keys[mid];
            if (key < target) {
                low = mid + 1;
            } else {
                if (key <= target) {
                    return mid;
                }
                high = mid - 1;
            }
        }
    }

    @NotNull
    public static final ExtractedText toExtractedText(@NotNull DataStore dataStore) {
        final ExtractedText extractedText = new ExtractedText();
        String text = dataStore.annotatedText.text;
        extractedText.text = text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = text.length();
        extractedText.partialStartOffset = -1;
        long selection = dataStore.selection;
        extractedText.selectionStart = TextRanges.start(selection);
        extractedText.selectionEnd = TextRanges.end(selection);
        extractedText.flags = StringsKt.A(dataStore.annotatedText.text, '\n') ^ true ? 1 : 0;
        return extractedText;
    }

    /**
     * Maps 0, 1 and 2 to 1, 2 and 3; any other input, including negatives, falls back to 1.
     */
    public static int findEnumByOrdinal(int i) {
        for (int i2 : new int[]{1, 2, 3}) {
            if (i2 - 1 == i) {
                return i2;
            }
        }
        return 1;
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 18: {
                // Read only so that the registry class gets initialized.
                List flags = FlagRegistry.FLAGS;
                return ConfigFlags.SUPPLIER.get().value();
            }
            default: {
                // Read only so that the registry class gets initialized.
                List flags = FlagRegistry.FLAGS;
                return (int) NumericConfigFlags.SUPPLIER.get().longValue();
            }
        }
    }

    @Override
    public void onTrimMemory(int i) {
    }

    @Override
    public MemoryCacheStore.Value getFromCache(@NotNull MemoryCache$Key memoryCache$Key) {
        return null;
    }

    @Override
    public Object[] buildArray(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        return (Object[]) InternalUtils.invokeMethod(obj, "makePathElements", Object[].class, List.class, arrayList);
    }

    @Override
    public void putIntoCache(@NotNull MemoryCache$Key memoryCache$Key, @NotNull Bitmap bitmap, boolean z) {
    }
}
