/*
 * ValueWriter that writes values of T into ConverterOutput and adds nothing else.
 */
package com;

public interface TypedConverter<T> extends ValueWriter<T, ConverterOutput> {
}
