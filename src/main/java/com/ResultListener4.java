/*
 * Declares a callback that takes a string key and a Bundle.
 */
package com;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface ResultListener4 {
   void onResult(@NonNull String key, @NonNull Bundle bundle);
}
