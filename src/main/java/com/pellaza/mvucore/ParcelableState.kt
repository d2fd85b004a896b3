/*
 * Stores a Parcelable state in a Bundle under one fixed key and reads it back. If that key is
 * missing, restoring returns the current instance.
 */
package com.pellaza.mvucore

import android.os.Bundle
import android.os.Parcelable
import com.BundleSaveable

abstract class ParcelableState : BundleSaveable<ParcelableState>, Parcelable {
    final override fun saveToBundle(): Bundle {
        val bundle = Bundle(1)
        bundle.putParcelable("ParcelableState", this)
        return bundle
    }

    final override fun restoreFromBundle(bundle: Bundle): ParcelableState? {
        return if (bundle.containsKey("ParcelableState")) {
            // Setting this class loader first lets the Bundle find the concrete subclass when it
            // unparcels the stored value.
            bundle.classLoader = ParcelableState::class.java.classLoader
            bundle.getParcelable<ParcelableState>("ParcelableState")
        } else this
    }
}
