package com

object UnitConverter {
    // Multiplies when the target unit is finer than the source unit, divides otherwise.
    fun convertValue(value: Double, sourceUnit: TimeUnitWrapper, targetUnit: TimeUnitWrapper): Double {
        // This is 0 when the target unit is coarser, e.g. seconds to milliseconds gives 1000
        // (multiply), and milliseconds to seconds gives 0, so the value is divided by 1000.
        val convert = targetUnit.unit.convert(1L, sourceUnit.unit)
        return if (convert > 0L) {
            value * convert
        } else {
            value / sourceUnit.unit.convert(1L, targetUnit.unit)
        }
    }
}
