/*
 * Holds a hash map cache that is created empty on construction.
 */
package com;

import java.util.HashMap;

public final class MapHolder2 {
	public final HashMap cache;

    public MapHolder2() {
        new Holder2<>(0);
        cache = new HashMap<>();
    }
}
