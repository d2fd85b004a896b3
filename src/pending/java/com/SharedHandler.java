/*
 * Stateless singleton implementing ConfigProvider3 with no members of its own.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SharedHandler implements ConfigProvider3 {

    @NotNull
    public static final SharedHandler INSTANCE = new SharedHandler();


}
