/*
 * Base class for merging a list of worker inputs into one data object, with a prefixed log tag.
 */
package com;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public abstract class WorkerInputMerger {
    public static final String TAG = Logger2.tagWithPrefix("InputMerger");

    @NonNull
    public abstract androidx.work.b merge(@NonNull ArrayList arrayList);
}
