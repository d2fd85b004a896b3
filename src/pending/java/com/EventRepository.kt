/*
 * Reads and writes campaign default events and event records in a SQLite database, returning each
 * query as a Flow. Every method passes its query to transactionWithResult and maps the value that
 * comes back. The list queries read their cursor inside map and close it with use, and most
 * methods attach catch so they emit null, zero or an empty list when the query or the mapping
 * throws. checkEvents first collects getAll and then inserts only unseen events through
 * insertEvent, which writes the JSON modules format that toDefaultEvent parses back.
 */
package com

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import org.json.JSONArray
import org.json.JSONObject

class EventRepository(val database: SQLiteDatabase) : DefaultEventDataSource {

    override fun getEventsSince(): Flow<String?> {
        // Sorting lastModifiedAt in descending order with LIMIT 1 picks the newest value; an empty
        // table leaves moveToFirst false and yields null.
        return database
                .transactionWithResult { db ->
                    db.rawQuery("SELECT lastModifiedAt FROM defaultevents ORDER BY lastModifiedAt DESC LIMIT 1", null)
                }
                .map { cursor -> cursor.use { if (it.moveToFirst()) it.getString(0) else null } }
                .catch { emit(null) }
    }

    override fun getEventsByCampaign(limit: Int, campaignId: String): Flow<List<CampaignDefaults>> {
        return database
                .transactionWithResult { db ->
                    db.rawQuery("SELECT * FROM defaultevents WHERE campaignId = ?", arrayOf(campaignId))
                }
                .map { cursor ->
                    cursor.use {
                        val events = ArrayList<CampaignDefaults>()
                        while (it.moveToNext()) {
                            events.add(toDefaultEvent(it))
                        }
                        // The query already restricts rows to campaignId; take(limit) keeps at
                        // most limit events in cursor order, so a limit of 0 gives an empty list.
                        events.filter { event -> event.campaignId == campaignId }.take(limit)
                    }
                }
    }

    override fun getEventsCount(): Flow<Long> {
        return database
                .transactionWithResult { db -> DatabaseUtils.queryNumEntries(db, "defaultevents") }
    }

    override fun getEventsByName(name: String): Flow<Int> {
        return database
                .transactionWithResult { db ->
                    db.rawQuery("SELECT id FROM defaultevents WHERE id = ?", arrayOf(name))
                }
                .map { cursor -> cursor.use { it.count } }
                .catch { emit(0) }
    }

    override fun getEventsFlow(): Flow<List<String>> {
        return database
                .transactionWithResult { db -> db.rawQuery("SELECT id FROM defaultevents", null) }
                .map { cursor ->
                    cursor.use {
                        val ids = ArrayList<String>()
                        while (it.moveToNext()) {
                            ids.add(it.getString(it.getColumnIndex("id")))
                        }
                        ids
                    }
                }
                .catch { emit(emptyList()) }
    }

    override fun observeValue(formId: Any, trigger: String, alsoShown: Boolean): Flow<Int> {
        return database.transactionWithResult { db ->
            val results: Long = DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM eventrecords WHERE fromFormId=? AND trigger = ? AND campaignId=?",
                    arrayOf(formId.toString(), trigger, formId.toString()))

            // With alsoShown, rows for the same form and trigger stored under campaignId -1 are
            // added: 3 matching rows plus 2 such rows give 5. Without alsoShown only the first
            // count is returned.
            val records = if (alsoShown) {
                DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM eventrecords WHERE fromFormId=? AND trigger = ? AND campaignId = -1",
                        arrayOf(formId.toString(), trigger))
            } else {
                0L
            }

