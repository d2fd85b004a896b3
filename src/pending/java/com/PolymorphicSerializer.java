/*
 * Serializer for a polymorphic base class that keeps the base class, a list of class annotations,
 * and a descriptor created lazily. The constructor creates the lazy holder from an IndexedLambda
 * over this object in PUBLICATION mode. getDescriptor unwraps that holder through LazyValue on
 * every call.
 */
package com;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PolymorphicSerializer<T> extends BasePolymorphicSerializer<T> {
    @NotNull
    public final TypeClass<T> baseClass;
    /**
     * Starts as EmptyItems.INSTANCE and is replaced only by the two-argument constructor, which is
     * why the field is not final.
     */
    @NotNull
    public List<? extends Annotation> annotations;
    @NotNull
    public final Object descriptor;

    public PolymorphicSerializer(@NotNull TypeClass<T> baseClass) {
        this.baseClass = baseClass;
        this.annotations = EmptyItems.INSTANCE;
        this.descriptor = LazyFactory.createLazy(LazyMode.PUBLICATION, new IndexedLambda(5, this));
    }

    public PolymorphicSerializer(@NotNull TypeClassImpl baseClass, @NotNull Annotation[] classAnnotations) {
        this((TypeClass<T>) baseClass);
        // The one-argument constructor has already run, so the lazy descriptor exists;
        // Arrays.asList is backed by the given array, so later writes to that array show through.
        this.annotations = Arrays.asList(classAnnotations);
    }

    @Override
    @NotNull
    public final TypeClass<T> getBaseClass() {
        return this.baseClass;
    }

    @Override
    @NotNull
    public final SerializerDescriptor getDescriptor() {
        // The cast assumes the lazy value yields a SerializerDescriptor; any other type throws
        // ClassCastException here.
        return (SerializerDescriptor) ((LazyValue) this.descriptor).getValue();
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("kotlinx.serialization.PolymorphicSerializer(baseClass: ");
        builder.append(this.baseClass);
        builder.append(')');
        return builder.toString();
    }
}
