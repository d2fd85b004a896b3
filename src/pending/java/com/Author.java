/*
 * Holds an author's name, read from the serialized field "name", and prints it in toString.
 */
package com;

import androidx.annotation.NonNull;

public class Author {

    @SerializedField("name")
    private String name;

    @NonNull
    @Override
    public final String toString() {
        return "Author{" +
                "name='" + name + '\'' +
                '}';
    }
}
