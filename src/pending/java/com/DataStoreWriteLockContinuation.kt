package com

// Runs the given write block as a separate suspending call and returns its result.
suspend fun dataStoreWriteLockContinuation(block: DataStoreWriteLock) = block()
