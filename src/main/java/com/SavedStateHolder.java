package com;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Kept by the activity-retained view model: the creation extras of the activity that made it, set
 * while an activity of that retained scope lives and cleared when it is destroyed.
 */
public final class SavedStateHolder {
    public CreationExtras extras;

    public SavedStateHolder(CreationExtras extras) {
        this.extras = extras;
    }
}
