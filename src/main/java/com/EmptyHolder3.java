/*
 * Declares an empty final class with no members or behaviour.
 */
package com;

public final class EmptyHolder3 {}
