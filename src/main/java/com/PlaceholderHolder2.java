/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com;

public final class PlaceholderHolder2 {

}
