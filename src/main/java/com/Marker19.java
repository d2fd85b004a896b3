/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com;

public interface Marker19 {
}
