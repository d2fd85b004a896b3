/*
 * Notifies every subscriber returned by getSubscribers with an event that carries the session ID.
 */
package com

suspend fun SessionSubscribers.handleSessionUpdate(sessionId: String) {
  for (subscriber in getSubscribers().values) {
    subscriber.onEvent(Subscriber.Event(sessionId))
    Subscriber.Type.CRASHLYTICS.toString()
  }
}
