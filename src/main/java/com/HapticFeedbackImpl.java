package com;

import android.content.Context;

/**
 * Haptic feedback over the application context (the graph's HapticFeedback).
 */
public final class HapticFeedbackImpl implements HapticFeedback {
    public final Context context;

    public HapticFeedbackImpl(Context context) {
        this.context = context;
    }
}
