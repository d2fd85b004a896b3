/*
 * Route type whose sub-kinds each expose one link: the next, parent or previous route, or a
 * navigation target.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface NavRoute {

    public interface Next extends NavRoute {
        @NotNull
        NavRoute getNext();
    }

    public interface Parent extends NavRoute {
        @NotNull
        NavRoute getParent();
    }

    public interface Previous extends NavRoute {
        @NotNull
        NavRoute getPrevious();
    }

    public interface Target extends NavRoute {
        @NotNull
        NavTarget getTarget();
    }
}