            records.toInt() + results.toInt()
        }
    }

    override fun getEventsByIds(ids: List<String>): Flow<List<CampaignDefaults>> {
        return database
                .transactionWithResult { db ->
                    val questionMarks = ids.joinToString(separator = ", ") { "?" }
                    db.rawQuery("SELECT * FROM defaultevents WHERE id IN ($questionMarks)", ids.toTypedArray())
                }
                .map { cursor ->
                    cursor.use {
                        val events = ArrayList<CampaignDefaults>()
                        while (it.moveToNext()) {
                            events.add(toDefaultEvent(it))
                        }
                        events
                    }
                }
                .catch { emit(emptyList()) }
    }

    override fun getAll(): Flow<List<CampaignDefaults>> {
        return database
                .transactionWithResult { db -> db.rawQuery("SELECT * FROM defaultevents", null) }
                .map { cursor ->
                    cursor.use {
                        val events = ArrayList<CampaignDefaults>()
                        while (it.moveToNext()) {
                            events.add(toDefaultEvent(it))
                        }
                        events
                    }
                }
                .catch { emit(emptyList()) }
    }

    /**
     * Binds startDate as the lower bound and endDate as the upper bound, so rows match only when
     * startDate <= createdAt <= endDate.
     */
    override fun getEventsByRange(startDate: String, endDate: String): Flow<Long> {
        return database
                .transactionWithResult { db ->
                    DatabaseUtils.queryNumEntries(db, "defaultevents", "createdAt >= ? AND createdAt <= ?", arrayOf(startDate, endDate))
                }
    }

    override suspend fun checkEvents(events: ArrayList<CampaignDefaults>): Flow<Unit> {
        // toList collects every emission of getAll and [0] takes the first one, which is the full
        // list of stored events, or an empty list when reading failed.
        var savedEvents: List<CampaignDefaults> = getAll().toList()[0]

        // When nothing is stored yet, every incoming event is inserted; otherwise an event is
        // inserted only if no saved event has its id. With saved ids {a} and incoming {a, b}, only
        // b is written.
        var replaceAll = false
        if (savedEvents.isEmpty()) {
            replaceAll = true
        }

        return database
                .transactionWithResult { db ->
                    events.filter { event -> replaceAll || savedEvents.none { it.id == event.id } }
                            .forEach { insertEvent(db, it) }
                }
    }

    override fun getEventsByModule(moduleType: String): Flow<Long> {
        return database
                .transactionWithResult { db ->
                    DatabaseUtils.queryNumEntries(db, "defaultevents", "modules LIKE ?", arrayOf("%$moduleType%"))
                }
    }

    override fun getCampaignIds(): Flow<List<String>> {
        return database
                .transactionWithResult { db -> db.rawQuery("SELECT campaignId FROM defaultevents", null) }
                .map { cursor ->
                    cursor.use {
                        val campaignIds = ArrayList<String>()
                        while (it.moveToNext()) {
                            campaignIds.add(it.getString(0))
                        }
                        campaignIds
                    }
                }
                .catch { emit(emptyList()) }
    }

    override fun getLastLaunchTime(event: EventPayload): Flow<Int> {
        val properties = event.properties
        // A missing or mistyped entry fails the cast
        val systemEvent: SystemEvent = if (properties.containsKey("systemEvent") && properties["systemEvent"] is SystemEvent) {
            properties["systemEvent"] as SystemEvent
        } else {
            Any() as SystemEvent
        }
        // Only APP_LAUNCH events query the database; any other system event yields a flow of 0.
        if (systemEvent == SystemEvent.APP_LAUNCH) {
            val currentTimeMillis: Long = if (properties.containsKey("currentTimeMillis") && properties["currentTimeMillis"] is Long) {
                properties["currentTimeMillis"] as Long
            } else {
                Any() as Long
            }
            // The string form of the timestamp is passed as formId with the trigger
            // lastLaunchTime, and alsoShown false limits the result to the first count.
            return observeValue(currentTimeMillis.toString(), "lastLaunchTime", false)
        }
        return flowOf(0)
    }

    private fun toDefaultEvent(cursor: Cursor): CampaignDefaults {
        val id = cursor.getString(cursor.getColumnIndex("id"))
        val campaignId = cursor.getString(cursor.getColumnIndex("campaignId"))
        val targetingId = cursor.getString(cursor.getColumnIndex("targetingId"))
        val campaignFormId = cursor.getString(cursor.getColumnIndex("campaignFormId"))
        // The modules column holds the JSON array text written by insertEvent; a malformed value
        // makes JSONArray throw, which getAll and getEventsByIds turn into an empty list.
        val jsonEventInformation = JSONArray(cursor.getString(cursor.getColumnIndex("modules")))
        val modules = ModuleParser.parseModules(jsonEventInformation)
        val bannerPosition = cursor.getString(cursor.getColumnIndex("bannerPosition"))
        val createdAt = cursor.getString(cursor.getColumnIndex("createdAt"))
        val resetDuration = cursor.getLong(cursor.getColumnIndex("resetDuration"))
        return CampaignDefaults(id, modules, campaignId, campaignFormId, targetingId, bannerPosition, createdAt, resetDuration)
    }

    private fun insertEvent(database: SQLiteDatabase, function: CampaignDefaults) {
        // Each module becomes a JSON object with type, value, comparison and rule keys, and the
        // text of the whole array is stored in the modules column.
        val jsonArray = JSONArray()

        function.modules.forEach { event ->
            val module = JSONObject()

            module.put("type", event.type.key)
            module.put("value", event.value.toString())
            module.put("comparison", event.comparison.toComparisonKey())
            module.put("rule", event.rule.toRuleKey())
            // Only TARGETING modules are cast to DiceTarget to add dicePercentage, so a TARGETING
            // module of any other class makes the cast throw.
            if (event.type == EventType2.TARGETING) {
                val diceTarget = event as DiceTarget
                module.put("dicePercentage", diceTarget.dicePercentage)
            }
            // Extras are written after the fixed keys, so an extra named type, value, comparison
            // or rule replaces that entry; each key is cast to String, and a key of any other type
            // throws.
            for ((key, value) in event.extras.entries) {
                module.put(key as String, value)
            }
            jsonArray.put(module)
        }

        val defaultEventInfo = jsonArray.toString()

        val values = ContentValues().apply {
            put("id", function.id)
            put("campaignId", function.campaignId)
            put("targetingId", function.targetingId)
            put("campaignFormId", function.campaignFormId)
            put("modules", defaultEventInfo)
            put("bannerPosition", function.bannerPosition)
            put("createdAt", function.createdAt)
            put("resetDuration", function.resetDuration)
            // lastModifiedAt is stored for getEventsSince, but toDefaultEvent does not read it
            // back.
            put("lastModifiedAt", function.lastModifiedAt)
        }

        database.insert("defaultevents", null, values)
    }
}
