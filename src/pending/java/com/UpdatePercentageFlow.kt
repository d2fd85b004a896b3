/*
 * For each cursor emitted by the source, reads the modules JSON from the first row and parses it
 * into events. It rebuilds each event as a JSON object and adds the dice percentage only to
 * targeting events. It writes the array back to the campaign's defaultevents rows and emits the
 * number the update returns. An empty cursor emits 0 without writing, and use closes every cursor.
 */
package com

import android.content.ContentValues
import android.database.Cursor
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes the dice percentage into the targeting rules of a campaign's default events
 * and emits the number of updated rows.
 */
 class UpdatePercentageFlow(
    val source: ActionFlow,
    val database: EventRepository,
    val campaignId: String,
    val dicePercentage: Int
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(UpdatePercentageCollector(collector, database, campaignId, dicePercentage))
    }

    class UpdatePercentageCollector(
        val collector: FlowCollector<Int>,
        val database: EventRepository,
        val campaignId: String,
        val dicePercentage: Int
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // Each value must be a Cursor, or the cast throws.
            val items = (value as Cursor).use { cursor ->
                if (cursor.count == 0) {
                    return@use 0
                }
                // Only the first row is read, but the update applies to every row whose campaignId
                // matches.
                cursor.moveToFirst()
                val eventList = JSONArray(cursor.getString(cursor.getColumnIndex("modules"))).parseEvents()
                val jsonArray = JSONArray()

                for (event in eventList) {
                    val jsonObject = JSONObject()
                    jsonObject.put("type", event.type.eventType)
                    jsonObject.put("value", event.value.toString())
                    jsonObject.put("comparison", event.comparison.serialize())
                    jsonObject.put("rule", event.rule.rawValue)
                    // Only a targeting event gets a dicePercentage field. Other events keep only
                    // type, value, comparison, rule and their extras.
                    if (event.type == EventType.TARGETING) jsonObject.put("dicePercentage", dicePercentage)

                    // Extras are written last, so an extra with a key such as "value" overwrites
                    // the standard field of the same name.
                    for ((key, value1) in event.extras) {
                        jsonObject.put(key, value1)
                    }
                    jsonArray.put(jsonObject)
                }
                val modulesString = jsonArray.toString()
                val contentValues = ContentValues()
                contentValues.put("modules", modulesString)
                // This update call is the last expression of the use block, so its result becomes
                // items and is emitted.
                database.database.update("defaultevents", contentValues, "campaignId = ? ", arrayOf(campaignId))

            }
            collector.emit(items)
        }
    }
}
