/*
 * Implements InteractionEvent with no members of its own.
 */
package com;

public final class NoOpListener4 implements InteractionEvent {}
