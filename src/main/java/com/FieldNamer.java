/*
 * Declares one callback that turns a reflected Field into a name.
 */
package com;

import java.lang.reflect.Field;

public interface FieldNamer {
    String nameOf(Field field);
}
