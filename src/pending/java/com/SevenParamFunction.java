/*
 * Generic interface over seven parameter types and R, adding nothing to BooleanSource<R>.
 */
package com;

public interface SevenParamFunction<P1, P2, P3, P4, P5, P6, P7, R> extends BooleanSource<R> {
}
