/*
 * Callback contract that turns a finished Play services Task into a continuation result, and may
 * throw.
 */
package com;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation2<TResult, TContinuationResult> {
  TContinuationResult continueWith(@NonNull Task<TResult> paramTask) throws Exception;
}
