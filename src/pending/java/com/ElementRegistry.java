/*
 * Collects the elements of a named descriptor in parallel lists, holding for each element its
 * name, descriptor, annotation list and a false flag at the same index. The nameSet rejects
 * duplicates, so names stay unique and all four lists stay equal in length.
 */
package com;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ElementRegistry {
   @NotNull
   public final String name;
   @NotNull
   public List<? extends Annotation> annotations;
   @NotNull
   public final ArrayList names;
   @NotNull
   public final HashSet nameSet;
   @NotNull
   public final ArrayList handlers;
   @NotNull
   public final ArrayList values;
   @NotNull
   public final ArrayList flags;

   public ElementRegistry(@NotNull String name) {
      this.name = name;
      this.annotations = EmptyList.a;
      this.names = new ArrayList();
      this.nameSet = new HashSet();
      this.handlers = new ArrayList();
      this.values = new ArrayList();
      this.flags = new ArrayList();
   }

   public static void register(ElementRegistry registry, String elementName, SerialDescriptor descriptor) {
      EmptyList emptyAnnotations = EmptyList.a;
      // Example: registering id a second time throws IllegalArgumentException naming the element
      // and this registry, and leaves the lists unchanged.
      if (registry.nameSet.add(elementName)) {
         registry.names.add(elementName);
         registry.handlers.add(descriptor);
         registry.values.add(emptyAnnotations);
         registry.flags.add(false);
      } else {
         String message = HashUtil.newBuilder("Element with name '", elementName, "' is already registered in ").append(registry.name).toString();
         throw new IllegalArgumentException(message.toString());
      }
   }
}
