/*
 * Callback that maps one result to a further Play Services Task, so asynchronous steps can be
 * chained; it may throw.
 */
package com;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation<TResult, TContinuationResult> {
    @NonNull
    Task<TContinuationResult> continueWithTask(TResult input) throws Exception;
}
