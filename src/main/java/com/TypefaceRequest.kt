/*
 * Value key for a typeface lookup by family, weight, style, synthesis and resource-loader cache
 * key. equals and hashCode cover all five fields, so equal requests hash alike. toString turns the
 * integer style and synthesis codes into names.
 */
package com

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

class TypefaceRequest(val fontFamily:FontFamily?,val fontWeight:FontWeight,val fontStyle:Int,val fontSynthesis:Int,val resourceLoaderCacheKey:Any?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequest) return false
        if (fontFamily != other.fontFamily) return false
        if (fontWeight != other.fontWeight) return false
        // Style and synthesis are compared as plain integers, and the cache key is checked only if
        // both match.
        if (fontStyle == other.fontStyle && fontSynthesis == other.fontSynthesis) {
            if (resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // A 31-multiplier chain, e.g. null family, weight 400, style 0, synthesis 1 and null key
        // give 12400, then 384400, then 11916431.
        val i = ((fontFamily?.hashCode() ?: 0) * 31 + fontWeight.weight) * 31
        val b = (i + fontStyle.hashCode()) * 31
        val b1 = (b + fontSynthesis.hashCode()) * 31
        return b1 + (resourceLoaderCacheKey?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val builder=StringBuilder()
        builder.append("TypefaceRequest(fontFamily=").append(fontFamily)
        builder.append(", fontWeight=").append(fontWeight).append(", fontStyle=")
        // A style code other than 0 or 1 prints as Invalid, and so does a synthesis code other
        // than 0, 1, 2 or 65535.
        var s="Invalid"
        if (fontStyle==0){
            s="Normal"
        }else if (fontStyle==1){
            s="Italic"
        }
        val builder1 = builder.append(s).append(", fontSynthesis=")
        var s1="Invalid"
        if (fontSynthesis==0){
            s1="None"
        }else if (fontSynthesis==1){
            s1="Weight"
        }else if (fontSynthesis==2){
            s1="Style"
        }else if (fontSynthesis==65535){
            s1="All"
        }
        return builder1.append(s1).append(", resourceLoaderCacheKey=").append(resourceLoaderCacheKey).append(')').toString()
    }
}
