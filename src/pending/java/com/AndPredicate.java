/*
 * Combines a list of dk2 predicates into one that holds only when every component's apply returns
 * true. It checks them in list order and stops at the first false, so an empty list yields true.
 */
package com;

import java.io.Serializable;
import java.util.List;

public final class AndPredicate<T> implements dk2<T>, Serializable {
  private static final long serialVersionUID = 0;
  public final List<? extends dk2<? super T>> components;

  public AndPredicate(List components) {
    this.components = components;
  }

  @Override
  public final boolean apply(T t) {
    for (int i = 0; i < this.components.size(); i++) {
      if (!((dk2<T>) this.components.get(i)).apply(t)) {
        return false;
      }
    }
    return true;
  }


  /** Returns {@code true} if both predicates are equivalent */
  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof AndPredicate) {
        AndPredicate<?> that = (AndPredicate<?>) obj;
        return this.components.equals(that.components);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // equals compares only the component lists, so adding a fixed constant to the list's hash
    // keeps equal objects at equal hashes.
    return components.hashCode() + 0x12472c2c;
  }

  @Override
  public final String toString() {
    // Components are joined by commas without spaces, so components a and b print as
    // Predicates.and(a,b).
    StringBuilder builder = new StringBuilder("Predicates.and(");
    boolean first = true;
    for (Object component : components) {
      if (!first) {
        builder.append(',');
      }
      builder.append(component);
      first = false;
    }
    return builder.append(')').toString();
  }

  public AndPredicate() {
    throw null;
  }
}
