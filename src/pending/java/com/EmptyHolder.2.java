package com;

/**
 * Has no members.
 */
public final class EmptyHolder {}
