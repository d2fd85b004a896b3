/*
 * Builds a CorruptionResult from the store's j() value, that value's hash (zero when null) and a
 * version: the holder's version when corrupted, otherwise defaultValue.
 */
package com

class ReadDataOrHandleCorruptionCoroutine(
    private val store: DataStoreImpl<Any?>,
    private val defaultValue: Int,
) {
    suspend operator fun invoke(isCorrupted: Boolean): CorruptionResult<Any?> {
        val data = store.j()

        val version = if (isCorrupted) {
            val holder = store.h()
            holder.getVersion()
        } else {
            defaultValue
        }
        return CorruptionResult(data?.hashCode() ?: 0, version, data)
    }
}
