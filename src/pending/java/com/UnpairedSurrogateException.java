/*
 * IllegalArgumentException whose message IdEncoder.format builds from the offending index and the
 * size.
 */
package com;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int size) {
        super(IdEncoder.format(index, size, "Unpaired surrogate at index ", " of "));
    }
}
