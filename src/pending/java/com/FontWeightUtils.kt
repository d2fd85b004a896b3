/*
 * Returns a typeface with font variation axes applied, adding the system font-weight adjustment to
 * the weight axis when one is set. Below Android O, and for a null typeface or an empty axis list,
 * the input comes back unchanged. The work is done on a Paint cached per thread in
 * threadLocalPaint. After the variations are applied, the Paint's typeface is read back as the
 * result.
 */
package com

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build

object FontWeightUtils {

    @JvmStatic
    fun applyFontWeightAdjustment(
        typeface: Typeface?,
        argsFormatter: UniqueItemList,
        context: Context
    ): Typeface? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) typeface
        else typeface?.let { baseTypeface ->
            val args = argsFormatter.items
            if (args.isEmpty()) baseTypeface
            else (threadLocalPaint.get() ?: Paint().also { threadLocalPaint.set(it) }).also { paint ->
                PaintHelper.prepare(paint)
                paint.typeface = baseTypeface

                val density = createDensity(context)
                val systemFontWeightAdj =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        context.resources.configuration.fontWeightAdjustment != Integer.MAX_VALUE
                    ) {
                        context.resources.configuration.fontWeightAdjustment
                    } else 0


                val variations = if (systemFontWeightAdj == 0)
                    args.format(density = SwitchFunction12(density))
                else {
                    var isWeightUpdated = false
                    args.joinToString(separator = ",") {
                        val axis = it.axis
                        // Only the weight axis is shifted by the system adjustment
                        val value2 = if (axis == "wght") {
                            // For example, wght 700 with an adjustment of 300 becomes 1000, and
                            // with an adjustment of 400 it is clamped from 1100 down to 1000.
                            isWeightUpdated = true
                            (it.value + systemFontWeightAdj).coerceIn(1f, 1000f)
                        } else it.value

                        buildString { append("'$axis' $value2") }
                    }.let {
                        var updatedVariations = it

                        // When no wght axis is given, a default weight of 400 is shifted instead,
                        // so an adjustment of 300 appends 'wght' 700.0.
                        if (isWeightUpdated.not()) {
                            val wgt = (400f + systemFontWeightAdj).coerceIn(1f, 1000f)
                            if (args.isNotEmpty()) updatedVariations += ","
                            updatedVariations += "'wght' $wgt"
                        }
                        updatedVariations
                    }
                }
                TypefaceVariations.apply(paint, variations)
            }.typeface
        }
}
