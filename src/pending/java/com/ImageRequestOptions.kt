/*
 * Holds the settings for an image request and gives them value semantics: all eleven fields take
 * part in equals, toString and hashCode. The three cache policies are kept as ints, turned into
 * names for printing and into enum hashes for hashing. The printed form also reports a color space
 * that is always null.
 */
package com

import android.content.Context
import android.graphics.Bitmap

import java.util.Arrays

class ImageRequestOptions(val context: Context, val config: Bitmap.Config, val scale: Scale, val allowInexactSize: Boolean, val allowRgb565: Boolean, val premultipliedAlpha: Boolean, val headers: Headers, val parameters: Parameters, val memoryCachePolicy: Int, val diskCachePolicy: Int, val networkCachePolicy: Int) {
    override fun toString(): String {
        return "Options(context=${this.context}, config=${this.config}, colorSpace=null, scale=${this.scale}, allowInexactSize=${this.allowInexactSize}, allowRgb565=${this.allowRgb565}, premultipliedAlpha=${this.premultipliedAlpha}, headers=${this.headers}, parameters=${this.parameters}, memoryCachePolicy=${EnumNames.cachePolicyName(this.memoryCachePolicy)}, diskCachePolicy=${EnumNames.cachePolicyName(this.diskCachePolicy)}, networkCachePolicy=${EnumNames.cachePolicyName(this.networkCachePolicy)})"
    }

    override fun equals(obj: Any?): Boolean {
        return if (this === obj) {
            true
        } else {
            // Headers and parameters are compared with their own equals. hashCode, by contrast,
            // hashes the header pairs array and the parameter entries directly.
            obj is ImageRequestOptions &&
                this.context == obj.context &&
                this.config == obj.config &&
                this.scale == obj.scale &&
                this.allowInexactSize == obj.allowInexactSize &&
                this.allowRgb565 == obj.allowRgb565 &&
                this.premultipliedAlpha == obj.premultipliedAlpha &&
                this.headers == obj.headers &&
                this.parameters == obj.parameters &&
                this.memoryCachePolicy == obj.memoryCachePolicy &&
                this.diskCachePolicy == obj.diskCachePolicy &&
                this.networkCachePolicy == obj.networkCachePolicy
        }
    }

    override fun hashCode(): Int {
        // The absent color space contributes 0, hence the extra factor of 31
        var result = (this.context.hashCode() * 0x1F + this.config.hashCode()) * 961
        result = (this.scale.hashCode() + result) * 0x1F
        result = (result + this.allowInexactSize.hashCode()) * 0x1F
        result = (result + this.allowRgb565.hashCode()) * 0x1F
        result = (result + this.premultipliedAlpha.hashCode()) * 0x1F
        // Arrays.hashCode hashes the pairs by content, so two headers with equal pair arrays hash
        // alike.
        result = (result + Arrays.hashCode(this.headers.pairs)) * 0x1F
        result = (this.parameters.entries.hashCode() + result) * 0x1F
        result = (EnumHashes.hash(this.memoryCachePolicy) + result) * 0x1F
        result = (EnumHashes.hash(this.diskCachePolicy) + result) * 0x1F
        return EnumHashes.hash(this.networkCachePolicy) + result
    }
}
