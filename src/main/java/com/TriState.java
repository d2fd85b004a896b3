/*
 * Three-way option whose declaration order gives ordinals AUTO 0, ON 1, OFF 2.
 */
package com;

public enum TriState {
    AUTO,
    ON,
    OFF
}
