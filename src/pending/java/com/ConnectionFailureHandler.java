/*
 * Adds nothing to ConnectionFailureHandlerBase; all of its behavior is inherited.
 */
package com;

public final class ConnectionFailureHandler extends ConnectionFailureHandlerBase {
}
