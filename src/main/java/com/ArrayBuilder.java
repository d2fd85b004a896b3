/*
 * Contract for producing an Object array from one value and two lists.
 */
package com;

import java.util.ArrayList;

public interface ArrayBuilder {
    Object[] buildArray(Object clazz, ArrayList list, ArrayList list2);
}
