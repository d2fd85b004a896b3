/*
 * Exposes Compose runtime and UI members as Java statics for the Kotlin composables here that pass
 * their Composer explicitly. The fields cast ComposeUiNode's node factory and property setters to
 * raw function types for node creation and Updater.set calls. The methods forward to the library
 * functions, most with 0 as the changed flags, so the callee compares each argument itself.
 */
package com;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose members for the recovered Kotlin composables, which pass the Composer explicitly (decompiled
 * form): Kotlin source can neither name what the library declares `internal` (the Box scope object, the
 * restart-flag helper, the applier check; R8 had inlined them) nor call a `@Composable` function with an
 * explicit Composer, so these are handed over from Java.
 */
public final class ComposeScopes {
    /**
     * The single BoxScope; Box content runs with it as receiver, which provides align and
     * matchParentSize.
     */
    public static final BoxScope BOX = BoxScopeInstance.INSTANCE;

    // ComposeUiNode's factory and setters, handed to createNode / Updater.set by the inlined Layout code.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Function0<Object> NODE_CONSTRUCTOR = (Function0) ComposeUiNode.Companion.getConstructor();
    /**
     * The casts in these fields are unchecked: a value of the wrong type fails only when the
     * setter runs on a node.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Function2<Object, Modifier, Unit> SET_MODIFIER = (Function2) ComposeUiNode.Companion.getSetModifier();
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Function2<Object, MeasurePolicy, Unit> SET_MEASURE_POLICY = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Function2<Object, CompositionLocalMap, Unit> SET_COMPOSITION_LOCALS = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /**
     * Its type matches the block that CompositeKeys.update takes.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Function2<Object, Integer, Unit> SET_COMPOSITE_KEY_HASH = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Function2<Object, Density, Unit> SET_DENSITY = (Function2) ComposeUiNode.Companion.getSetDensity();
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Function2<Object, LayoutDirection, Unit> SET_LAYOUT_DIRECTION = (Function2) ComposeUiNode.Companion.getSetLayoutDirection();

    /**
     * Turns a composable's changed flags into the ones its restart lambda passes when
     * recomposition calls it again.
     */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /**
     * Throws; called when the composer's applier is not the UI node applier, before a node is
     * emitted.
     */
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    /**
     * Resolves composed modifiers in this composer, giving the modifier that SET_MODIFIER applies
     * to the node.
     */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static Painter painterResource(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /**
     * The returned State keeps one instance across recompositions and takes each call's value, so
     * long-running effects read the latest one.
     */
    public static <T> State<T> rememberUpdatedState(T value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /**
     * changed and defaults pass through as given; defaults marks which parameters take their
     * default values.
     */
    public static void subcomposeLayout(Modifier modifier, Function2 measurePolicy, Composer composer, int changed, int defaults) {
        SubcomposeLayoutKt.SubcomposeLayout(modifier, measurePolicy, composer, changed, defaults);
    }

    /**
     * Not instantiable; only the statics are used.
     */
    private ComposeScopes() {
    }
}
