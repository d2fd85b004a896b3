/*
 * One Function1 whose behaviour is picked by argCount; each case casts its argument to an expected
 * type, so a wrong type throws ClassCastException, and returns a constant, a lookup, a hash, a
 * pair check, a restored text value or a packed position.
 */
package com

import com.blinkit.droiddex.constants.PerformanceClass
import kotlin.reflect.KTypeProjection

class MappingFunction4(val argCount: Int) : Function1<Any?, Any?> {
    /**
     * This constructor ignores its argument and selects case 6.
     */
    constructor(arg1: TypeRenderer) : this(6)
    override fun invoke(p1: Any?): Any? {
        return when (argCount) {
            0 -> {
                p1 as StateItem
                (true)
            }

            1 -> {
                val level = p1 as Int
                PerformanceClass.a.a(level)
            }

            2 -> p1?.hashCode() ?: 0
            3 -> {
                p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                (Unit)
            }

            // True unless the pair's first element, as an Int, is -1.
            4 -> ((p1 as Pair<*, *>).first as Number).toInt() != -1
            5 -> {
                p1 as List<*>

                val result: TextContent? = p1[0].let {
                    when (it) {
                        false, null -> null
                        else -> (StateSavers.textSaver.restore as (Any) -> Any?).invoke(it) as TextContent
                    }
                }

                // Unlike the first element, the second may not be false or null: the !! throws.
                val result1: Long = p1[1].let {
                    when (it) {
                        false, null -> null
                        else -> (StateSavers.rangeSaver.restore as (Any) -> Any?).invoke(it) as TextSelection
                    }
                }!!.packedValue

                TextValue(result, result1, null)
            }

            6 -> {
                p1 as KTypeProjection
                "*"
            }

            else -> {
                p1 as AnimationVector

                val formallySnapPx: (Float, Float) -> Pair<Int, Int> = { x, y ->
                    Math.round(x).let { x ->
                        Math.round(y).let { y ->
                            Pair(x, y)
                        }
                    }
                }

                // Packs round(x) into the high 32 bits and round(y), masked, into the low 32:
                // x=1.4, y=-1.6 gives (1 shl 32) or 4294967294 = 8589934590.
                IntPoint(
                    formallySnapPx(p1.x, p1.y).let { (p1, p2) ->
                        p1.toLong() shl 32 or (p2.toLong() and 4294967295)
                    }
                )
            }
        }
    }
}
