/*
 * Draws an animated segment control in Compose whose states have ordinals 0 to 2. SegmentedButton
 * builds the outer modifier, adding a ripple, a semantics role and the callback only when a
 * callback is given, pads it and hands off to SegmentedButtonImpl. SegmentedButtonImpl runs a
 * transition on the state, derives two float animations between 0 and 1 and three color animations
 * for mark, box and border, and remembers a SegmentDrawer built from them that draws on a canvas.
 * Both functions pack per-argument change flags into three-bit slots of an int and pass their
 * arguments to a restart object when a scope is returned.
 */
package com;

import androidx.compose.material3.MinimumInteractiveModifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SegmentedButtonKt {
    /**
     * padding is the inset that SegmentedButton puts around the control; the static block sets
     * these values once, when the class loads.
     */
    public static final float padding;
    public static final float size;
    public static final float strokeWidth;
    public static final float radius;

    static {
        // strokeWidth and radius are copied from padding, so all three are 2.
        padding = 2;
        size = 20;
        strokeWidth = padding;
        radius = strokeWidth;
    }

    /**
     * Flags in i use one three-bit slot per argument: the first slot holds a constant true, then
     * come segmentState, modifier and colorSet. In each slot 2 means unchanged and 4 means
     * changed, and a slot the caller already filled is kept as given.
     */
    public static final void SegmentedButtonImpl(SegmentState segmentState, androidx.compose.ui.Modifier modifier, ColorSet colorSet, androidx.compose.runtime.Composer aVar, int i) {
        Integer zero = 0;
        // Both the skip branch and the compose branch fall through to endRestartGroup, which
        // closes the group opened here.
        androidx.compose.runtime.Composer I = aVar.startRestartGroup(2007131616);
        int i2;
        if ((i & 6) == 0) {
            i2 = (I.changed(true) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= I.changed(segmentState) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= I.changed(modifier) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= I.changed(colorSet) ? 2048 : 1024;
        }
        // 0x493 against 1170 (0x492) needs every group's lower bit (2, 16, 128, 1024) set and bit
        // 0 clear. Only then can the body be skipped.
        if ((i2 & 0x493) == 1170 && I.getSkipping()) {
            I.skipToGroupEnd();
        } else {
            // Shifts segmentState's bits 4 to 6 down to bits 1 to 3, the first-parameter position
            // for updateTransition.
            TransitionState d = SwitchTransitionKt.updateTransition(segmentState, null, I, i2 >> 3 & 0xe, 2);
            androidx.compose.runtime.MutableState mutableStateHolder = d.stateValue;
            StateHolder6 transitionState = d.transitionState;
            ValueConverter floatConverter = VectorConverters.floatConverter;
            // The transition's current state gives the start value of the first animation, and the
            // target state, read next, gives its end value.
            SegmentState segmentState2 = (SegmentState) transitionState.getValue();
            I.startReplaceGroup(1800065638);
            int ordinal = segmentState2.ordinal();
            float fourth = 0.0F;
            float first;
            // Ordinals 0 and 2 map to 1 and ordinal 1 maps to 0. An ordinal outside 0 to 2 throws.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    first = 0.0F;
                } else {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException(0);
                    }
                    first = 1.0F;
                }
            } else {
                first = 1.0F;
            }
            // Each mapping sits in its own replace group; the two groups for this animation share
            // one key, as do the two for the next one.
            I.endReplaceGroup();
            Float f3 = first;
            MutableValueState targetState = (MutableValueState) mutableStateHolder;
            SegmentState value = (SegmentState) targetState.getValue();
            I.startReplaceGroup(1800065638);
            int ordinal1 = value.ordinal();
            float second;
            if (ordinal1 != 0) {
                if (ordinal1 == 1) {
                    second = 0.0F;
                } else {
                    if (ordinal1 != 2) {
                        throw new NoWhenBranchMatchedException(0);
                    }
                    second = 1.0F;
                }
            } else {
                second = 1.0F;
            }
            I.endReplaceGroup();
            Float f2 = second;
            TransitionState.Segment segment = d.getSegment();
            // For example, moving from ordinal 0 to ordinal 1 animates this value from 1 to 0,
            // while the second animation stays at 0. Its spec comes from DrawFractionSpec for the
            // current segment.
            TransitionState.ChildAnimation c = SwitchTransitionKt.createTransitionAnimation(d, f3, f2, (ThemeState) DrawFractionSpec.INSTANCE.invoke(segment, I, zero), floatConverter, I, 0);
            SegmentState segmentState3 = (SegmentState) transitionState.getValue();
            I.startReplaceGroup(-1426969489);
            int ordinal2 = segmentState3.ordinal();
            float third;
            // For this animation only ordinal 2 maps to 1. Ordinals 0 and 1 map to 0.
            if (ordinal2 != 0 && ordinal2 != 1) {
                if (ordinal2 != 2) {
                    throw new NoWhenBranchMatchedException(0);
                }
                third = 1.0F;
            } else {
                third = 0.0F;
            }
            I.endReplaceGroup();
            Float f4 = third;
            SegmentState segmentState4 = (SegmentState) targetState.getValue();
            I.startReplaceGroup(-1426969489);
            int ordinal3 = segmentState4.ordinal();
            if (ordinal3 != 0 && ordinal3 != 1) {
                if (ordinal3 != 2) {
                    throw new NoWhenBranchMatchedException(0);
                }
                fourth = 1.0F;
            }
            I.endReplaceGroup();
            Float f5 = fourth;
            TransitionState.Segment segment2 = d.getSegment();
            // This value goes from 0 to 1 only when the target is ordinal 2, and from 1 to 0 when
            // leaving it; its spec comes from CenterFractionSpec.
            TransitionState.ChildAnimation c2 = SwitchTransitionKt.createTransitionAnimation(d, f4, f5, (ThemeState) CenterFractionSpec.INSTANCE.invoke(segment2, I, zero), floatConverter, I, 0);
            Object x = I.rememberedValue();
            Object obj = androidx.compose.runtime.Composer.Companion.getEmpty();
            // A new ErrorHolder is built only when I.x() returns obj. Any other value is cast and
            // reused.
            if (x == obj) {
                x = new ErrorHolder(0);
                I.updateRememberedValue(x);
            }
            ErrorHolder errorHolder = (ErrorHolder) x;
            // The Off checks below test the segmentState argument, the state being animated to,
            // not the transition's current value.
            SegmentState off = SegmentState.Off;
            // Going to Off takes 100 ms, and every other change takes 50 ms.
            ValueHolder c4 = AnimationKt.animateColor(segmentState == off ? colorSet.offMarkColor : colorSet.markColor, AnimationSpecs.tween(segmentState == off ? 100 : 50, 0, null, 6), I, 0, 12);
            // Ordinal 1 picks the off box color, and ordinals 0 and 2 pick the normal one; the
            // border color below follows the same split.
            int ordinal4 = segmentState.ordinal();
            long j;
            if (ordinal4 != 0) {
                if (ordinal4 == 1) {
                    j = colorSet.offBoxColor;
                } else {
                    if (ordinal4 != 2) {
                        throw new NoWhenBranchMatchedException(0);
                    }
                    j = colorSet.boxColor;
                }
            } else {
                j = colorSet.boxColor;
            }
            I.startReplaceGroup(-392211906);
            ValueHolder c5 = AnimationKt.animateColor(j, AnimationSpecs.tween(segmentState == off ? 100 : 50, 0, null, 6), I, 0, 12);
            I.endReplaceGroup();
            int ordinal5 = segmentState.ordinal();
            long j2;
            if (ordinal5 != 0) {
                if (ordinal5 == 1) {
                    j2 = colorSet.offBorderColor;
                } else {
                    if (ordinal5 != 2) {
                        throw new NoWhenBranchMatchedException(0);
                    }
                    j2 = colorSet.borderColor;
                }
            } else {
                j2 = colorSet.borderColor;
            }
            I.startReplaceGroup(-1725816497);
            ValueHolder c6 = AnimationKt.animateColor(j2, AnimationSpecs.tween(segmentState == off ? 100 : 50, 0, null, 6), I, 0, 12);
            I.endReplaceGroup();
            // The control is centred in the space of the incoming modifier without being forced to
            // fill it.
            androidx.compose.ui.Modifier g = androidx.compose.foundation.layout.h.g(androidx.compose.foundation.layout.SizeKt.wrapContentSize(modifier, Alignments.Companion.center, false));
            // Bitwise | is used so all five I.L calls run. A short-circuit || would skip the later
            // ones.
            boolean L = I.changed(c5) | I.changed(c6) | I.changed(c4) | I.changed(c) | I.changed(c2);
            Object x2 = I.rememberedValue();
            // The drawer is rebuilt only when an animation holder changed or nothing is remembered
            // yet; errorHolder is left out of the check because it is remembered once and then
            // kept.
            if (L || x2 == obj) {
                x2 = new SegmentDrawer(c5, c6, c4, c, c2, errorHolder);
                I.updateRememberedValue(x2);
            }
            // The remembered SegmentDrawer is the draw callback, so each draw reads the animated
            // values it captured.
            CanvasComposable.draw(g, (Function1) x2, I, 0);
        }
        // A null scope means no restart is registered.
        androidx.compose.runtime.ScopeUpdateScope W = I.endRestartGroup();
        if (W != null) {
            // The restart keeps the caller's original flags i, not the computed i2.
            W.updateScope(new SegmentImplRestart(segmentState, modifier, colorSet, i));
        }
    }

    /**
     * Slots here hold segmentState, function0, modifier, a constant true, colorSet and a forced
     * sixth slot. function0 is compared with changedInstance, so it is compared by instance. For
     * example, a changed colorSet sets 16384, which the remap turns into 2048, the changed bit of
     * SegmentedButtonImpl's colorSet slot.
     */
    public static final void SegmentedButton(@NotNull SegmentState segmentState, Function0 function0, androidx.compose.ui.Modifier modifier, ColorSet colorSet,
            androidx.compose.runtime.Composer aVar, int i) {
        androidx.compose.runtime.Composer I = aVar.startRestartGroup(-1608358065);
        int i2;
        if ((i & 6) == 0) {
            i2 = (I.changed(segmentState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= I.changedInstance(function0) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= I.changed(modifier) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= I.changed(true) ? 2048 : 1024;
        }
        // Sets the sixth group's bits (0x30000) unconditionally.
        int i4 = ((i & 0x6000) == 0 ? i2 | (I.changed(colorSet) ? 16384 : 8192) : i2) | 0x30000;
        // 0x12493 against 74898 (0x12492) is the same skip test across the six groups.
        if ((0x12493 & i4) == 74898 && I.getSkipping()) {
            I.skipToGroupEnd();
        } else {
            I.startDefaults();
            // When bit 0 of i is set and the defaults are still valid, the defaults group is
            // skipped; in either case no default expressions sit inside it.
            if ((i & 1) != 0 && !I.getDefaultsInvalid()) {
                I.skipToGroupEnd();
            }
            I.endDefaults();
            I.startReplaceGroup(-97239746);
            androidx.compose.ui.Modifier modifier3 = androidx.compose.ui.Modifier.Companion;
            // Without function0 there is no ripple, no selection and no minimum interactive size.
            // The ripple radius is half of stateLayerSize.
            androidx.compose.ui.Modifier interactionSource = function0 != null
                    ? androidx.compose.foundation.selection.d.b(RippleKt.ripple(false, SegmentTokens.stateLayerSize / 2, 0L, I, 54, 4), new SemanticsRole(1), segmentState,
                    function0) : modifier3;
            I.endReplaceGroup();
            if (function0 != null) {
                ProvidableLocal localSize = InteractiveComponentSize.localMinimumSize;
                modifier3 = MinimumInteractiveModifier.a;
            }
            // Remaps the flags for SegmentedButtonImpl: bits 10 to 12 move to 1 to 3, 1 to 3 move
            // to 4 to 6, and 13 to 15 move to 10 to 12. The new modifier chain gets no flags, so
            // it is always checked.
            SegmentedButtonImpl(segmentState, com.ComposeJava.padding(modifier.then(modifier3).l(interactionSource), padding), colorSet, I,
                    i4 >> 3 & 0x1c00 | (i4 >> 9 & 0xe | i4 << 3 & 0x70));
        }
        androidx.compose.runtime.ScopeUpdateScope W = I.endRestartGroup();
        if (W != null) {
            // The restart gets the caller's i, so the forced sixth slot and the remapped flags are
            // rebuilt on each run.
            W.updateScope(new SegmentedButtonRestart(segmentState, function0, modifier, colorSet, i));
        }
    }
}
