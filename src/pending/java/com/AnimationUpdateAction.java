/*
 * Callback applied to an animated node that pushes the configured target into the node, moves the
 * node's current value to its source's target, and copies the configured state into the node's
 * state.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationUpdateAction implements Function1 {
    public final ConstrainedIds config;

    public AnimationUpdateAction(ConstrainedIds constrainedIds) {
        this.config = constrainedIds;
    }

    @Override
    public final Object invoke(Object obj) {
        AnimatedNode node = (AnimatedNode) obj;
        ValueUpdates.update(node.target, this.config.target, 0.0f, 6);
        ValueUpdates.update(node.current, node.source.target, 0.0f, 6);
        StateCopier.copy(node.state, this.config.state);
        return Unit.INSTANCE;
    }
}
