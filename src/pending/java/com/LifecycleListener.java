/*
 * A marker interface adding no members to NodeProvider.
 */
package com;

public interface LifecycleListener extends NodeProvider {
}
