package com;

/**
 * Empty placeholder type with no members.
 */
public final class EmptyPlaceholder {}
