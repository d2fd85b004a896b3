/*
 * Packs several one-argument functions into one class, chosen by id, and each one reads processor
 * as a different type. One id looks up a semantics node and one compares the argument with
 * processor. One writes the campaigns' targeting rules to SQLite, one sets a semantics property
 * and text, and any other id transforms a packed long. Callers must pair each id with the matching
 * processor and argument types, or the casts throw.
 */
package com

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.semantics.SemanticsNode
import org.json.JSONObject
import kotlin.jvm.functions.Function1

class ProcessingFunction(val id: Int, val processor: Any?) : ArityFunction(1), (Any?) -> Any? {

    /**
     * The DAO is not kept. The list becomes the processor for ID_PROCESSORS_INVOKE.
     */
    constructor(campaignDao: CampaignDao, campaigns: List<*>) : this(ID_PROCESSORS_INVOKE, campaigns)

    override fun invoke(arg1: Any?): Any? = when (id) {

        ID_SEMANTICS_INVOKE -> {
            val node = arg1 as SemanticsNode
            val matcher = processor as NodeMatcher
            matcher.lookup(node.g)
        }

        ID_EQUALS_INVOKE -> arg1 == processor

        ID_PROCESSORS_INVOKE -> {
            val db = arg1 as SQLiteDatabase
            val campaigns = processor as List<CampaignModel>
            // Campaigns without targeting options are skipped. The result is the total number of
            // rows updated, which is 0 for an empty list.
            campaigns.filter {
                it.targetingOptions != null
            }.fold(0) { acc, model ->
                val options = model.targetingOptions!!

                val values = ContentValues().apply {
                    val json = JSONObject().apply {
                        put("options", JSONObject().apply {
                            put("rule", RuleParser.toJson(options.rules))
                        })
                        put("id", options.id)
                        // last_modified_at is written only when set, so a null leaves no key in
                        // the JSON.
                        options.lastModified?.let { put("last_modified_at", it) }
                    }

                    put("targetingRuleByteArray", json.toString())
                }

                // The single placeholder is bound to each model's campaignId.
                val whereClause = "id = ? "

                acc + db.update(
                    "campaigns",
                    values,
                    whereClause,
                    arrayOf(model.campaignId)
                )
            }
        }

        ID_SEMANTICS -> {
            val receiver = arg1 as ScopeHolder
            receiver.set(SemanticsKeys.propertyKey, SemanticsValue(0))
            receiver.setText(processor as String)
            Unit
        }

        else -> {
            val packedValue = arg1 as PackedLongValue
            val transform = processor as Function1<Int, Any>
            // The input is the upper 32 bits of the packed value, so packed 0x0000000500000000
            // gives 5.
            val transformedValue = transform.invoke((packedValue.packed shr 32).toInt())
            val transformed = (transformedValue as Number).toInt()
            // The transformed value goes into the high 32 bits, the low 32 bits stay zero.
            val result = LongBox((0L and 0xffffffffL) or (transformed.toLong() shl 32))
            result
        }
    }

    companion object {
        private const val ID_SEMANTICS_INVOKE: Int = 0
        private const val ID_EQUALS_INVOKE: Int = 1
        private const val ID_PROCESSORS_INVOKE: Int = 2
        private const val ID_SEMANTICS: Int = 3
    }
}
