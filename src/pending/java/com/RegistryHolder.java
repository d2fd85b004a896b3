/*
 * Owns one RegistryMap, created together with the holder and never replaced.
 */
package com;

public final class RegistryHolder {

    public final RegistryMap registry = new RegistryMap();
}
