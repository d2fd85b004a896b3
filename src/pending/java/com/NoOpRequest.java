/*
 * Implements Request with no members of its own.
 */
package com;

public final class NoOpRequest implements Request {}
