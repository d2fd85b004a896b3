/*
 * An empty AccountsActionScope implementation with no data or behavior of its own.
 */
package com;

public final class RestoreAccountAction implements AccountsActionScope {
}
