/*
 * Animates a vector over durationMillis through keyframes stored in a sparse cache keyed by
 * millisecond timestamp. getValue and getVelocity clamp play time to [0, durationMillis] and call
 * initialize to allocate reusable output vectors. They then either evaluate PathCurves segments,
 * when interpolator is set, or blend with easing the two keyframes around the time. findTimeIndex
 * finds the keyframe at or before a time, and getFraction turns the time into eased progress
 * inside that interval. Computed results are written into startVector or workVector, so the next
 * call overwrites each such result.
 */
package com

internal class KeyframesVectorSpec<V : AnimationVector2>(
  private val timestamps: IntList2,
  private val vectorCache: SparseArray2,
  private val durationMillis: Int,
  private val easing: Easing
) : VectorizedDurationBasedAnimationSpec<V> {

  override val dimension: Int = durationMillis
  override val startOffset: Int = 0
  /**
   * Output buffer for computed getValue results. initialize creates it from
   * initialValue.newVector() on the first call, and it is reused after that.
   */
  private var startVector: V? = null
  /**
   * Output buffer for getVelocity, created from initialVelocity in the same way.
   */
  private var workVector: V? = null
  /**
   * Curve data. EMPTY_PATH, compared by identity, selects the keyframe-blending branch in getValue
   * and getVelocity.
   */
  private var interpolator: PathCurves = EMPTY_PATH
  /**
   * The start and end values the curve data was last built for. initialize rebuilds the curve data
   * only when either of them differs by equality.
   */
  private var lastStartVector: V? = null
  private var lastEndVector: V? = null
  private var sampleIndices: IntArray = EMPTY_INTS
  /**
   * Keyframe times in seconds, filled once in initialize and passed to PathCurves.
   */
  private var timeSeconds: FloatArray = EMPTY_FLOATS
  /**
   * tmpStartValues serves getValue and tmpEndValues serves getVelocity. Both are scratch x/y pair
   * arrays, reallocated whenever the curve data is rebuilt.
   */
  private var tmpStartValues: FloatArray = EMPTY_FLOATS
  private var tmpEndValues: FloatArray = EMPTY_FLOATS

  override fun getValue(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
    val playTimeMillis = (playTimeNanos / 1000000L)
    // Clamps the time to [0, durationMillis]. For example, with a 300 ms duration, 450 ms gives
    // 300 and -5 ms gives 0.
    val selectedTime = minOf(maxOf(playTimeMillis - 0, 0L), durationMillis.toLong()).toInt()
    // An exact keyframe hit returns the cached vector itself and skips interpolation.
    val vectorInfo = vectorCache[selectedTime] as? VectorizedKeyframeSpecElementInfo
    if (vectorInfo != null) {
      return vectorInfo.vectorValue as V
    }
    // These bounds checks come after the cache lookup, so keyframes stored at 0 or durationMillis
    // take priority over initialValue and targetValue.
    if (selectedTime >= durationMillis) {
      return targetValue
    }
    if (selectedTime <= 0) {
      return initialValue
    }
    // initialize has to run before startVector is read, because the first call is where it
    // allocates that vector.
    initialize(initialValue, targetValue, initialVelocity)
    val result = startVector!!

    if (interpolator !== EMPTY_PATH) {
      val index = findTimeIndex(selectedTime)
      // With returnEased false, the result is the eased position mapped back into the keyframe
      // interval and expressed in seconds. It is compared against rangeStart and rangeEnd below.
      val fraction = getFraction(index, selectedTime, false)
      val values = tmpStartValues
      val curveSegments = interpolator.segments
      var segmentIndex = curveSegments.size - 1
      var sampleTime = curveSegments[0][0].rangeStart
      val segmentEnd = curveSegments[segmentIndex][0].rangeEnd
      val totalValues = values.size

      // Inside the overall curve range, use the first segment that holds a curve whose rangeEnd
      // reaches the fraction.
      if (!(fraction < sampleTime) && !(fraction > segmentEnd)) {
        var segmentStart = false
        var segment = 0
        while (segment < curveSegments.size) {
          var valueIndex = 0
          var dimension = 0
          // Each curve in a segment fills one x/y pair, so valueIndex steps by 2 while dimension
          // moves to the next curve.
          while (valueIndex < totalValues - 1) {
            val c1 = curveSegments[segment][dimension++]
            if (fraction <= c1.rangeEnd) {
              // Linear curves interpolate straight between their start and end points. Other
              // curves are positioned with setProgress and read as anchor plus radius times unit.
              if (c1.linear) {
                val progress = (fraction - c1.rangeStart) * c1.inverseDuration
                values[valueIndex] = (c1.endX - c1.startX) * progress + c1.startX
                values[valueIndex + 1] = (c1.endY - c1.startY) * progress + c1.startY
              } else {
                c1.setProgress(fraction)
                values[valueIndex] = c1.radiusX * c1.unitX + c1.anchorX
                values[valueIndex + 1] = c1.radiusY * c1.unitY + c1.anchorY
              }
              segmentStart = true
            }
            valueIndex += 2
          }
          // Stop after the first segment that produced values, because later segments would
          // overwrite them.
          if (segmentStart) {
            break
          } else {
            segment++
          }
        }
      } else {
        // Outside the curve range: continue linearly from the nearest end of the curve
        if (fraction > segmentEnd) {
          // Past the end of the range, extrapolate from the last segment's end time.
          sampleTime = segmentEnd
        } else {
          // Before the start of the range, extrapolate from the first segment, whose start is
          // already in sampleTime.
          segmentIndex = 0
        }
        // The offset is signed: negative before the range and positive after it.
        val offset = fraction - sampleTime
        var valueIndex = 0
        var dimension = 0
        while (valueIndex < totalValues - 1) {
          val c1 = curveSegments[segmentIndex][dimension++]
          if (c1.linear) {
            // For a linear curve, take the position at sampleTime plus the offset times the anchor
            // fields. Here the anchor fields act as the slope, and getVelocity reports the same
            // fields for linear curves.
            val progress = (sampleTime - c1.rangeStart) * c1.inverseDuration
            values[valueIndex] = offset * c1.anchorX + ((c1.endX - c1.startX) * progress + c1.startX)
            values[valueIndex + 1] = offset * c1.anchorY + ((c1.endY - c1.startY) * progress + c1.startY)
          } else {
            c1.setProgress(sampleTime)
            // For a curved segment, take the point at sampleTime and continue along its tangent.
            values[valueIndex] = c1.tangentX() * offset + (c1.radiusX * c1.unitX + c1.anchorX)
            values[valueIndex + 1] = c1.tangentY() * offset + (c1.radiusY * c1.unitY + c1.anchorY)
          }
          valueIndex += 2
        }
      }

      // Copies the scratch values into startVector, so the returned vector is the shared buffer.
      val vectorSize = values.size
      for (idx in 0 until vectorSize) {
        result[idx] = values[idx]
      }
    } else {
      // Blends the keyframe at or before the time with the next one. For example, timestamps [0,
      // 100, 300] and 200 ms give index 1, so keyframes 100 and 300 are used, with eased progress
      // 0.5 under linear easing.
      val timeIndex = findTimeIndex(selectedTime)
      val timeProgress = getFraction(timeIndex, selectedTime, true)
      // A timestamp with no cache entry falls back to initialValue or targetValue.
      val fromInfo = vectorCache[timestamps[timeIndex]] as? VectorizedKeyframeSpecElementInfo
      val fromVector = (fromInfo?.vectorValue ?: initialValue) as V
      val toInfo = vectorCache[timestamps[timeIndex + 1]] as? VectorizedKeyframeSpecElementInfo
      val toVector = (toInfo?.vectorValue ?: targetValue) as V

      val vectorSize = result.size()
      for (idx in 0 until vectorSize) {
        val fromValue = fromVector.getValueAt(idx)
        val toValue = toVector.getValueAt(idx)
        // Linear blend by eased progress. For example, progress 0.5 between values 2 and 6 gives
        // 4.
        result[idx] = fromValue * (1 - timeProgress) + toValue * timeProgress
      }
    }
    return result
  }

  override fun getVelocity(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
    val playTimeMillis = (playTimeNanos / 1000000L)
    val clampedTime = minOf(maxOf(playTimeMillis - 0, 0L), durationMillis.toLong())
    if (clampedTime < 0) {
      return initialVelocity
    }

    initialize(initialValue, targetValue, initialVelocity)
    val result = workVector!!

    if (interpolator !== EMPTY_PATH) {
      val selectedTime = clampedTime.toInt()
      val index = findTimeIndex(selectedTime)
      val fraction = getFraction(index, selectedTime, false)
      val values = tmpEndValues
      val curveSegments = interpolator.segments
      val rangeStart = curveSegments[0][0].rangeStart
      val rangeEnd = curveSegments[curveSegments.size - 1][0].rangeEnd
      // The fraction is clamped to the curve range, so the velocity needs no extrapolation.
      var segmentIdx = fraction
      if (segmentIdx < rangeStart) {
        segmentIdx = rangeStart
      }
      if (segmentIdx > rangeEnd) {
        segmentIdx = rangeEnd
      }

      val totalValues = values.size
      var segmentStart = false
      var segment = 0
      while (segment < curveSegments.size) {
        var valueIndex = 0
        var dimension = 0
        while (valueIndex < totalValues - 1) {
          val c2 = curveSegments[segment][dimension++]
          if (segmentIdx <= c2.rangeEnd) {
            if (c2.linear) {
              // Linear curves have a constant rate held in the anchor fields. Curved ones report
              // the tangent at the clamped fraction.
              values[valueIndex] = c2.anchorX
              values[valueIndex + 1] = c2.anchorY
            } else {
              c2.setProgress(segmentIdx)
              values[valueIndex] = c2.tangentX()
              values[valueIndex + 1] = c2.tangentY()
            }
            segmentStart = true
          }
          valueIndex += 2
        }
        if (segmentStart) {
          break
        } else {
          segment++
        }
      }

      val vectorSize = values.size
      for (idx in 0 until vectorSize) {
        result[idx] = values[idx]
      }
    } else {
      // Finite difference over the last millisecond
      val current = getValue((clampedTime - 1L) * 1000000L, initialValue, targetValue, initialVelocity)
      val vectorSize = current.size()
      // Copies the earlier sample out first, because getValue may return startVector and the
      // second call would overwrite it.
      for (idx in 0 until vectorSize) {
        result[idx] = current.getValueAt(idx)
      }
      // At clampedTime 0, both samples clamp to time 0, so the velocity is zero.
      val next = getValue(clampedTime * 1000000L, initialValue, targetValue, initialVelocity)
      for (idx in 0 until vectorSize) {
        // Scales the one-millisecond difference to a per-second rate. For example, 10 at 99 ms and
        // 12 at 100 ms give 2000.
        result[idx] = 1000.times(next.getValueAt(idx) - result.getValueAt(idx))
      }
    }
    return result
  }

  /**
   * A binary search over timestamps, which must be sorted ascending. It returns the index of the
   * timestamp equal to timeMillis, or of the last timestamp below it. For example, [0, 100, 300]
   * with 200 gives 1.
   */
  private fun findTimeIndex(timeMillis: Int): Int {
    val times = timestamps
    val count = times.size
    // Empty timestamps throw an index-out-of-bounds error.
    if (count <= 0) throwIndexOutOfBounds("")
    var lastIndex = count - 1
    var low = 0
    var midIndex = 0
    while (true) {
      if (low > lastIndex) {
        // When the time is not found, the insertion point is encoded as -(low + 1).
        midIndex = -(low + 1)
        break
      }
      midIndex = (low + lastIndex) ushr 1
      val midValue = times.elements[midIndex]
      if (midValue < timeMillis) {
        low = midIndex + 1
      } else if (midValue > timeMillis) {
        lastIndex = midIndex - 1
      } else {
        break
      }
    }
    // A value of -1 means the time precedes every timestamp, and it is returned as is. Otherwise
    // -(midIndex + 2) is the insertion point minus one; for example, -3 becomes 1.
    if (!(midIndex < -1)) return midIndex
    return -(midIndex + 2)
  }

  /**
   * Gives the eased progress within the interval that starts at index. With returnEased true it is
   * a raw fraction; otherwise it is mapped back to a time and converted to seconds.
   */
  private fun getFraction(index: Int, timeMillis: Int, returnEased: Boolean): Float {
    val result: Float

    val times = timestamps
    // At or past the last keyframe there is no next interval, so the time itself is used, in
    // seconds after the division below.
    result = if (index >= times.size - 1) {
      timeMillis.toFloat()
    } else {
      val startTime = times[index]
      val endTime = times[index + 1]
      // Exactly on a keyframe, the easing is skipped.
      if (timeMillis == startTime) {
        startTime.toFloat()
      } else {
        val vectorInfo = vectorCache[startTime] as? VectorizedKeyframeSpecElementInfo
        // An easing cached with the keyframe at the interval start overrides the spec-wide easing.
        val easing = vectorInfo?.easing ?: this.easing
        val duration = (endTime - startTime).toFloat()
        val progress = (timeMillis - startTime) / duration
        val transformed = easing.transform(progress)
        // Returns the eased fraction without dividing by 1000. For example, start 100, end 300 and
        // time 200 under linear easing give 0.5.
        if (returnEased) {
          return transformed
        }
        duration * transformed + startTime.toFloat()
      }
    }

    // Converts milliseconds to seconds. The same example without returnEased gives 200 ms, so the
    // result is 0.2.
    return result / 1000L
  }

  /**
   * Allocates the output vectors and the seconds table once. It then builds the curve data when
   * curves are in use and the start or end value has changed.
   */
  private fun initialize(initialValue: V, targetValue: V, initialVelocity: V) {
    val useCustomCurves = interpolator !== EMPTY_PATH
    val firstTime = startVector == null
    val vectorCache = vectorCache
    val timestamps = timestamps

    if (firstTime) {
      startVector = initialValue.newVector() as V
      workVector = initialVelocity.newVector() as V

      val timeLength = timestamps.size
      val timesInSeconds = FloatArray(timeLength)
      // Converts each timestamp from milliseconds to seconds; for example, 250 becomes 0.25.
      for (i in 0..timeLength - 1) {
        timesInSeconds[i] = timestamps[i].toFloat() / 1000.0F
      }
      timeSeconds = timesInSeconds

      val timestampCount = timestamps.size
      val sampleIndices = IntArray(timestampCount)
      // Every sample index is set to 0.
      for (i in 0..timestampCount - 1) {
        val timeInfo = vectorCache[timestamps[i]]
        sampleIndices[i] = 0
      }
      this.sampleIndices = sampleIndices
    }

    // Returns early unless curves are in use and the start or end value differs from the last
    // build.
    if (!useCustomCurves || (interpolator !== EMPTY_PATH && lastStartVector == initialValue && lastEndVector == targetValue)) {
      return
    }

    lastStartVector = initialValue
    lastEndVector = targetValue

    // The size is rounded up to an even count because curves consume values in x/y pairs. For
    // example, 3 becomes 4.
    val vectorSize = initialValue.size() + (initialValue.size() % 2)
    tmpStartValues = FloatArray(vectorSize)
    tmpEndValues = FloatArray(vectorSize)

    val timestampCount = timestamps.size
    val pathCache = Array(timestampCount) { FloatArray(0) }

    for (i in 0..timestampCount - 1) {
      val timestamp = timestamps[i]
      val timeInfo = vectorCache[timestamp] as? VectorizedKeyframeSpecElementInfo
      // Timestamps 0 and durationMillis with no cached keyframe take initialValue and targetValue.
      // Any other timestamp needs a cached keyframe, or the !! throws.
      val vectorValues: FloatArray =
        if (timestamp == 0 && timeInfo == null) {
          FloatArray(vectorSize) { j -> initialValue.getValueAt(j) }
        } else if (timestamp == durationMillis && timeInfo == null) {
          FloatArray(vectorSize) { j -> targetValue.getValueAt(j) }
        } else {
          val keyframeVector = timeInfo!!.vectorValue
          FloatArray(vectorSize) { j -> keyframeVector.getValueAt(j) }
        }

      pathCache[i] = vectorValues
    }

    // The new curve data replaces interpolator and is reused until the start or end value changes.
    interpolator = PathCurves(sampleIndices, timeSeconds, pathCache)
  }
}
