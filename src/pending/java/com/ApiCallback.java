/*
 * Callback for an ApiCall, with one method for a Throwable and one for an ApiResponse.
 */
package com;

public interface ApiCallback<T> {
    void onFailure(final ApiCall<T> call, final Throwable throwable);

    void onResponse(final ApiCall<T> call, final ApiResponse<T> response);
}
