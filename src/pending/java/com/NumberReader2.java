/*
 * Reads one number from a JSON value reader, possibly throwing IOException.
 */
package com;

import java.io.IOException;

public interface NumberReader2 {
    Number readNumber(JsonValueReader reader) throws IOException;
}
