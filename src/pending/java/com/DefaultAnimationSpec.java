/*
 * A shared three-argument Compose lambda that picks an animation spec for a switch transition from
 * its target and initial states, inside a replace group.
 */
package com;

public final class DefaultAnimationSpec extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final DefaultAnimationSpec INSTANCE = new DefaultAnimationSpec(3);

    @Override
    public final Object invoke(Object paramsArg, Object composerArg, Object changedArg) {
        TransitionParams.Params info = (TransitionParams.Params) paramsArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        composer.startReplaceGroup(1373301606);
        Object mode = info.getTargetState();
        SwitchMode off = SwitchMode.Off;
        // Going to Off uses durationSpec(100, …); leaving Off (initial Off, target other) uses
        // DurationSpecFactory(100); any other change uses a spring spec with default arguments.
        Object spec = mode == off ? AnimationSpecs.durationSpec(100, 0, null, 6) : info.getInitialState() == off ? new DurationSpecFactory<>(100) : AnimationSpecs.springSpec(0.0F, 0.0F, null, 7);
        composer.endReplaceGroup();
        return spec;
    }

    public DefaultAnimationSpec(int arity) {
        super(arity);
    }
}
