/*
 * Exposes one shared copy-on-write listener list through a single static instance, so iterating it
 * tolerates changes made at the same time.
 */
package com;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

public final class ListenerRegistry4 {
   @NotNull
   public static final ListenerRegistry4 INSTANCE = new ListenerRegistry4();
   @NotNull
   public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
}
