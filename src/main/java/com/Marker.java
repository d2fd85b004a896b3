/*
 * Marker is implemented by three empty final classes, each with one shared INSTANCE. With no
 * fields or methods, they differ only by type and by identity.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Marker {

    public static final class MarkerOne implements Marker {
        @NotNull
        public static final MarkerOne INSTANCE = new MarkerOne();
    }

    public static final class MarkerThree implements Marker {
        @NotNull
        public static final MarkerThree INSTANCE = new MarkerThree();
    }

    public static final class MarkerTwo implements Marker {
        @NotNull
        public static final MarkerTwo INSTANCE = new MarkerTwo();
    }
}
