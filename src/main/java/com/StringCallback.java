/*
 * Callback that receives a single non-null string through onValue.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface StringCallback {
    void onValue(@NotNull String value);
}
