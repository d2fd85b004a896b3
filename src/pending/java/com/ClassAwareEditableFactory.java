/*
 * Creates ClassAwareEditable objects bound to editableClass when that static field is set, and
 * default editables otherwise.
 */
package com;

import android.text.Editable;

import androidx.annotation.NonNull;

public final class ClassAwareEditableFactory extends Editable.Factory {

    public static volatile ClassAwareEditableFactory instance;
    public static Class<?> editableClass;
    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(@NonNull CharSequence source) {
        // The field is read once into a local, so the null check and the constructor see the same
        // class.
        Class<?> currentClass = editableClass;
        if (currentClass != null) {
            return new ClassAwareEditable(currentClass, source);
        } else {
            return super.newEditable(source);
        }
    }
}
