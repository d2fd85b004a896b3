package com

// Waits for the activity's dependencies, then clears the pending work on the sync reference.
internal suspend fun BaseMainActivity.backgroundLogoutCoroutine() {
  val dependencies = awaitDependencies()
  // The reference is read only after the dependencies are available.
  val workerUtils = dependencies.lastSyncRef.get()
  workerUtils.executeAndClearAll()
}
