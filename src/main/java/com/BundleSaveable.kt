package com

import android.os.Bundle

/** A state that saves itself to a Bundle and restores from one. */
interface BundleSaveable<T> {
    fun saveToBundle(): Bundle

    fun restoreFromBundle(bundle: Bundle): T?
}
