/*
 * Empty ScreenEvent implementation with no state; its instances differ only by identity.
 */
package com;

public final class NoOpState implements ScreenEvent {}
