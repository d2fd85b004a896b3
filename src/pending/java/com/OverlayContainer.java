/*
 * Combines a kind-selected value provider and a set of mostly no-op interface methods with
 * unrelated static helpers. The helpers cover calendar day bounds, instant-app detection with a
 * cache per application context, packing a float with two flags, line boundary search in text, and
 * copying indexed values. There are also two Compose helpers. One is a bottom sheet whose shown
 * and hiding states are remembered across recompositions and kept in step with the visible
 * argument through launched effects. The other is a remembered boolean state fed by a collector
 * that restarts when its source changes.
 */
package com;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.pellaza.pa.markets.R;

import java.io.File;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public class OverlayContainer implements ControlChannel, AppLinkSource, SplitInstaller, Retainable {
    /**
     * These fields are read and written only inside the synchronized isInstantApp, and the cached
     * answer is reused only while the same application context is passed in.
     */
    public static Boolean cachedInstantApp;
    public static Context cachedContext;

    public static final int FLAGS_NONE = 0;
    public static final int MODE_NONE = 0;
    public static final int STATE_NONE;
    public static final int TYPE_NONE = 0;
    public static final int LEVEL_NONE = 0;

    /**
     * Chooses the branch in provideValue: kinds 22, 23 and 24 have their own readers, and any
     * other kind uses the fallback.
     */
    public final int kind;

    /**
     * Shared instances for kinds 6 and 8, both of which fall into provideValue's default branch.
     */
    public static final OverlayContainer TYPE_SIX = new OverlayContainer(6);

    @NotNull
    public static final OverlayContainer TYPE_EIGHT =
            new OverlayContainer(8);

    static {
        STATE_NONE = 0;
    }

    public OverlayContainer(int kindParam) {
        kind = kindParam;
    }

    public static Drawable getDrawable(@NonNull Context context, int resId) {
        return DrawableManager.getInstance().getDrawable(context, resId);
    }

    public static final long endOfDay(@NotNull Calendar calendar) {
        // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. The passed
        // calendar itself is moved to 23:59:59.999 of its current day.
        calendar.set(11, 23);
        calendar.set(12, 59);
        calendar.set(13, 59);
        calendar.set(14, 999);
        long ts = calendar.getTimeInMillis();
        return ts;
    }

    public static long endOfToday() {
        // A fresh calendar in the default zone makes this the last millisecond of the current
        // local day.
        return endOfDay(Calendar.getInstance());
    }

    public static final long startOfDay(@NotNull Calendar calendar) {
        // The same four fields are set to zero, which gives midnight at the start of the
        // calendar's day. The passed calendar is modified.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        long ts = calendar.getTimeInMillis();
        return ts;
    }

    public static synchronized boolean isInstantApp(@NonNull Context context) {
        // The cache is keyed on the application context, so different contexts of one app share
        // the stored answer.
        Context applicationContext = context.getApplicationContext();
        Context previousContext = cachedContext;
        if (previousContext != null) {
            Boolean cached = cachedInstantApp;
            // The cached value is returned only when it exists and the application context is the
            // same object as last time. Any other context forces a new check.
            if (cached != null && previousContext == applicationContext) {
                return cached;
            }
        }
        cachedInstantApp = null;
        // When ApiChecks.isAtLeastO holds, the package manager answers. Otherwise the result
        // depends on whether a runtime class can be loaded by its name.
        if (ApiChecks.isAtLeastO()) {
            cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                // Failing to load the class counts as not being an instant app.
                cachedInstantApp = Boolean.FALSE;
            }
        }
        cachedContext = applicationContext;
        return cachedInstantApp;
    }

    public static FunctionThread startThread(Function0 function, int flags) {
        // The function is wrapped in a FunctionThread, which is started here and returned already
        // running.
        FunctionThread thread = new FunctionThread(function);
        thread.start();
        return thread;
    }

    @NotNull
    public static final KeySet keySetOf(@NotNull String key) {
        // The key set wraps an immutable set that holds only the given key.
        return new KeySet(Collections.singleton(key));
    }

    // Packs the float into the high 32 bits and the two flags into the lowest bits.
    public static final long pack(float value, boolean first, boolean second) {
        // Example: the raw bits of 1.0f are 0x3F800000, so pack(1.0f, true, false) gives
        // 0x3F80000000000001. Any flag combination stays within the low two bits.
        return ((first ? 1L : 0L) | (second ? 2L : 0L)) & 0xffffffffL | (long) Float.floatToRawIntBits(value) << 32;
    }

    /**
     * A composable bottom sheet wrapper. changed and defaults are per-parameter bit masks: each
     * parameter has a slot, and the composer is asked about a parameter only when its slot is
     * zero. The visible argument is mirrored into a remembered shown state, and nothing is drawn
     * while shown is false. Otherwise a sheet state is remembered, an effect drives it open or
     * closed, and a disposable effect with a dismiss handler is installed while the sheet is
     * visible or targets Expanded.
     */
    public static final void bottomSheet(boolean visible, boolean enabled, long containerColor, long contentColor,
            @NotNull Function0 onDismiss, @NotNull ComposableLambda content, androidx.compose.runtime.a composer,
            int changed, int defaults) {
        androidx.compose.runtime.b restartComposer = composer.i(-1756648308);
        int dirty;
        // When visible's slot (mask 0x6) is empty, comparing it through b sets 4 if it changed or
        // 2 if it did not.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.b(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults means enabled was omitted. Its slot is then marked 0x30 without a
        // comparison, and enabled later becomes true.
        int enabledDefault = defaults & 2;
        if (enabledDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.b(enabled) ? 32 : 16;
        }
        // Both colour slots get their low bit (0x80 and 0x400) without asking the composer,
        // because the non-skip path below replaces both colours with theme values.
        if ((changed & 0x180) == 0) {
            dirty |= 0x80;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= 0x400;
        }
        if ((changed & 0x6000) == 0) {
            // onDismiss and content are compared through z, giving 16384 or 8192 and 131072 or
            // 65536 respectively.
            dirty |= restartComposer.z(onDismiss) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.z(content) ? 131072 : 65536;
        }
        // Mask 0x12493 covers bit 0 and the low bit of all six slots. Matching 74898 means every
        // slot carries that low bit and bit 0 is clear, so if j also returns true the body is
        // skipped entirely.
        if ((0x12493 & dirty) == 74898 && restartComposer.j()) {
            restartComposer.E();
        } else {
            restartComposer.v0();
            int dirtyMasked;
            // When bit 0 of changed is set and c0 is false, the passed colours and enabled value
            // are kept. Otherwise enabled defaults to true when omitted, and both colours always
            // come from AppTheme. Both paths clear bits 0x1f80, which are the colour slots.
            if ((changed & 1) != 0 && !restartComposer.c0()) {
                restartComposer.E();
                dirtyMasked = dirty & ~0x1f80;
            } else {
                enabled = enabledDefault != 0 ? true : enabled;
                containerColor = AppTheme.colors(restartComposer).backgroundColor;
                contentColor = AppTheme.colors(restartComposer).contentColor;
                dirtyMasked = dirty & ~0x1f80;
            }
            restartComposer.V();
            restartComposer.M(1849434622);
            Object shownValue = restartComposer.x();
            Object empty = androidx.compose.runtime.a.a_2.a;
            if (shownValue == empty) {
                // shown is created once from the first visible value. Later changes to visible
                // reach it only through the sync effect.
                shownValue = androidx.compose.runtime.l.f(visible);
                restartComposer.q(shownValue);
            }
            MutableValue shownState = (MutableValue) shownValue;
            Object hidingValue = ComposerSupport.restartGroup(1849434622, restartComposer, false);
            if (hidingValue == empty) {
                // hiding is created once with the value false.
                hidingValue = androidx.compose.runtime.l.f(Boolean.FALSE);
                restartComposer.q(hidingValue);
            }
            MutableValue hidingState = (MutableValue) hidingValue;
            restartComposer.U(false);
            Boolean visibleKey = visible;
            restartComposer.M(-1746271574);
            // The sync effect is rebuilt when visible's slot holds the changed value 4, so the
            // launched effect keyed on visible receives the new value.
            int visibleChanged = (dirtyMasked & 0xe) == 4 ? 1 : 0;
            Object syncValue = restartComposer.x();
            if (visibleChanged != 0 || syncValue == empty) {
                syncValue = new VisibilitySyncEffect(visible, shownState, hidingState, null);
                restartComposer.q(syncValue);
            }
            Function2 syncEffect = (Function2) syncValue;
            restartComposer.U(false);
            Effects.launched(restartComposer, visibleKey, syncEffect);
            // While shown is false no sheet is composed. A HiddenSheetRecompose carrying the
            // original arguments is stored on the restart scope's d field, and the method returns
            // early.
            if (!(Boolean) shownState.getValue()) {
                androidx.compose.runtime.f scope = restartComposer.W();
                if (scope != null) {
                    scope.d = new HiddenSheetRecompose(visible, enabled, containerColor, contentColor, onDismiss, content,
                            changed, defaults);
                    return;
                }
                return;
            }
            SheetState sheetState = BottomSheets.rememberState(6, 2, restartComposer);
            boolean expand;
            // The sheet targets expanded only while visible is true and hidingState is false.
            if (visible && !(Boolean) hidingState.getValue()) {
                expand = true;
            } else {
                expand = false;
            }
            Boolean expandKey = expand;
            restartComposer.M(-1633490746);
            // The expand effect is rebuilt when expand changes or when the sheet state object
            // changes.
            boolean expandChanged = restartComposer.b(expand) | restartComposer.L(sheetState);
            Object expandValue = restartComposer.x();
            if (expandChanged || expandValue == empty) {
                expandValue = new SheetExpandEffect(expand, sheetState, null);
                restartComposer.q(expandValue);
            }
            Function2 expandEffect = (Function2) expandValue;
            restartComposer.U(false);
            Effects.launched(restartComposer, expandKey, expandEffect);
            restartComposer.M(-216847806);
            if (sheetState.isVisible() || (SheetValue) sheetState.anchoredState.targetValue.getValue() == SheetValue.Expanded) {
                Unit unit = Unit.INSTANCE;
                restartComposer.M(-1746271574);
                // (dirtyMasked & 0xe000) == 16384 tests whether onDismiss's slot holds the changed
                // value.
                boolean dismissChanged = restartComposer.L(sheetState) | (dirtyMasked & 0xe000) == 16384;
                Object dismissValue = restartComposer.x();
                if (dismissChanged || dismissValue == empty) {
                    dismissValue = new SheetDismissHandler(sheetState, onDismiss, shownState, 0);
                    restartComposer.q(dismissValue);
                }
                Function1 dismissHandler = (Function1) dismissValue;
                restartComposer.U(false);
                Effects.disposable(unit, dismissHandler, restartComposer);
            }
            restartComposer.U(false);
            WeakHashMap<View, InsetsHolder> insetsHolders = InsetsHolder.instances;
            InsetsSpec topInsets = InsetsHolder.Companion.current(restartComposer).topInsets;
            CompositionLocalKey densityLocal;
            ScaledInsets topPadding = new ScaledInsets(topInsets,
                    (DensityProvider) restartComposer.F(densityLocal = CompositionLocals.density));
            InsetsSpec bottomInsets = InsetsHolder.Companion.current(restartComposer).bottomInsets;
            ScaledInsets bottomPadding = new ScaledInsets(bottomInsets, (DensityProvider) restartComposer.F(densityLocal));
            Configuration configuration = (Configuration) restartComposer.F(AndroidCompositionLocals_androidKt.a_4);
            int screenWidthDp = configuration.screenWidthDp;
            int screenHeightDp = configuration.screenHeightDp;
            // maxWidth is the shorter screen side in dp. For example, a 400 by 800 configuration
            // gives 400, and so does 800 by 400.
            float maxWidth = screenWidthDp > screenHeightDp ? screenHeightDp : screenWidthDp;
            long scrimColor = ColorValues.DEFAULT;
            float elevation = 0;
            restartComposer.M(1849434622);
            Object dismissRequestValue = restartComposer.x();
            if (dismissRequestValue == empty) {
                // The dismiss request passed to show is a NoOpDismiss, remembered once and never
                // rebuilt.
                dismissRequestValue = new NoOpDismiss(0);
                restartComposer.q(dismissRequestValue);
            }
            Function0 dismissRequest = (Function0) dismissRequestValue;
            restartComposer.U(false);
            ComposableLambda emptySlot = DefaultSlots.empty;
            // The sheet content lambda captures both scaled insets, the content colour, enabled
            // and the sheet state together with the caller's content.
            ComposableLambda sheetContent = ComposableLambdas.create(680013929, true,
                    new SheetContent(bottomPadding, contentColor, topPadding, content, enabled, sheetState), restartComposer);
            BottomSheets.show(dismissRequest, null, sheetState, maxWidth, null, scrimColor, 0L, elevation, containerColor,
                    emptySlot, SheetSlots.dragHandle, null, sheetContent, restartComposer, 818085894);
        }
        androidx.compose.runtime.f scope = restartComposer.W();
        // When a restart scope exists, a SheetRecompose with the original arguments is stored on
        // its d field.
        if (scope != null) {
            scope.d = new SheetRecompose(visible, enabled, containerColor, contentColor, onDismiss, content, changed,
                    defaults);
        }
    }

    @NotNull
    public static final MutableValue rememberActiveState(@NotNull StateSource source, androidx.compose.runtime.a composer) {
        // The state starts false and is created only once. The collector is created again whenever
        // the source changes.
        Object stateValue = composer.x();
        Object empty = androidx.compose.runtime.a.a_2.a;
        if (stateValue == empty) {
            stateValue = androidx.compose.runtime.l.f(Boolean.FALSE);
            composer.q(stateValue);
        }
        MutableValue state = (MutableValue) stateValue;
        // A change in source causes a new ActiveStateCollector to be remembered, and the launched
        // effect keyed on source then runs it.
        boolean sourceChanged = composer.L(source);
        Object collectorValue = composer.x();
        if (sourceChanged || collectorValue == empty) {
            collectorValue = new ActiveStateCollector(source, state, null);
            composer.q(collectorValue);
        }
        Effects.launched(composer, source, (Function2) collectorValue);
        return state;
    }

    @NotNull
    public static final IndexedValues copy(@NotNull IndexedValues source) {
        // The loop bound comes from the size of the new empty object, and source is read at every
        // index below that size.
        IndexedValues target = source.newEmpty();
        int size = target.size();
        for (int index = 0; index < size; index++) {
            target.set(source.get(index), index);
        }
        return target;
    }

    /**
     * Scans forward from index and returns the position of the next newline, or the length if
     * there is none. In "ab\ncd", starting at 0 gives 2, and any index at or past the end gives
     * the length.
     */
    public static final int lineEnd(int index, @NotNull CharSequence sequence) {
        int length = sequence.length();
        for (; index < length; index++) {
            if (sequence.charAt(index) == '\n') {
                return index;
            }
        }
        return sequence.length();
    }

    /**
     * Scans backward and returns the position just after the previous newline, or 0. In "ab\ncd",
     * starting at 4 gives 3 and starting at 2 gives 0.
     */
    public static final int lineStart(int index, @NotNull CharSequence sequence) {
        for (; index > 0; index--) {
            if (sequence.charAt(index - 1) == '\n') {
                return index;
            }
        }
        return 0;
    }

    @Override
    public Object provideValue() {
        // Each branch reads FlagRegistry.flags first, which makes sure that class is initialised,
        // and then fetches the value from the provider's instance holder.
        switch (kind) {
            case 22: {
                List flags = FlagRegistry.flags;
                return FlagProvider.instance.get().readValue();
            }
            case 23: {
                List flags = FlagRegistry.flags;
                return ServiceProvider3.instance.get().readPrimary();
            }
            case 24: {
                List flags = FlagRegistry.flags;
                return ServiceProvider3.instance.get().readSecondary();
            }
            default: {
                List flags = FlagRegistry.flags;
                return ServiceProvider3.instance.get().readFallback();
            }
        }
    }

    @Override
    public boolean isActive() {
        // Always reports inactive. The attach, mode, level, callback, listener and lifecycle
        // methods of this class do nothing.
        return false;
    }

    @Override
    public void attach(SessionHandle session) {}

    @Override
    public void setMode(int mode) {}

    @Override
    public void setLevel(int level) {}

    @Override
    public int getAppNameRes() {
        return R.string.app_name_in_store;
    }

    @Override
    public void flush() {}

    @Override
    public boolean installDex(ClassLoader loader, File dexFile, File optimizedDir, boolean verify) {
        // Split dex installation is handed to SplitLoaderSupport.install together with a path
        // factory, the literal "path" and a path writer.
        return SplitLoaderSupport.install(loader, dexFile, optimizedDir, verify, new DexPathFactory(23), "path",
                new DexPathWriter(13));
    }

    @Override
    public void addNativeLibraries(ClassLoader loader, HashSet directories) {
        // The loader and the directory set are handed to SplitLoaderPaths.addNativePaths along
        // with a collector.
        SplitLoaderPaths.addNativePaths(loader, directories, new NativePathCollector(16));
    }

    @Override
    public int getAppIconRes() {
        return R.drawable.ic_app_icon;
    }

    @Override
    public void setCallback(EventCallback callback) {}

    @Override
    public void read(InputStream stream) {}

    @Override
    public void addListener(ChannelListener listener) {}

    @Override
    public void start() {}

    @Override
    public String getAppLink() {
        return "https://trading-app.example/link/qr?af_qr=true";
    }

    @Override
    public void stop() {}

    @Override
    public void describe(TagCollector collector) {
        // Adds the tag "noop" to the collector's tag set.
        collector.tags.add("noop");
    }

    @Override
    public int getAiAnalyticsIconRes() {
        return R.drawable.ic_ai_analytics;
    }

    @Override
    public void setErrorHandler(ErrorHandler handler) {}

    @Override
    public void request() {}

    @Override
    public void setObserver(ProgressObserver observer) {}
}
