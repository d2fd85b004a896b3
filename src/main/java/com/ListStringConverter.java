/*
 * Declares one contract that joins an ArrayList into a non-null string.
 */
package com;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface ListStringConverter {
   @NotNull
   String join(@NotNull ArrayList list);
}
