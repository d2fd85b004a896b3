/*
 * Callback that receives either the response data on success or the error details.
 */
package com;

import androidx.annotation.NonNull;

public interface ResultCallback5 {

    void onSuccess(@NonNull ResponseData response);

    void onError(@NonNull ErrorInfo error);
}
