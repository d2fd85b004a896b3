package com;

import org.jetbrains.annotations.NotNull;

/**
 * Mutable bag of player and UI flags with no logic of its own.
 */
public final class SettingsState {
    public boolean muted;
    public boolean paused;
    public boolean looping;
    public boolean seeking;
    public boolean buffering;
    @NotNull
    public String title;
    public boolean fullscreen;
    @NotNull
    public String subtitle;
    @NotNull
    public FormatInfo format;
    public boolean visible;
    public TrackInfo track;
    public boolean ended;
    public boolean locked;
    @NotNull
    public AlertTypeInfo config;
}
