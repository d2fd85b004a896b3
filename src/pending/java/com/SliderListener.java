package com;

/**
 * Forwards slider progress changes to the drag controller.
 */
public final class SliderListener implements ProgressCallback {
    public final AnchoredDragState<Object> controller;

    public SliderListener(AnchoredDragState<Object> controller) {
        this.controller = controller;
    }

    @Override
    public final void onSliderChanged(float delta) {
        // Moves to the offset for the delta with no known velocity.
        this.controller.dragScope.dragTo(this.controller.offsetForDelta(delta), 0.0F);
    }
}
