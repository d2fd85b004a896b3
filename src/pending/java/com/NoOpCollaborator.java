/*
 * Provides one shared instance that implements Collaborator and Participant and adds no behaviour
 * of its own.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpCollaborator implements Collaborator, Participant {

    @NotNull
    public static final NoOpCollaborator INSTANCE = new NoOpCollaborator();
}
