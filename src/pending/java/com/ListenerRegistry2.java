/*
 * Holds an atomic ClassKey slot and a cache that maps each ClassKey to a list of classes.
 */
package com;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ListenerRegistry2 {
    public final AtomicReference<ClassKey> keyRef = new AtomicReference<>();
    public final HashArrayMap<ClassKey, List<Class<?>>> cache = new HashArrayMap<>();
}
