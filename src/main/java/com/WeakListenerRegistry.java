/*
 * Maps integer keys to sets of weakly referenced listener objects.
 */
package com;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public final class WeakListenerRegistry {

    public HashMap<Integer, HashSet<WeakReference<Object>>> listeners;
}
