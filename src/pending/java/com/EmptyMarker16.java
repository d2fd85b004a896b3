/*
 * A UI marker with no state or behavior, usable only as a type tag.
 */
package com;

public final class EmptyMarker16 implements UiMarker {
}
