/*
 * Supplies a set of encoding types and a raw extras byte array.
 */
package com;

import java.util.Set;

public interface DeviceInfoSource {
    Set<EncodingType> getKeys();
    byte[] getExtras();
}
