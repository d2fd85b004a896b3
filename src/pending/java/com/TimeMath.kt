/*
 * Resolves Android typefaces for a font family, weight and style, trying a weight-suffixed family
 * name before the plain one, and dispatches one provider lookup on the type code held by each
 * instance. The companion adds independent helpers: Long-packed pairs of 32-bit values, serializer
 * wrapping, market-category filtering, a 300 ms throttle, a lazily created singleton, a permission
 * and app-op check, descriptor hashing, and two search-toolbar composables. The only state they
 * share is the throttle timestamp and the singleton with its lock. Every typeface path ends in
 * typefaceOf.
 */
package com

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import android.os.Process
import androidx.annotation.NonNull
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusState
import java.io.File
import java.io.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor

class TimeMath(private val type: Int) : Gf2, Vq0, Sy3 {
    /**
     * Type codes 22 and 23 each read a different holder and cast it before calling it. Every other
     * code calls B() on the value from mI3.b.get().
     */
    override fun a(): Any? {
        val flags = bz3.a
        return when (type) {
            22 -> (MI3.b.a.a as OI3).b()
            23 -> (LJ3.b.a.a as MJ3).a()
            else -> mI3.b.get().B()
        }
    }

    /**
     * Ignores any family and returns the default typeface for this style and weight.
     */
    override fun b(fontStyle: Int, fontWeight: nZ0): Typeface {
        return typefaceOf(null, fontWeight, fontStyle)
    }

    override fun c(key: xu1?, writer: dZ?) {}

    override fun d(key: xu1?): File? {
        return null
    }

    /**
     * Weight is grouped by hundreds. For example 300 gives 3, which adds "-light", and 500 adds
     * "-medium". 400, 600 and 700 keep the bare family name.
     */
    override fun e(family: i41, fontWeight: nZ0, fontStyle: Int): Typeface {
        // family name with a suffix for the weight group
        val weightedName = when (fontWeight.a / 100) {
            in 0..1 -> family.f + "-thin"
            in 2..3 -> family.f + "-light"
            5 -> family.f + "-medium"
            in 8..10 -> family.f + "-black"
            else -> family.f
        }
        var typeface: Typeface? = null
        // An empty family name with no suffix skips the suffixed attempt entirely.
        if (weightedName.isNotEmpty()) {
            val candidate = typefaceOf(weightedName, fontWeight, fontStyle)
            // the suffixed family counts only if it resolves to something other than a default typeface
            if (candidate != Typeface.create(Typeface.DEFAULT, d61.i(fontStyle, fontWeight)) &&
                candidate != typefaceOf(null, fontWeight, fontStyle)
            ) {
                typeface = candidate
            }
        }
        // Falls back to the plain family name when the suffixed candidate matched a default
        // typeface.
        return typeface ?: typefaceOf(family.f, fontWeight, fontStyle)
    }

