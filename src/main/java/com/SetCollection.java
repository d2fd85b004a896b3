/*
 * A collection that can also hand back its elements as a Set.
 */
package com;

import java.util.Collection;
import java.util.Set;

public interface SetCollection<E> extends Collection<E> {
    Set<E> asSet();
}
