/*
 * Declares two float-to-float scaling functions, one for each axis.
 */
package com;

public interface Curve {

    float scaleY(float value);

    float scaleX(float value);
}
