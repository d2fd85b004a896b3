package com;

import org.jetbrains.annotations.NotNull;

@Serializer
public interface ChildJob extends DisposableHandle {
    /**
     * The parent of this job.
     */
    public Deferred2 getParent();

    public boolean cancelWith(@NotNull Throwable cause);
}
