/*
 * Gives destinations an insertion-ordered params map, which dynamicParams returns as the same live
 * map.
 */
package com.pellaza.core.navigation2

import android.os.Parcelable
import com.DynamicParamsOwner

abstract class DestinationWithDynamicParams : Parcelable, DynamicParamsOwner {

    @JvmField
    val params = LinkedHashMap<String, Any>()

    override fun dynamicParams(): Map<String, Any> = params
}
