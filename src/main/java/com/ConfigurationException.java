/*
 * Unchecked IllegalStateException subtype whose message is either given directly or built with
 * String.format.
 */
package com;

public final class ConfigurationException extends IllegalStateException {
    public ConfigurationException(String msg) {
        super(msg);
    }

    public ConfigurationException(String str, Object... formatArgs) {
        super(String.format(str, formatArgs));
    }
}
