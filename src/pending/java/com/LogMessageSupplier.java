/*
 * Builds a log message on demand: kind 0 puts "cached " before the text and any other kind puts
 * "onError: ", both joined by MiscUtils.concat.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier implements Function0 {
    public final int kind;
    public final String message;

    public LogMessageSupplier(String str, int i) {
        this.kind = i;
        this.message = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MiscUtils.concat("cached ", this.message);
            default:
                return MiscUtils.concat("onError: ", this.message);
        }
    }
}
