/*
 * Callback interface whose single method receives a non-null change event.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ApplicationContext {
    void onChanged(@NotNull ChangeEvent changeEvent);
}
