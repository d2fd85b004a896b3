/*
 * Single shared EventFeedbackResult value, reached through INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class Instance implements EventFeedbackResult {
    @NotNull
    public static final Instance INSTANCE = new Instance();
}
