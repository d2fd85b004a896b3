package com;

/**
 * Formats trade volumes for the screens (one scoped instance).
 */
public final class VolumeFormatter {
}