    companion object {
        @Volatile
        private var instance: CountryCode? = null
        private val lock = Object()
        var lastInvokeTime = 0L
        @JvmStatic
        fun wrapSerializable(delegate: aw3): aw3 {
            // fw3 and cw3 values come back unchanged. Other Serializable delegates go into cw3,
            // and everything else goes into a new fw3 whose a field holds the delegate.
            return if (delegate is fw3) delegate // already wrapped
            else if (delegate is cw3) delegate // idempotent
            else if (delegate is Serializable) cw3(delegate) // wrap serializable with a wrapper
            else fw3().apply { a = delegate } // wrap non-serializable as well
        }

        fun extractScopeNames(list: List<MarketCategory>): List<String> {
            // the full set of categories, with or without STOCKS, maps to an empty list
            val isDefaultSet = list.toSet() == MarketCategory.entries.toSet() ||
                list.toSet() == (MarketCategory.entries - MarketCategory.STOCKS).toSet()
            // Comparing as sets ignores order and duplicates. For example, all entries except
            // STOCKS maps to an empty list, while a one-entry list maps to that entry's id.
            return if (isDefaultSet) {
                emptyList()
            } else {
                list.map { it.id }
            }
        }

        /**
         * The high and low halves of v1 are float bit patterns, but v2's halves are added as plain
         * integers. For example, x = 1.5f with a v2 high half of 2 gives 3.5f.
         */
        fun addVectors(v1: Long, v2: Long): Long {
            val x: Float = Float.fromBits((v1 shr 32).toInt()) + (v2 shr 32).toInt()
            val y: Float = Float.fromBits((v1 and 0xFFFFFFFFL).toInt()) + (v2 and 0xFFFFFFFFL).toInt()
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        fun packInts(val1: Int, val2: Int): Long {
            // Masking val2 stops its sign from spreading into the high half. For example,
            // packInts(1, -1) is 0x00000001FFFFFFFF.
            return (val2.toLong() and 0xFFFFFFFFL) or (val1.toLong() shl 32)
        }

        /**
         * Rounds each float half to the nearest Int and repacks the results as integers, not as
         * float bits. For example, x = 2.5f and y = -1.4f become 3 and -1, and the low half is
         * masked to 0xFFFFFFFF.
         */
        fun roundVector(v: Long): Long {
            val newX = v shr 32
            val x = Float.fromBits(newX.toInt())
            val newY = v and 0xFFFFFFFFL
            val y = Float.fromBits(newY.toInt())

            val roundedX = Math.round(x)    // X
            val roundedY = Math.round(y).toLong() and 0xFFFFFFFFL  // Y

            return (roundedX.toLong() shl 32) or roundedY
        }

        @Composable
        fun SearchToolbar(
            query: String,
            searchState: SearchState,
            onClickSearch: () -> Unit,
            onClickCancelSearch: () -> Unit,
            onQueryChanged: (String) -> Unit,
            onFocus: (FocusState) -> Unit,
            hintText: String = "Search all categories",
        ) {
            // Cross-fades between the two Search forms, keyed only on whether searchState is
            // Visible. The visible form gets the query-change, focus and cancel callbacks, and the
            // other gets only onClickSearch.
            AnimatedContent(
                targetState = searchState is SearchState.Visible,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "SearchToolbarSwitch",
            ) { isSearching: Boolean ->
                if (isSearching) {
                    Search(
                        query,
                        searchState,
                        onQueryChanged,
                        onFocus,
                        onClickCancelSearch,
                    )
                } else {
                    Search(
                        query,
                        searchState,
                        onClickSearch,
                    )
                }
            }
        }

        @Composable
        fun actionBar(
            onClickSearch: () -> Unit,
            searchIconPainter: Prefix,
            onClickCancelSearch: (@Composable () -> Unit)?,
            cancelButton: Prefix,
        ) {
            // When onClickCancelSearch is given, the cancel icon is drawn and that composable
            // content follows it. Otherwise only the search icon is shown.
            ToolbarActionButton(onClickSearch, {}) {
                if (onClickCancelSearch != null) {
                    ToolbarIcon(cancelButton)
                    onClickCancelSearch()
                } else {
                    ToolbarIcon(searchIconPainter)
                }
            }
        }

        /**
         * Returns PERMISSION_DENIED when the runtime check fails, and PERMISSION_GRANTED when the
         * permission has no app op. Otherwise the app op decides between GRANTED and -2.
         */
        fun checkPermissionOp(@NonNull context: Context, @NonNull permission: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName: String? = context.packageName
            if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
                return PackageManager.PERMISSION_DENIED
            }
            val op = AppOpsManager.permissionToOp(permission) ?: return PackageManager.PERMISSION_GRANTED
            // With no package name on the context, the first package sharing this uid is used, and
            // the result is DENIED if there is none.
            if (packageName == null) {
                val packages = context.packageManager.getPackagesForUid(uid)
                if (packages == null || packages.isEmpty()) {
                    return PackageManager.PERMISSION_DENIED
                }
                packageName = packages[0]
            }
            val mode: Int
            if (Process.myUid() == uid && context.packageName == packageName) {
                // From Android Q the op is checked for the Binder calling uid. Only if that is
                // allowed is it checked again for this uid against the package name from
                // jn.a(context). A missing AppOpsManager counts as MODE_IGNORED.
                mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                    val callingUid = Binder.getCallingUid()
                    var appOpMode = appOpsManager?.checkOpNoThrow(op, callingUid, packageName)
                            ?: AppOpsManager.MODE_IGNORED
                    if (appOpMode == AppOpsManager.MODE_ALLOWED) {
                        val opPackageName = jn.a(context)
                        appOpMode = appOpsManager?.checkOpNoThrow(op, uid, opPackageName)
                                ?: AppOpsManager.MODE_IGNORED
                    }
                    appOpMode
                } else {
                    val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                    appOpsManager.noteProxyOpNoThrow(op, packageName)
                }
            } else {
                mode = context.getSystemService(AppOpsManager::class.java)
                    .noteProxyOpNoThrow(op, packageName)
            }
            // -2: permission granted but denied by its app op
            return if (mode == AppOpsManager.MODE_ALLOWED) {
                PackageManager.PERMISSION_GRANTED
            } else -2
        }

