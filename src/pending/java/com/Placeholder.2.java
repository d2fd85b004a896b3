package com;

/**
 * Empty class with no members.
 */
public final class Placeholder {
}
