package com;

import java.util.List;

/**
 * The stages that come from the app's configured host rules.
 */
public final class ConfigHostOverrides implements HostOverrides {
    public final List<StageDescription> rules;

    public ConfigHostOverrides(List<StageDescription> rules) {
        this.rules = rules;
    }

    @Override
    public List<StageDescription> getStages() {
        return rules;
    }
}