        fun typefaceOf(
            familyName: String?,
            fontWeight: nZ0,
            fontStyle: Int,
        ): Typeface {
            // Default style, weight nZ0.f and no family name short-circuit to Typeface.DEFAULT.
            if (fontStyle == NO_FLAGS && fontWeight == nZ0.f &&
                (familyName.isNullOrEmpty())
            ) {
                return Typeface.DEFAULT
            }

            val androidStyle: Int = d61.i(fontStyle, fontWeight)
            return if (familyName.isNullOrEmpty()) {
                Typeface.defaultFromStyle(androidStyle)
            } else {
                Typeface.create(familyName, androidStyle)
            }
        }
        const val NO_FLAGS : Int = 0
        const val FLAG_I : Int = 0
        const val FLAG_J : Int = 0
        const val FLAG_K : Int = 0
        const val FLAG_L : Int = 0
        const val FLAG_M : Int = 0
        const val FLAG_N : Int = 0
        const val NO_OFFSET : Int = 0
        val matrixBuffer: FloatArray =
            FloatArray(9 * 10 + 1)

        val unitSize: FloatSize = FloatSize(1f, 1f)
        fun throttle(function: () -> Unit) {
            // Calls within 300 ms of the last accepted call are dropped, and a dropped call does
            // not move the window. For example, a call at 1000 runs, one at 1200 is dropped, and
            // one at 1300 runs.
            if (lastInvokeTime + 300L > System.currentTimeMillis()) return
            lastInvokeTime = System.currentTimeMillis()
            function()
        }

        fun getInstance(context: Context): CountryCode =
            instance ?: synchronized(lock) {
                instance ?: CountryCode.create(context).also { instance = it }
            }

        fun hashDescriptor(
            descriptor: SerialDescriptor,
            typeParams: Array<SerialDescriptor>,
        ): Int {
            // The serial name and type parameters are mixed first, then one hash over element
            // serial names and another over element kinds. Counting i from elementsCount down to 1
            // visits the indices in order, so three elements are read as 0, 1, 2. With no elements
            // each of those two hashes is 1.
            var result = 31 * descriptor.serialName.hashCode() + typeParams.contentHashCode()
            result = 31 * result + descriptor.elementsCount.let { length ->
                var hash = 1
                for (i in length downTo 1) {
                    val element = descriptor.getElementDescriptor(descriptor.elementsCount - i)
                    hash = 31 * hash + (element.serialName?.hashCode() ?: 0)
                }
                hash
            }
            result = 31 * result + descriptor.elementsCount.let { length ->
                var hash = 1
                for (i in length downTo 1) {
                    val kind = descriptor.getElementDescriptor(descriptor.elementsCount - i).kind
                    hash = 31 * hash + (kind?.hashCode() ?: 0)
                }
                hash
            }
            return result
        }

    }
}
