/*
 * Stateless EventFeedbackResult, exposed through one shared INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultPlaceholder implements EventFeedbackResult {

    @NotNull
    public static final DefaultPlaceholder INSTANCE = new DefaultPlaceholder();
}
