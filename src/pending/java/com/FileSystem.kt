/*
 * Gathers unrelated helpers behind one class: a feature flag value keyed by an integer kind, file
 * delete and move operations that report failure as IOException, and companion functions. The
 * companion functions convert JSON intervals to seconds, find a key's index in a provider, walk
 * view parents for a view model store owner or a hint, parse campaign JSON, and call a named
 * function in a script scope. The functions share no state; the only instance built here is
 * INSTANCE with kind 0.
 */
package com

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import com.pellaza.pa.markets.R
import com.usabilla.sdk.ubform.Logger
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.UUID
import kotlin.jvm.functions.Function1
import org.json.JSONObject

class FileSystem(val kind:Int):Retainable{
    override val value: Any?
        get() {
        // touches the flag list so it is initialized before the flag is read
        FlagDefaults.all
        // Kind 17 reads the flag through longValue and narrows it to Int, which drops the high
        // bits of larger values; every other kind returns rawValue unchanged.
        when(kind) {
            17 -> return FeatureFlags.supplier
                 .get().longValue().toInt()
        }
            return FeatureFlags.supplier
                .get().rawValue()
    }

    @Throws(IOException::class)
    fun deleteFile(file: File) {
        // Succeeds when the delete works or the file is already absent, so deleting a missing file
        // is not an error.
        if (file.delete() || !file.exists())
            return
        throw IOException("failed to delete $file")
    }
    /**
     * Deletes the directory's contents depth first but leaves the directory itself; a null listing
     * (not a directory or unreadable) throws, and the first child that cannot be deleted stops the
     * walk with an IOException.
     */
    @Throws(IOException::class)
    fun deleteRecursively(directory: File) { with(directory.listFiles()?: throw IOException("not a readable directory: $directory")){ for (file in this) { if (file.isDirectory) deleteRecursively(file); if (!file.delete()) { throw IOException("failed to delete $file") } } } }
    /**
     * The target is deleted first, so if that delete fails nothing is renamed; if the rename then
     * fails, the old target is already gone.
     */
    @Throws(IOException::class)
    fun moveFile(from: File, to: File) { deleteFile(to); if (!from.renameTo(to)) throw IOException("failed to rename $from to $to") }

    override fun toString(): String =
        when (kind) {
            // INSTANCE has kind 0, so it prints as FileSystem.SYSTEM; other kinds use the default
            // Object text.
            0 -> "FileSystem.SYSTEM"
            else -> super.toString()
        }

