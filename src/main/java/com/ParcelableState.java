/*
 * Contract exposing saveState as a Parcelable plus an onDestroy callback.
 */
package com;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface ParcelableState {
    /**
     * Returns this instance's state.
     */
    @NonNull
    Parcelable saveState();

    void onDestroy();
}
