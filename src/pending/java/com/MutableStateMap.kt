/*
 * Keeps a map as a chain of snapshot records, each holding an immutable persistent map and a
 * modification counter. Reads pick a record through readable(). put, putAll and remove copy the
 * first record's map, edit it with a builder, and publish it only if the counter has not changed
 * since they read it, retrying otherwise. clear skips that check, and each write path ends with
 * MapStateUtils.finishWrite.
 */
package com

class MutableStateMap<K, V> : StateMap, MutableMap<K, V> {
  private var head: MapState<K, V>

  init {
    val empty = persistentHashMapOf<K, V>()
    val snapshot = MapStateUtils.currentSnapshot()
    val record = MapState(snapshot.id, empty)
    // Outside the global snapshot, a record with id 1 is chained behind the first one
    if (snapshot !is GlobalSnapshot) {
      record.next = MapState(1, empty)
    }
    head = record
  }

  private val entrySetView = PersistentHashMapEntrySet(this)
  private val keySetView = PersistentMapKeySet(this)
  private val valuesView = ValuesCollection(this)

    fun readable() = MapStateUtils.readableRecord(
    /* snapshot = */ head,
    /* state = */ this
    )

  /**
   * attach assumes the record it receives is a MapState with the same key and value types.
   */
  override val current: StateRecord get() = head
  override fun attach(value: StateRecord) {
    @Suppress("UNCHECKED_CAST")
    head = value as MapState<K, V>
  }

  override val size: Int
    get() = readable().map.size

  override fun isEmpty(): Boolean = readable().map.isEmpty()
  override fun containsKey(key: K): Boolean = readable().map.containsKey(key)
  override fun containsValue(value: V): Boolean = readable().map.containsValue(value)
  override fun get(key: K): V? = readable().map[key]
  override val entries get() = entrySetView
  override val keys get() = keySetView
  override val values get() = valuesView

  override fun clear() {
    // The write is skipped only when the first record already holds the exact instance
    // persistentHashMapOf returns; an equal but distinct empty map is still replaced.
    if (persistentHashMapOf<K, V>() !== MapStateUtils.firstRecord(head).map) {
      val previous = head
      val parent: MapMutationSnapshot
      synchronized(MapStateUtils.lock) {
        parent = MapStateUtils.currentSnapshot()
        val snapshot = MapStateUtils.writableRecord(previous, this, parent)
        synchronized(Binding.lock) {
          snapshot.map = persistentHashMapOf()
          // The counter is raised without a comparison, so a put, putAll or remove that read the
          // old count before this clear fails its check and retries.
          snapshot.modCount += 1
        }
      }
      MapStateUtils.finishWrite(parent, this)
    }
  }

  override fun put(key: K, value: V): V? {
    // Example: if modCount 3 is read here and another writer raises it to 4 before trySetValue,
    // the check fails and the loop restarts from the newer map.
    while (true) {
      var oldValue: V? = null
      var oldMap: PersistentMap<K, V> = persistentHashMapOf()
      var oldModCount = 0
      synchronized(Binding.lock) {
        val oldRecord = MapStateUtils.firstRecord(head)
        oldMap = oldRecord.map
        oldModCount = oldRecord.modCount
      }
      val builder = oldMap.builder()

      oldValue = builder.put(key, value)

      val newMap = builder.build()
      // A key that already maps to an equal value gives an equal map, so nothing is written and
      // the existing value is returned.
      if (newMap == oldMap) return oldValue
      val previous = head
      val parent: MapMutationSnapshot
      val result: Boolean
      synchronized(MapStateUtils.lock) {
        parent = MapStateUtils.currentSnapshot()
        result = MutableStateMap
          .trySetValue(
            /* stateMap = */ this,
            /* record = */
            MapStateUtils.writableRecord(
              /* snapshot = */ previous,
              /* state = */ this,
              /* parent = */ parent
            ),

            /* expectedModCount = */
            oldModCount,

            /* map = */
            newMap
          )
      }
      // finishWrite runs after the lock is released, on every pass, including passes whose write
      // was rejected.
      MapStateUtils.finishWrite(parent, this)
      if (result) return oldValue
    }
  }

