/*
 * Declares four int-to-int index conversions for implementers to supply.
 */
package com;

public interface IndexMapper {
    int clampIndex(int i);

    int sourceIndex(int i);

    int xIndex(int i);

    int yIndex(int i);
}
