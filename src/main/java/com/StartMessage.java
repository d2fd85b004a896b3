/*
 * Produces a "Start " message on demand. For example, a name of "upload" yields "Start upload",
 * and a null name yields "Start null".
 */
package com;

import kotlin.jvm.functions.Function0;

public final class StartMessage implements Function0 {
    public final String name;

    public StartMessage(String str) {
        this.name = str;
    }

    @Override
    public final Object invoke() {
        return "Start " + this.name;
    }
}
