/*
 * Map type that also carries ViewGroupIteratorMarker and adds no members.
 */
package com;

import java.util.Map;

public interface FolderMap<K, V> extends Map<K, V>, ViewGroupIteratorMarker {
}
