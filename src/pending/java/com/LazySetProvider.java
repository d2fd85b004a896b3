/*
 * Turns a set of pending providers into one shared set of their values, computed at most once
 * under double-checked locking on this instance. Both fields are volatile, so a set published by
 * one thread is visible to others.
 */
package com;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/*
 * Resolves the pending providers into a set of their values on the first get().
 */
public final class LazySetProvider<T> implements Provider4 {
  public volatile Set<Provider4<T>> pendingProviders;
  public volatile Set<T> resolvedSet;


  @Override
  public final Object get() {
    Set<T> localResolvedSet = resolvedSet;
    // Fast path: after the first resolution, get returns without taking the lock.
    if (localResolvedSet == null) {
      synchronized (this) {
        // Checked again inside the lock, so two threads racing past the first check resolve the
        // providers only once.
        if (resolvedSet == null) {
          // Values that are equal collapse into one entry, so the result can hold fewer values
          // than there were providers.
          Set<T> newSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
          synchronized (LazySetProvider.this) {
            for (Provider4<T> provider : pendingProviders) {
              newSet.add(provider.get());
            }
            resolvedSet = newSet;
            // Clearing the pending providers after publishing means they are never iterated again.
            pendingProviders = null;
          }
        }
      }
    }
    // Wraps the shared set in a fresh read-only view on each call.
    return Collections.unmodifiableSet(resolvedSet);
  }

  public LazySetProvider() {
    // This constructor always fails with NullPointerException; only the int constructor creates an
    // instance.
    throw null;
  }

  public LazySetProvider(int i) {}
}
