package com;

/**
 * Declares no members of its own.
 */
public abstract class AbstractBase implements Contract {
}
