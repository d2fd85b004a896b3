/*
 * Pairs a progress value with the FloatValueRange it lies in. It rejects a NaN value when built
 * and compares, hashes and prints itself by both fields.
 */
package com

public class ProgressBarRangeInfo(
  public val current: Float,
  public val range: FloatValueRange,
) {
  /**
   * A NaN current fails construction with IllegalArgumentException, but infinities and values
   * outside range are accepted unchanged.
   */
  init {
    if (current.isNaN()) {
      throw IllegalArgumentException("current must not be NaN".toString())
    }
  }

  public override fun equals(other: Any?): Boolean {
    val result: Boolean
    if (this === other) {
      result = true
    } else if (other !is ProgressBarRangeInfo) {
      result = false
    } else if (this.current != other.current) {
      result = false
    } else {
      result = this.range == other.range
    }

    return result
  }

  public override fun hashCode(): Int {
    return (this.current.hashCode() * 31 + this.range.hashCode()) * 31
  }

  public override fun toString(): String {
    val builder: StringBuilder = StringBuilder()
    builder.append("ProgressBarRangeInfo(current=")
    builder.append(this.current)
    builder.append(", range=")
    builder.append(this.range)
    builder.append(", steps=0)")
    return builder.toString()
  }

  public companion object {
    @JvmField
    public val Zero: ProgressBarRangeInfo = ProgressBarRangeInfo(0.0F, FloatValueRange(0.0F, 0.0F))
  }
}
