/*
 * Describes the shape of a serializable type: its serial name and kind, plus each element's name,
 * annotations, descriptor and optionality by index, and a name-to-index lookup. By default a
 * descriptor is non-nullable, non-inline and has no annotations; implementers override these to
 * change that.
 */
package com;

import java.lang.annotation.Annotation;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SerialDescriptor {
    @NotNull
    String getSerialName();

    @NotNull
    SerialKind getKind();

    int getElementsCount();

    @NotNull
    String getElementName(int i);

    int getElementIndex(@NotNull String name);

    @NotNull
    List<Annotation> getElementAnnotations(int i);

    @NotNull
    SerialDescriptor getElementDescriptor(int i);

    boolean isElementOptional(int i);

    default boolean isNullable() {
        return false;
    }

    @NotNull
    default List<Annotation> getAnnotations() {
        return EmptyListHolder.EMPTY;
    }

    default boolean isInline() {
        return false;
    }
}
