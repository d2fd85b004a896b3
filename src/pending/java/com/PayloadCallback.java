/*
 * Single-method callback that receives a non-null CallbackPayload.
 */
package com;

import androidx.annotation.NonNull;

public interface PayloadCallback {
    void onPayload(@NonNull CallbackPayload payload);
}
