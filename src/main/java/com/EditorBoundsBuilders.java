package com;

import android.view.inputmethod.EditorBoundsInfo;

/**
 * Utility for constructing {@link EditorBoundsInfo} builder instances.
 */
public final class EditorBoundsBuilders {

    /**
     * Creates a new builder for {@link EditorBoundsInfo}.
     *
     * @return a fresh {@link EditorBoundsInfo.Builder}
     */
    public static EditorBoundsInfo.Builder newBuilder() {
        // Each call returns a new, unconfigured builder.
        return new EditorBoundsInfo.Builder();
    }
}
