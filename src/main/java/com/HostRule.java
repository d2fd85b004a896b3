package com;

/**
 * A host rule of the app's configuration (HostRules.provide); the host overrides and the app
 * metadata get the list.
 */
public final class HostRule {
}
