/*
 * Holds app identity and process details, with equality, hashing and text written by hand so the
 * manufacturer, read from Build rather than stored, takes part in all three.
 */
package com

import android.os.Build

class AndroidApplicationInfo (
  val packageName: String,
  val versionName: String,
  val appBuildVersion: String,
  val currentProcessDetails: ProcessDetails,
  val appProcessDetails: ArrayList<ProcessDetails>
) {

  /**
   * Not a constructor value: it is read from Build.MANUFACTURER on every access.
   */
  val deviceManufacturer: String
    get() = Build.MANUFACTURER

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AndroidApplicationInfo) return false

    if (packageName != other.packageName) return false
    if (versionName != other.versionName) return false
    if (appBuildVersion != other.appBuildVersion) return false
    if (deviceManufacturer != other.deviceManufacturer) return false
    if (currentProcessDetails != other.currentProcessDetails) return false
    return appProcessDetails == other.appProcessDetails
  }

  override fun hashCode(): Int {
    // Starts from packageName times 31, then folds the next three string fields in through
    // HashCombiner2.combine with factor 31.
    var result = packageName.hashCode() * 31
    result = HashCombiner2.combine(versionName, result, 31)
    result = HashCombiner2.combine(appBuildVersion, result, 31)
    result = HashCombiner2.combine(deviceManufacturer, result, 31)
    // Adds the current process hash then multiplies by 31; the list hash is added last with no
    // final multiply.
    result = (currentProcessDetails.hashCode() + result) * 31
    return appProcessDetails.hashCode() + result
  }

  override fun toString(): String {
    return "AndroidApplicationInfo(packageName=$packageName, " +
      "versionName=$versionName, appBuildVersion=$appBuildVersion, " +
      "deviceManufacturer=$deviceManufacturer, " +
      "currentProcessDetails=$currentProcessDetails, " +
      "appProcessDetails=$appProcessDetails)"
  }
}
