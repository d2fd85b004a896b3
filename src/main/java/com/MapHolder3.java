/*
 * Wraps one object in a public final field, either a fresh HashMap or a given navigation state.
 */
package com;

import java.util.HashMap;

public final class MapHolder3 {

    public final Object map;

    public MapHolder3() {
        map = new HashMap();
        new HashMap();
    }

    public MapHolder3(NavigationState navigation) {
        this.map = navigation;
    }
}
