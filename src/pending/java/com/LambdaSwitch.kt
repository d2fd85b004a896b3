/*
 * Acts as a one-argument function whose behavior is chosen by _id, with closureValue holding the
 * data it captured. Id 0 clamps and rounds a ranged value into packed ints, and id 1 parses a JSON
 * response body into a FormModel carrying a metadata Bundle. Ids 2 and 3 trigger a view handler or
 * apply a message to a scope. Every other id builds a VariableResolver from a unique id kept in
 * shared preferences.
 */
package com

import android.content.Context
import android.os.Bundle
import android.view.View
import com.usabilla.sdk.ubform.sdk.form.model.FormModel
import java.util.AbstractMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class LambdaSwitch(
    @JvmField val _id: Int,
    @JvmField val closureValue: Any?
) : ArityLambda(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Ids 0 to 3 have their own branches; any other id falls through to the preferences
        // branch.
        when (_id) {
            0 -> return run {
                val scope = p1 as DensityScope
                val range = (closureValue as ViewStateValue).state
                // The value is clamped to its bounds before rounding and packed after a leading 0;
                // for example, 12.6 with bounds 0 to 10 becomes 10.
                val packed = LongCaster.packInts(
                    0,
                    MathUtils.round(
                        range.value().coerceIn(range.lowerBound(), range.upperBound())
                    )
                )
                PackedInts(packed)
            }
            1 -> return run {
                val body = (p1 as ServiceResponse).body
                val json = JSONObject(body)
                // The parser is looked up by the FormModel type key; a missing parser and a result
                // that is not a FormModel both end in IllegalStateException.
                val parser = (ParserRegistry.parsers.value as Map<*, *>)[TypeKeys.of(FormModel::class.java)] as ModelParser?
                val parsed: Any? = if (parser == null) null else parser.parse(json)
                val formModel = (if (parsed is FormModel) parsed else null)
                    ?: throw IllegalStateException("Parser not found")
                val metaData = closureValue as ConcurrentHashMap<*, *>
                val bundle = Bundle()
                // keys are read through AbstractMap.keySet()
                for (key in (metaData as AbstractMap<*, *>).keys) {
                    val name = key as String
                    // Each key must be a String, and each value a String or null, or the cast
                    // throws.
                    bundle.putString(name, metaData[name] as String?)
                }
                // Only metaData is replaced; every other FormModel property is carried over by
                // copy.
                formModel.copy(
                    metaData = bundle
                )
            }
            2 -> return run {
                val view = p1 as View
                (closureValue as ViewHolderRef).handler.handle()
                Unit
            }
            3 -> return run {
                val scope = p1 as ScopeHolder
                val message = closureValue as String
                ScopeHelper.applyMessage(scope, message)
                Unit
            }
            else -> return run {
                val contextProvider = ServiceContainer.resolve(p1 as ServiceContainer, ContextRef::class.java) as ContextRef
                val context = closureValue as Context
                val sharedPreferences = context.getSharedPreferences(
                    context.getString(com.pellaza.pa.markets.R.string.ub_shared_preferences),
                    Context.MODE_PRIVATE
                )
                var uniqueId: String?
                if (sharedPreferences.contains("uniqueId")) {
                    uniqueId = sharedPreferences.getString("uniqueId", "")
                } else {
                    uniqueId = UUID.randomUUID().toString()
                    sharedPreferences.edit().putString("uniqueId", uniqueId).apply()
                }
                VariableResolver(
                    contextProvider,
                    uniqueId
                )
            }
        }
    }
}
