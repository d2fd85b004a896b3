package com;

/**
 * Empty marker type with no members.
 */
public final class PlaceholderMarker {}
