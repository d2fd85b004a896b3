/*
 * Reports the controller's current progress and falls back to 0 when either the controller or its
 * state is null.
 */
package com;

public final class ProgressValueSource implements FloatSource {
    public final ProgressController progressSource;

    public ProgressValueSource(final ProgressController progressSource) {
        this.progressSource = progressSource;
    }

    @Override
    public final float getProgressValue() {
        final ProgressController progressSource = this.progressSource;
        if (progressSource != null) {
            // The state is fetched once, so the null check and the progress read use the same
            // object.
            final ProgressState state = progressSource.getState();
            if (state != null) {
                return state.getProgress();
            }
        }
        return 0.0f;
    }
}
