/*
 * Applies the transform, then sets the lock flag on the result before returning it.
 */
package com

internal suspend fun updateData(
    data: TypedKeyStore,
    transform: suspend (TypedKeyStore) -> TypedKeyStore
): TypedKeyStore {
    val updatedData = transform(data)
    (updatedData as MutableTypedKeyStore).lock.delegate.set(true)
    return updatedData
}
