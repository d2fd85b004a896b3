/*
 * Callback interface that receives a non-null exception when an operation fails.
 */
package com;

import androidx.annotation.NonNull;

public interface FailureCallback {
    void onFailure(@NonNull Exception exception);
}
