/*
 * Gathers unrelated helpers: static functions for serial descriptors, type classifiers and bit
 * packing, composable functions that remember progress painters and region state, and instance
 * methods whose behavior depends on kind. The composable functions share one pattern: they take an
 * object from composer.x(), and build a replacement and pass it to composer.q() only when an input
 * check reports a change or the object taken is a_2.a. Static fields hold shared empty arrays and
 * singletons.
 */
package com;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.pellaza.uikit.utils.DrawPainterKt$drawPainter$1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public class ComposeHelpers implements ValueSource, ArrayBuilder, Retainable {
    /**
     * All nine FLAG_ constants equal 0.
     */
    public static final int FLAG_A = 0;
    public static final int FLAG_B = 0;
    public static final int FLAG_C = 0;
    public static final int FLAG_D = 0;
    public static final int FLAG_E = 0;
    public static final int FLAG_F = 0;
    public static final int FLAG_G = 0;
    public static final int FLAG_H = 0;
    public static final int FLAG_I = 0;
    /**
     * Shared instance with kind 6, so provideValue takes its default branch.
     */
    @NotNull
    public static final ComposeHelpers INSTANCE = new ComposeHelpers(6);
    public static final SharedState SHARED_STATE = new SharedState();
    public static final SharedStateObserver SHARED_STATE_OBSERVER = new SharedStateObserver();
    /**
     * Shared zero-length array that compactArray returns for null or empty input.
     */
    @NotNull
    public static final SerialDescriptor[] EMPTY_DESCRIPTORS = new SerialDescriptor[0];
    @NotNull
    public static final KSerializer[] EMPTY_SERIALIZERS = new KSerializer[0];

    /**
     * Selects the provideValue branch: 20, 21 or any other value.
     */
    public final int kind;

    public ComposeHelpers(int kind) {
        this.kind = kind;
    }

    public static final long packHigh(int value) {
        int offset = PackedInts.offset;
        // Puts value in the high 32 bits and leaves the low 32 bits zero, because 0 & 0xffffffffL
        // is 0; for example 3 gives 0x0000000300000000 and -1 gives 0xFFFFFFFF00000000.
        return (long) value << 32 | 0 & 0xffffffffL;
    }

    @NotNull
    public static final Set cachedSerialNames(@NotNull SerialDescriptor descriptor) {
        // Reuses the set a CachedNames descriptor already holds; otherwise collects every element
        // name into a new HashSet, where duplicate names collapse to one entry.
        if (descriptor instanceof CachedNames) {
            return ((CachedNames) descriptor).getSerialNames();
        }
        HashSet set = new HashSet<>(descriptor.getElementsCount());
        int count = descriptor.getElementsCount();
        for (int i = 0; i < count; i++) {
            set.add(descriptor.getElementName(i));
        }
        return set;
    }

    @NotNull
    public static final SerialDescriptor[] compactArray(List list) {
        // Null and empty lists both end at the shared EMPTY_DESCRIPTORS; an element that is not a
        // SerialDescriptor makes toArray throw ArrayStoreException.
        if (list == null || list.isEmpty()) {
            list = null;
        }
        if (list != null) {
            SerialDescriptor[] descriptors = (SerialDescriptor[]) list.toArray(new SerialDescriptor[0]);
            if (descriptors != null) {
                return descriptors;
            }
        }
        return EMPTY_DESCRIPTORS;
    }

    @NotNull
    public static final DrawPainterKt$drawPainter$1 rememberDrawPainter(long size, @NotNull Function2 onDraw,
            androidx.compose.runtime.a composer, int defaults) {
        composer.M(1509562895);
        // Bit 1 of defaults replaces the size argument with a fixed packed constant.
        long requestedSize = (defaults & 1) != 0 ? 9205357640488583168L : size;
        ThemeColors colors = AppTheme.colors(composer);
        // Converts the requested size to pixels with the density value read through composer.F,
        // then builds a new painter on every call.
        long pixelSize = ((DensityConverter) composer.F(UiLocals.density)).toPixelSize(requestedSize);
        DrawPainterKt$drawPainter$1 painter = new DrawPainterKt$drawPainter$1(pixelSize, onDraw, colors);
        composer.G();
        return painter;
    }

    @NotNull
    public static final ClassInfo classifierOf(@NotNull TypeInfo type) {
        ClassInfo classifier = type.getClassifier();
        // A null classifier also fails the instanceof test and appears as null in the message.
        if (!(classifier instanceof ClassInfo)) {
            throw new IllegalArgumentException("Only KClass supported as classifier, got " + classifier);
        }
        return (ClassInfo) classifier;
    }

    @NotNull
    public static final PainterBase rememberCircularProgressPainter(float progress, long color, long trackColor,
            float size, float strokeWidth, float trackWidth, float fraction,
            androidx.compose.runtime.a composer, int changed, int defaults) {
        composer.M(1851069072);
        // Each set bit of defaults replaces one argument: 4 the track color (primary at 0.2
        // alpha), 0x10 stroke width 2.5, 0x20 track width 1.5, 0x40 fraction 1; for example
        // defaults 0x14 replaces only track color and stroke width.
        if ((defaults & 4) != 0) {
            trackColor = ColorUtils.withAlpha(AppTheme.colors(composer).primary, 0.2F);
        }
        if ((defaults & 0x10) != 0) {
            strokeWidth = 2.5F;
        }
        if ((defaults & 0x20) != 0) {
            trackWidth = 1.5F;
        }
        if ((defaults & 0x40) != 0) {
            fraction = 1;
        }
        composer.M(-1224400529);
        boolean z = false;
        // Each parameter owns a 3-bit field of changed; a field equal to its flagged pattern
        // counts as changed outright, and composer.c is consulted only when the field XOR its
        // pattern exceeds that value. The non-short-circuit | makes every composer.c and
        // composer.e call run on each pass, in the same order, whatever earlier results were.
        boolean widthsChanged = ((0x380000 & changed ^ 0x180000) > 1048576 && composer.c(fraction)
                || (changed & 0x180000) == 1048576)
                | ((0xe000 & changed ^ 0x6000) > 16384 && composer.c(strokeWidth) || (changed & 0x6000) == 16384)
                | ((0x70000 & changed ^ 0x30000) > 131072 && composer.c(trackWidth)
                        || (changed & 0x30000) == 131072);
        int progressBits = changed & 0xe ^ 6;
        boolean drawerChanged = widthsChanged | (progressBits > 4 && composer.c(progress) || (changed & 6) == 4)
                | composer.e(trackColor) | composer.e(color) | composer.c(-90.0F);
        Object remembered = composer.x();
        Object empty = androidx.compose.runtime.a.a_2.a;
        // A new ProgressArcDrawer replaces the one taken from composer.x() when any drawer input
        // changed or that object is a_2.a.
        if (drawerChanged || remembered == empty) {
            ProgressArcDrawer drawer = new ProgressArcDrawer(fraction, strokeWidth, trackWidth, progress, trackColor,
                    color);
            composer.q(drawer);
            remembered = drawer;
        }
        Function2 onDraw = (Function2) remembered;
        composer.G();
        composer.M(628522798);
        // A painter is built from the current onDraw on every call, but it is kept only when
        // color, trackColor or progress changed or the cached object is a_2.a; otherwise the
        // cached painter is returned.
        Object painter = rememberDrawPainter(SizeFactory.of(size, size), onDraw, composer, 0);
        composer.G();
        composer.M(-1746271574);
        boolean progressChanged = progressBits > 4 && composer.c(progress) || (changed & 6) == 4 ? true : z;
        boolean painterChanged = composer.e(color) | progressChanged | composer.e(trackColor);
        Object cached = composer.x();
        if (!painterChanged && cached != empty) {
            painter = cached;
        } else {
            composer.q(painter);
        }
        PainterBase result = (PainterBase) painter;
        composer.G();
        // Each composer.M in this method is matched by one composer.G; this one matches the call
        // at entry.
        composer.G();
        return result;
    }

    @NotNull
    public static final RegionState rememberRegionState(androidx.compose.runtime.a composer) {
        composer.M(-312003810);
        // The country is read from the default Locale on every call; only composer.L(country) and
        // the a_2.a check decide whether a new RegionState is built, so a changed context alone
        // does not rebuild it.
        String country = Locale.getDefault().getCountry();
        RegionSource source = ContextRegions.from((Context) composer.F(AndroidCompositionLocals_androidKt.LocalContext));
        composer.M(5004770);
        boolean countryChanged = composer.L(country);
        Object remembered = composer.x();
        if (countryChanged || remembered == androidx.compose.runtime.a.a_2.a) {
            remembered = new RegionState(source, country);
            composer.q(remembered);
        }
        RegionState state = (RegionState) remembered;
        composer.G();
        composer.G();
        return state;
    }

    @Override
    public Object provideValue() {
        // Kind 20 reads the registered FlagReader, kind 21 returns the AbFeature flag, and every
        // other kind, including INSTANCE's 6, returns the limit cast to int.
        switch (kind) {
            case 20:
                return ((FlagReader) FlagRegistry.instance.holder.value).read();
            case 21:
                {
                    List keys = AbFeatureKeys.keys;
                    return AbFeature.provider.get().getFlag();
                }
            default:
                {
                    List keys = AbFeatureKeys.keys;
                    return (int) AbFeature.provider.get().getLimit();
                }
        }
    }

    /**
     * Discards every message; nothing is logged.
     */
    @Override
    public void logMessage(int priority, String tag, Throwable th, Function0 function0) {
    }

    @Override
    public Object[] buildArray(Object peer, ArrayList path, ArrayList types) {
        // Calls makePathElements on peer reflectively, passing path and types as List arguments,
        // and casts the result to Object[].
        return (Object[]) EventFlows.invokeMethodWithArrays(peer, "makePathElements", List.class, path, null, List.class, types);
    }
}
