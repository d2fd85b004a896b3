/*
 * Mutable holder exposing one float through a public field.
 */
package com;

public final class AnimatedValue {
    public float value;
}