  override fun putAll(from: Map<out K, V>) {
    while (true) {
      var oldMap: PersistentMap<K, V> = persistentHashMapOf()
      var oldModCount = 0
      synchronized(Binding.lock) {
        val oldRecord = MapStateUtils.firstRecord(head)
        oldMap = oldRecord.map
        oldModCount = oldRecord.modCount
      }

      val builder = oldMap.builder()
      builder.putAll(from)
      val newMap = builder.build()
      // Breaking out of the loop also ends the call, so a putAll that changes nothing, such as one
      // with an empty map, writes nothing.
      if (newMap == oldMap) break
      val previous = head
      val parent: MapMutationSnapshot
      val result: Boolean
      synchronized(MapStateUtils.lock) {
        parent = MapStateUtils.currentSnapshot()
        result = MutableStateMap
          .trySetValue(
            /* stateMap = */ this,
            /* record = */
            MapStateUtils.writableRecord(
              /* snapshot = */ previous,
              /* state = */ this,
              /* parent = */ parent
            ),
            /* expectedModCount = */
            oldModCount,
            /* map = */
            newMap
          )
      }
      MapStateUtils.finishWrite(parent, this)
      if (result) return
    }
  }

  override fun remove(key: K): V? {
    while (true) {
      var oldMap: PersistentMap<K, V> = persistentHashMapOf()
      var oldModCount = 0
      synchronized(Binding.lock) {
        val oldRecord = MapStateUtils.firstRecord(head)
        oldMap = oldRecord.map
        oldModCount = oldRecord.modCount
      }
      val builder = oldMap.builder()
      val oldValue = builder.remove(key)
      val newMap = builder.build()
      // Removing an absent key leaves the map equal, so null is returned and nothing is written.
      if (newMap == oldMap) return oldValue
      val previous = head
      val parent: MapMutationSnapshot
      val result: Boolean
      synchronized(MapStateUtils.lock) {
        parent = MapStateUtils.currentSnapshot()
        result = MutableStateMap
          .trySetValue(
            /* stateMap = */ this,
            /* record = */
            MapStateUtils.writableRecord(previous, this, parent),
            /* expectedModCount = */ oldModCount,
            /* map = */ newMap
          )
      }
      MapStateUtils.finishWrite(parent, this)
      if (result) return oldValue
    }
  }


  class MapState<K, V>(
    id: Long,
    var map: PersistentMap<K, V>
  ) : StateRecord(id) {
    var modCount: Int = 0

    /**
     * Map and counter are copied together under Binding.lock, the same lock the write paths hold
     * while reading and setting them.
     */
    override fun assign(value: StateRecord) {
      @Suppress("UNCHECKED_CAST")
      value as MapState<K, V>
      synchronized(Binding.lock) {
        this.map = value.map
        this.modCount = value.modCount
      }
    }

    /**
     * The new record takes the current snapshot's id and shares this record's persistent map,
     * which cannot change in place; its counter starts at 0.
     */
    override fun create(): StateRecord = MapState(
      /* id= */ MapStateUtils.currentSnapshot().id,
      /* map= */ this.map,
    )

    override fun withId(id: Long): StateRecord =
      MapState(id, map)
  }

  companion object {
    fun <K, V> trySetValue(
      stateMap: MutableStateMap<K, V>,
      record: MapState<K, V>,
      expectedModCount: Int,
      map: PersistentMap<K, V>
    ): Boolean {
      synchronized(Binding.lock) {
        // A mismatch means this record's counter differs from what the caller read, so nothing is
        // stored and false sends the caller around its loop again.
        val matches = record.modCount == expectedModCount
        if (matches) {
          record.map = map
          val modCount = expectedModCount + 1
          record.modCount = modCount
        }
        return matches
      }
    }
  }

  override fun toString(): String =
    "SnapshotStateMap(value=${MapStateUtils.firstRecord(head).map})@${hashCode()}"
}
