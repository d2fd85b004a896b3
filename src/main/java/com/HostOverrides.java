package com;

import java.util.List;

/**
 * A binding type of the app graph: the stages the app can talk to (the host rules); AppComponent
 * provides it through ConfigHostOverrides.
 */
public interface HostOverrides {
    List<StageDescription> getStages();
}
