/*
 * Maps pairs of field number and target object to GeneratedMessageLite.d values, and keeps a
 * lazily resolved shared instance. b() returns the volatile b, or, under a lock on z.class,
 * resolves it once: first by calling getEmptyRegistry reflectively on
 * RegistryLoader.registryClass, otherwise by falling back to the empty instance c. A copy made by
 * z(z) holds a read-only view of the source map, except that copying c gives the empty map.
 */
package com.google.protobuf;

import com.RegistryLoader;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class z {

  public static volatile z b;

  public static final z c = new z(0);

  public final Map<a, GeneratedMessageLite.d<?, ?>> a;

  public z() {
    a = new HashMap<>();
  }

  public static z b() {
    z result = z.b;
    // b is read again inside the lock, so a thread that loses the race returns the instance
    // another thread already stored.
    if (result == null) {
      z resolved;
      synchronized (z.class) {
        resolved = z.b;
        if (resolved == null) {
          Class registryClass = RegistryLoader.registryClass;
          resolved = null;
          if (registryClass != null) {
            try {
              // Ask the loaded registry class for its empty instance; any failure falls back to c
              resolved = (z) registryClass.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
            } catch (Exception e) {}
          }
          if (resolved == null) {
            resolved = c;
          }
          z.b = resolved;
        }
      }
      return resolved;
    }
    return result;
  }

  /**
   * Returns null when no entry matches; keys match on the target object's identity and the field
   * number.
   */
  public final GeneratedMessageLite.d a(int fieldNumber, i0 containingType) {
    a key = new a(fieldNumber, containingType);
    return a.get(key);
  }

  public z(z other) {
    if (other == c) {
      a = Collections.EMPTY_MAP;
      return;
    }
    a = Collections.unmodifiableMap(other.a);
  }

  public z(int i) {
    a = Collections.EMPTY_MAP;
  }

  public static final class a {
    public final Object a;
    public final int b;

    public a(int b, i0 target) {
      a = target;
      this.b = b;
    }

    @Override
    public final boolean equals(Object obj) {
      if (!(obj instanceof a)) {
        return false;
      }
      a other = (a) obj;
      // Targets are compared with ==, so two equal but distinct objects give different keys.
      return a == other.a && b == other.b;
    }

    /**
     * For field 5, the hash is identityHashCode(target) × 65535 + 5.
     */
    @Override
    public final int hashCode() {
      // Since object implementations may override their hashCode, we must make a best effort to use
      // the identity of the target object.
      return System.identityHashCode(a) * ((1 << 16) - 1) + b;
    }
  }

}
