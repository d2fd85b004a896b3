/*
 * Exposes one integer resource identifier through a single getter.
 */
package com;

import androidx.annotation.NonNull;

public interface IntProvider2 {
    @NonNull
    int getResourceId();
}
