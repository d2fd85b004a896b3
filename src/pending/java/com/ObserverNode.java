/*
 * Compose modifier node that keeps itself in the nodes collection of its PositionSaveUseCaseImpl:
 * V1 registers it, W1 unregisters it, and a state of any other type is left untouched.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ObserverNode extends androidx.compose.ui.Modifier.Node {
    @NotNull
    public PositionSaveUseCase state;

    @Override
    public final boolean S1() {
        return false;
    }

    // Re-registers this node with the current state holder.
    @Override
    public final void V1() {
        this.state = this.state;
        PositionSaveUseCase positionSaveUseCase = this.state;
        // Removing first means a repeated V1 leaves one entry, not two.
        if (positionSaveUseCase instanceof PositionSaveUseCaseImpl) {
            ((PositionSaveUseCaseImpl) positionSaveUseCase).nodes.remove(this);
        }
        PositionSaveUseCase positionSaveUseCase2 = this.state;
        if (positionSaveUseCase2 instanceof PositionSaveUseCaseImpl) {
            ((PositionSaveUseCaseImpl) positionSaveUseCase2).nodes.add(this);
        }
    }

    @Override
    public final void W1() {
        PositionSaveUseCase positionSaveUseCase = this.state;
        // Must see the same state as V1 did, or the node stays registered with the old holder.
        if (positionSaveUseCase instanceof PositionSaveUseCaseImpl) {
            ((PositionSaveUseCaseImpl) positionSaveUseCase).nodes.remove(this);
        }
    }
}
