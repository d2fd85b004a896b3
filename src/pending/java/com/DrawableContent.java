/*
 * Declares one callback that draws content for a decision status.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface DrawableContent {
    void drawContent(@NotNull DecisionStatus decisionStatus, androidx.compose.runtime.a starter);
}
