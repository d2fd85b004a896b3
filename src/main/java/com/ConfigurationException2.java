package com;

/**
 * Unchecked, so callers need not declare it. It carries only a message.
 */
public final class ConfigurationException2 extends RuntimeException {
    public ConfigurationException2(String detailMessage) {
        super(detailMessage);
    }
}
