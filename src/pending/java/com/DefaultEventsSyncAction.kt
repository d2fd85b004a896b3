/*
 * Syncs default campaign events into the defaultevents table of the database passed to invoke and
 * counts each insert, update or delete. In replace-all mode every incoming event is inserted.
 * Otherwise each stored event is matched by campaign ID against the incoming list. Unmatched
 * stored events are deleted. A matched one is rebuilt and updated when the incoming copy is newer,
 * and reinserted otherwise. Incoming events with no stored counterpart are then inserted. Stored
 * events are read from storedEvents.value when invoke runs.
 */
package com

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import org.json.JSONArray
import org.json.JSONObject

/**
 * Writes the given default events into the "defaultevents" table, either inserting all of them
 * or merging them with the stored ones, and returns the number of rows touched.
 */
class DefaultEventsSyncAction(
    val options: DefaultEventsOptions,
    val events: List<CampaignDefaults>,
    val storedEvents: MutableHolder<List<CampaignDefaults>>,
    val eventStore: EventRepository,
) : ArityFunction(1), (Any?) -> Any? {
    override fun invoke(db: Any?): Any? {
        // The argument must be a SQLiteDatabase; anything else throws ClassCastException.
        val db = db as SQLiteDatabase
        var affectedRows = 0
        if (options.replaceAll) {
            events.forEach { event ->
                EventRepository.insertEvent(eventStore, db, event)
                affectedRows++
            }
        } else {
            // Example: stored A and B with incoming B and C deletes A, updates or inserts B, then
            // inserts C below, returning 3.
            storedEvents.value.forEach { stored ->
                val matches =
                    events.filter { candidate ->
                        candidate.campaignId == stored.campaignId
                    }

                if (matches.isEmpty()) {
                    db.delete(
                        "defaultevents",
                        "campaignId = ?",
                        arrayOf(stored.campaignId),
                    )
                    affectedRows++
                } else {
                    // Only the first match is used; further incoming events with the same campaign
                    // ID are ignored here.
                    val newest = matches[0]
                    // Equal timestamps fall to the insert branch, so stored 100 against incoming
                    // 100 inserts rather than updates.
                    if (newest.lastModifiedAt > stored.lastModifiedAt) {
                        val modules = JSONArray()
                        newest.events.forEach { event ->
                            modules.put(
                                JSONObject().apply {
                                    put("type", event.type.id)
                                    put("value", event.value.toString())
                                    put("comparison", ListToStringBuilder.build(event.comparison))
                                    put("rule", RuleNames.toName(event.rule))

                                    // Throws if the stored campaign has no TARGETING module or if
                                    // its first such module isn't a DiceTarget.
                                    if (event.type == EventType2.TARGETING) {
                                        // The dice percentage is taken from the stored campaign's targeting module
                                        put(
                                            "dicePercentage",
                                            (stored.events.filter { module -> module.type == EventType2.TARGETING }[0] as DiceTarget).percentage,
                                        )
                                    }

                                    // Extras are copied last, so an extra whose key matches a
                                    // field set above overwrites that field; each key is cast to
                                    // String.
                                    event.extras.forEach { (key, value) -> put(key as String, value) }
                                },
                            )
                        }

                        // The whole module list is stored as one JSON array string in the modules
                        // column.
                        val content = modules.toString()
                        val values =
                            ContentValues().apply {
                                put("id", newest.id)
                                put("campaignId", newest.campaignId)
                                put("targetingId", newest.targetingId)
                                put("campaignFormId", newest.campaignFormId)
                                put("modules", content)
                                put("bannerPosition", newest.bannerPosition)
                                put("createdAt", newest.createdAt)
                                put("resetDuration", newest.resetDuration)
                                put("lastModifiedAt", newest.lastModifiedAt)
                            }

                        db.update(
                            "defaultevents",
                            values,
                            "campaignId = ? ",
                            arrayOf(newest.campaignId),
                        )
                    } else {
                        EventRepository.insertEvent(eventStore, db, newest)
                    }
                    // Counted once per matched stored event, whether it was updated or reinserted.
                    affectedRows++
                }
            }

            val existingIds =
                storedEvents.value.map { payload ->
                    payload.campaignId
                }

            // Only campaign IDs absent from the stored list are inserted here, so matched events
            // are not counted twice.
            events.forEach { event ->
                if (!existingIds.contains(event.campaignId)) {
                    EventRepository.insertEvent(eventStore, db, event)
                    affectedRows++
                }
            }
        }

        return affectedRows
    }
}
