package com;

/**
 * Where the chart's settings are kept (ChartSettings.store); nothing reads it yet.
 */
public interface SettingsStore {
}
