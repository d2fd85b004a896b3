/*
 * Builds a Typeface from a single font family through reflection, using familyClass and
 * createFromFamiliesMethod from the base class. findFamiliesMethod looks up
 * Typeface.createFromFamiliesWithDefault for a one-element array of the family class, and
 * createTypeface wraps the family in such an array and invokes that method.
 */
package com;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FamilyTypefaceFactory extends TypefaceReflectionBase {
    public FamilyTypefaceFactory() {
    }

    @Override
    public final Typeface createTypeface(Object family) {
        Object[] args;
        try {
            // Arguments are the family array, sans-serif as the fallback name, and -1 for both int
            // parameters.
            args = new Object[]{Array.newInstance(familyClass, 1), "sans-serif", -1, -1};
            Object familyArray = args[0];
            Array.set(familyArray, 0, family);
            return (Typeface) createFromFamiliesMethod.invoke(null, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method findFamiliesMethod(Class<?> familyArray) throws NoSuchMethodException {
        Method createFromFamiliesWithDefault = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(familyArray, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        // Needed because createFromFamiliesWithDefault is not public on Typeface.
        createFromFamiliesWithDefault.setAccessible(true);
        return createFromFamiliesWithDefault;
    }
}
