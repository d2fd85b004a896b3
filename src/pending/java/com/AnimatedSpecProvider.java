/*
 * Composable lambda that picks the animation spec for a boolean state transition segment: a tween
 * of 120 with the standard easing while the segment goes from false to true, otherwise a tween
 * built from 1 and 74 with no easing.
 */
package com;

public final class AnimatedSpecProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

    public static final AnimatedSpecProvider INSTANCE = new AnimatedSpecProvider(3);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        StateTransition.Segment segment = (StateTransition.Segment) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        ((Number) obj3).intValue();
        // The replace group brackets the spec choice so the composer tracks it as its own group.
        composer.startReplaceGroup(1033023423);
        Boolean bool = Boolean.FALSE;
        // Only the false-to-true direction counts; a segment going true to false takes the other
        // branch.
        boolean transitioning = segment.isTransitioning(bool, Boolean.TRUE);
        EasingCurve easing = EasingCurve.standard;
        DurationSpec spec = transitioning ? AnimationSpecs.tween(120, 0, easing, 2) : AnimationSpecs.tween(1, 74, null, 4);
        composer.endReplaceGroup();
        return spec;
    }

    public AnimatedSpecProvider(int i) {
        super(i);
    }
}
