/*
 * Wraps an XML resource parser used while reading vector attributes. It folds into configChanges
 * the configuration flags of every TypedArray read through getNamedFloat, and it carries a
 * path-data parser preset with a 64-float buffer. Equality and hashing combine the parser with
 * those accumulated flags.
 */
package com

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

internal class AndroidVectorParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlParser

    var configChanges: Int = 0
        private set

    val pathBuffer: PathDataParser = PathDataParser().apply { floats = FloatArray(64) }

    /**
     * return the float value if it exists, or return the default value
     */
    fun getNamedFloat(array: TypedArray, atrName: String, atrIndex: Int, default: Float): Float =
        if (hasAttribute(xmlParser, atrName)) {
            array.getFloat(atrIndex, default)
        } else {
            // A missing attribute yields the default without reading the array at all.
            default
        }.also {
            // also runs on both branches, so the array's flags are merged even when the default is
            // returned.
            addConfigChanges(array.changingConfigurations)
        }

    fun addConfigChanges(i: Int) {
        // A bitwise OR only ever adds flags, so configChanges never loses a bit once set.
        configChanges = configChanges or i
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (xmlParser != other.xmlParser) {
            return false
        }
        return configChanges == other.configChanges
    }

    override fun hashCode(): Int = xmlParser.hashCode() * 31 + configChanges.hashCode()

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$configChanges)"
}
