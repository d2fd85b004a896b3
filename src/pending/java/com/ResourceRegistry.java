/*
 * Holds a lock object per instance and a static createFromConfig entry point.
 */
package com;

import java.util.HashMap;

public final class ResourceRegistry {
    public final Object lock = new Object();

    public static ResourceEntry createFromConfig(ResourceSpec.Config config) {
        new ResourceEntryBase();
        new HashMap<>();
        throw null;
    }
}
