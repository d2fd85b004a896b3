/*
 * Bundles three unrelated single-argument callbacks selected by kind: kind 0 re-reads a runtime
 * permission's status and forwards the grant result, kind 1 gathers app and device details into an
 * AppInfo, and any other kind validates and filters custom variables for the feedback SDK. primary
 * and secondary carry each branch's inputs and are cast to the types that branch expects, so a
 * mismatched pair throws ClassCastException on invoke. No state is kept between calls.
 */
package com

import android.app.ActivityManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.usabilla.sdk.ubform.AppInfo
import com.usabilla.sdk.ubform.Logger
import com.usabilla.sdk.ubform.UsabillaInternal
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

class MultiTaskFunction(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : ArityFunction(1), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Refreshes the permission status, then forwards the request result.
                val granted = value as Boolean
                val state = primary as PermissionStateHolder
                val context = state.context
                val permission = state.permission
                val status = if (ContextPermissions.checkSelfPermission(context, permission) == 0) {
                    PermissionResult.Granted
                } else {
                    PermissionResult.Denied(ActivityPermissions.shouldShowRationale(state.activity, permission))
                }
                // The status is written before the callback runs, so anything the callback reads
                // from state.status already reflects the fresh permission check.
                @Suppress("UNCHECKED_CAST")
                (state.status as MutableValue<Any>).value = status
                @Suppress("UNCHECKED_CAST")
                (secondary as (Boolean) -> Any?).invoke(granted)
                return Unit
            }
            1 -> {
                // Collects app and device details.
                val context = primary as Context
                val sdkVersion = secondary as String
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // Falls back to the package name when the label lookup throws
                // NameNotFoundException.
                val appName = try {
                    val applicationInfo = context.packageManager
                        .getApplicationInfo(context.applicationInfo.packageName, 0)
                    context.packageManager.getApplicationLabel(applicationInfo) as String
                } catch (e: PackageManager.NameNotFoundException) {
                    packageInfo.packageName
                }
                // A null versionName is reported as an empty string.
                val appVersion = packageInfo.versionName ?: ""
                val debuggable = try {
                    (context.packageManager.getApplicationInfo(context.packageName, 0).flags and
                        ApplicationInfo.FLAG_DEBUGGABLE) != 0
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                // Registering a null receiver for the sticky battery broadcast returns the last
                // battery intent without subscribing to later updates, or null if there is none.
                val batteryIntent = context.registerReceiver(
                    null,
                    IntentFilter("android.intent.action.BATTERY_CHANGED")
                )
                val batteryLevel = if (batteryIntent != null) {
                    val level = batteryIntent.getIntExtra("level", -1)
                    val scale = batteryIntent.getIntExtra("scale", -1)
                    // If either extra is missing the level is -1.0, as it is without an intent;
                    // otherwise the ratio is rounded half-up to two decimals, e.g. level 57 of
                    // scale 100 gives 0.57 and level 2 of scale 3 gives 0.67.
                    if (level != -1 && scale != -1) {
                        BigDecimal.valueOf((level.toFloat() / scale).toDouble())
                            .setScale(2, RoundingMode.HALF_UP)
                            .toDouble()
                    } else {
                        -1.0
                    }
                } else {
                    -1.0
                }
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Transports are tested in the order WiFi, cellular, ethernet, so a network with
                // several reports the first match; no active network, any other transport, or a
                // SecurityException all give "No connection".
                val network = try {
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    when {
                        capabilities == null -> "No connection"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
                        else -> "No connection"
                    }
                } catch (e: SecurityException) {
                    "No connection"
                }
                // Every orientation other than portrait, including an undefined one, is reported
                // as "Landscape".
                val orientation =
                    if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        "Portrait"
                    } else {
                        "Landscape"
                    }
                val screenSize = "${context.resources.displayMetrics.widthPixels}x" +
                    "${context.resources.displayMetrics.heightPixels}"
                val freeMemoryInfo = ActivityManager.MemoryInfo()
                (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                    .getMemoryInfo(freeMemoryInfo)
                // Memory values are turned from bytes into kibibytes by integer division, e.g.
                // 3,145,728 bytes gives 3072.
                val freeMemory = freeMemoryInfo.availMem / 1024L
                val totalMemoryInfo = ActivityManager.MemoryInfo()
                (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                    .getMemoryInfo(totalMemoryInfo)
                val totalMemory = totalMemoryInfo.totalMem / 1024L
                return AppInfo(
                    appName = appName,
                    appVersion = appVersion,
                    sdkVersion = sdkVersion,
                    isDebug = debuggable,
                    batteryLevel = batteryLevel,
                    network = network,
                    orientation = orientation,
                    screenSize = screenSize,
                    freeMemory = freeMemory,
                    totalMemory = totalMemory
                )
            }
            else -> {
                // Warns about invalid custom variable names and keeps only non-blank values.
                @Suppress("UNCHECKED_CAST")
                val variables = primary as ConcurrentHashMap<String, Any>
                // Invalid names are only logged, not removed, so they still reach the SDK when
                // their values are non-blank.
                for (key in variables.keys) {
                    if (key.contains(".") || key.contains("$") || key.isBlank()) {
                        Logger.logError("Custom variable name should not be 'blank' or contain '.' or '$'")
                    }
                }
                val usabilla = secondary as UsabillaInternal
                val filtered = LinkedHashMap<String, Any>()
                for ((key, entryValue) in variables) {
                    // Entries whose value's toString is blank, such as an empty or whitespace
                    // string, are dropped; the survivors go into a new ConcurrentHashMap, leaving
                    // the caller's map unchanged.
                    if (!entryValue.toString().isBlank()) {
                        filtered[key] = entryValue
                    }
                }
                usabilla.customVariables = ConcurrentHashMap(filtered)
                return Unit
            }
        }
    }
}