    companion object {
        const val FLAG_NONE = 0
        const val FLAG_DEFAULT = 0
        const val FLAG_READ = 0
        const val FLAG_WRITE = 0
        const val FLAG_APPEND = 0
        const val FLAG_CREATE = 0
        const val FLAG_TRUNCATE = 0
        val INSTANCE=FileSystem(0)
        fun createDefaultBuffer()=
            Mutex2(false)
        val NO_OWNER = BracketedString("NO_OWNER")
        val BLOCK_SIZES = intArrayOf(
            0x1,
            0x5,
            0x9,
            0xd,
            0x11,
            0x19,
            0x21,
            0x29,
            0x31,
            0x41,
            0x51,
            0x61,
            0x71,
            0x91,
            0xb1,
            0xd1,
            0xf1,
            0x131,
            0x171,
            0x1f1,
            0x2f1,
            0x4f1,
            0x8f1,
            0x10f1,
            0x20f1,
            0x40f1
        )
        val BLOCK_SHIFTS = intArrayOf(
            2,
            2,
            2,
            2,
            3,
            3,
            3,
            3,
            4,
            4,
            4,
            4,
            5,
            5,
            5,
            5,
            6,
            6,
            7,
            8,
            9,
            10,
            11,
            12,
            13,
            24
        )
        val BLOCK_OFFSETS = intArrayOf(
            0x0,
            0x1,
            0x2,
            0x3,
            0x4,
            0x5,
            0x6,
            0x8,
            0xa,
            0xe,
            0x12,
            0x1a,
            0x22,
            0x32,
            0x42,
            0x62,
            0x82,
            0xc2,
            0x142,
            0x242,
            0x442,
            0x842,
            0x1842,
            0x5842
        )
        val LEVEL_ADJUST = intArrayOf(
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x1,
            0x1,
            0x2,
            0x2,
            0x3,
            0x3,
            0x4,
            0x4,
            0x5,
            0x5,
            0x6,
            0x7,
            0x8,
            0x9,
            0xa,
            0xc,
            0xe,
            0x18
        )
        val SIZE_LIMITS = intArrayOf(
            0x2,
            0x3,
            0x4,
            0x5,
            0x6,
            0x7,
            0x8,
            0x9,
            0xa,
            0xc,
            0xe,
            0x12,
            0x16,
            0x1e,
            0x26,
            0x36,
            0x46,
            0x66,
            0x86,
            0xc6,
            0x146,
            0x246,
            0x446,
            0x846
        )
        val LEVEL_DEPTHS = intArrayOf(
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x1,
            0x1,
            0x2,
            0x2,
            0x3,
            0x3,
            0x4,
            0x4,
            0x5,
            0x5,
            0x6,
            0x7,
            0x8,
            0x9,
            0xa,
            0x18
        )
        val MASKS_A = intArrayOf(
            0x0,
            0x0,
            0x8,
            0x8,
            0x0,
            0x10,
            0x8,
            0x10,
            0x10
        )
        val MASKS_B = intArrayOf(
            0x0,
            0x8,
            0x0,
            0x8,
            0x10,
            0x0,
            0x10,
            0x8,
            0x10
        )

        /**
         * Returns seconds for a JSON object with optional "interval" and "unit" keys; null input
         * or a missing interval gives 0, and an unknown or missing unit counts as days. For
         * example interval 2 with unit "weeks" gives 604800 * 2 = 1209600.
         */
        fun getIntervalSeconds(interval: JSONObject?): Long{
            if(interval == null)
                return 0
            var intervalValue = 0
            var intervalUnit = ""
            JsonParsing.instance.let {
                if(interval.has("interval"))
                    intervalValue = interval.getInt("interval")
                if(interval.has("unit"))
                    intervalUnit = interval.getString("unit")
            }
            var intervalDuration =  (3600 * 24).toLong()
            when(intervalUnit){
                "years"-> intervalDuration = (intervalDuration * 365)
                "months"-> intervalDuration = intervalDuration * 30
                "weeks"-> intervalDuration = 3600L * 24 * 7
                "days"-> intervalDuration = 3600L * 24
            }
            return intervalDuration * intervalValue
        }
        fun findKeyIndex(index: Int, provider: androidx.compose.foundation.lazy.layout.c, keyToFind: Any?): Int {
            // The given index is kept when the key is null, when provider.a() is zero, or when the
            // index is below provider.a() and provider.g(index) equals the key.
            if (keyToFind == null || provider.a() == 0 || index < provider.a() && keyToFind.equals(provider.g(index)))
                return index
            // Otherwise provider.c is asked for the key, and a result of -1 falls back to the
            // original index.
            return provider.c(keyToFind).let {
                if (it == -1) index else it
            }
        }
        fun findViewModelStoreOwner(view: View): ViewModelStoreOwner? {
            var it:View?=view
            // Checks the view itself first, then each ancestor returned by getParent, and returns
            // the first owner stored under the view_tree_view_model_store_owner tag; it stops with
            // null once a parent is not a View.
            while (it != null) {
                val parent = (it.getTag(
                    R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner?)
                if(parent!=null) {
                    return parent
                }
                it = (getParent(it) as? View?) } ; return null
        }
        fun queryFlow(it: SQLiteDatabase, string: Function1<String, Cursor> ) = ActionFlow(DatabaseFlow(it, string, null))
        fun setHintFromParent(parent: InputConnection?, it: EditorInfo, view: TextView) {
            // Only acts when an input connection exists and the editor info has no hint yet, so an
            // existing hint is never replaced.
            if (parent != null && (it.hintText == null)) {
                var parent: ViewParent? = view.parent
                // Walks up the view parents until one is not a View; the first HintProvider found
                // sets the hint and ends the walk.
                while (parent is View) {
                    if (parent is HintProvider) {
                        it.hintText = parent.getHintText()
                        break
                    } else parent = parent.parent } } }

        fun parseCampaign(it: JSONObject): Campaign {
            // The "options.rule" object and "id" are required, and org.json throws if either is
            // missing, while "last_modified_at" is optional and becomes null.
            val ruleObject = it.getJSONObject("options").getJSONObject("rule")
            val rule = RuleParser.parse(ruleObject)
            val lastModifiedAt =
                if (it.has("last_modified_at")) it.getString("last_modified_at") else null
            val campaignId = it.getString("id")
            // Any exception while parsing default events is logged and yields an empty list; an
            // absent key yields null, which orEmpty turns into an empty list as well.
            val defaultEvents: Iterable<Event>? = try {
                it.optJSONObject("default_events")
                    ?.optJSONArray("modules")
                    ?.let { ModuleParser.parseModules(it) }
            } catch (e: Exception) {
                Logger.a.logError("Parsing default event in campaign with id $campaignId failed.")
                emptyList()
            }

            // A fresh random UUID is made on every parse, so two parses of the same JSON give
            // different et values; events of type NONE are dropped.
            val defaults = CampaignDefaults(
                et = UUID.randomUUID().toString(),
                events = defaultEvents.orEmpty().filter {
                    it.type != EventType2.NONE
                }
            )
            return Campaign(rule, campaignId, lastModifiedAt, defaults)
        }
        /**
         * Writes the same tag that findViewModelStoreOwner reads; storing null makes the lookup
         * skip this view.
         */
        fun setViewModelStoreOwner(view: View, viewModelStoreOwner: ViewModelStoreOwner?) { view.setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner) }

        fun callFunction(scope: Scope, callee: Identifier, scriptScope: ScriptScope, args: ArrayList<Value>): Value {
            val name = callee.name
            // A name present in the scope must hold a FunctionValue, otherwise an
            // IllegalArgumentException is thrown, and that value handles the call.
            if (scope.contains(name)) {
                val function: Value = scope[name]

                if (function !is FunctionValue) {
                    throw IllegalArgumentException("$name is not a function")
                }

                return function.callFunction(scriptScope, args)
            } else if ("hasOwnProperty" == name) {
                ArgumentChecks.checkArgumentCount("hasOwnProperty", 1, args)

                return if (scope.contains(scriptScope.evaluator.resolve(scriptScope, args[0]).asString())) Value.TRUE else Value.FALSE
            }

            // Any other unknown name fails with an IllegalArgumentException naming the function.
            throw IllegalArgumentException("Object has no function $name")
        }
    }
}
