package com;

import java.util.List;

/**
 * The host overrides that come from the app's configured host rules.
 */
public final class ConfigHostOverrides implements HostOverrides {
    public final List<HostRule> rules;

    public ConfigHostOverrides(List<HostRule> rules) {
        this.rules = rules;
    }
}
