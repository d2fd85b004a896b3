/*
 * Looks up a KSerializer for a Kotlin type, first through caches and then through a chain of
 * fallbacks. The caches come from SerializerCaches, chosen by nullability and by whether type
 * arguments exist. When the caches give nothing, the code tries a serializer for the Java class,
 * then the built-in serializers, then the module's contextual serializer, and finally a
 * PolymorphicSerializer for interfaces. A non-null fallback is wrapped as nullable when the type
 * is marked nullable, and null is returned when every step fails.
 */
package com;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.reflect.KTypeProjection;

public final class TypeFactory {
   public static final KSerializer<Object> createType(AlertTypeInfo module, ClassifierRef type, boolean failOnMissing) {
      DEmpty rootClass = ComposeHelpers.asKClass(type);
      boolean nullable = type.isMarkedNullable();
      Iterable arguments = type.getArguments();
      ArrayList typeArguments = new ArrayList<>(IterableUtils.collectionSizeOrDefault(arguments, 10));
      Iterator iterator = arguments.iterator();
      if (iterator.hasNext()) {
         ((KTypeProjection) iterator.next()).getClass();
         throw new IllegalArgumentException("Star projections in type arguments are not allowed, but had null".toString());
      }

      KSerializer serializer;
      if (typeArguments.isEmpty()) {
         // The caches are skipped for an interface that the module serves contextually, so the
         // contextual serializer is found in the fallback chain instead.
         if (!SerializersLookup.isInterfaceClass(rootClass) || (KSerializer) module.getContextual(rootClass, EmptyList.INSTANCE) == null) {
            if (nullable) {
               // Nullable types use a separate cache, and its entries are returned without the
               // getNullable wrapping that fallbacks get.
               serializer = SerializerCaches.nullableClassCache.get(rootClass);
            } else {
               serializer = SerializerCaches.classCache.get(rootClass);
               if (serializer == null) {
                  serializer = null;
               }
            }
         } else {
            serializer = null;
         }
      } else if (!module.hasInterfaceContextualSerializers()) {
         Object result;
         if (!nullable) {
            result = SerializerCaches.parametrizedCache.get(rootClass, typeArguments);
         } else {
            result = SerializerCaches.nullableParametrizedCache.get(rootClass, typeArguments);
         }

         Result4.Companion companion = Result4.Companion;
         serializer = (KSerializer) (result instanceof Result4.Failure ? null : result);
      } else {
         serializer = null;
      }

      if (serializer != null) {
         return serializer;
      }

      KSerializer fallback;
      if (typeArguments.isEmpty()) {
         KSerializer[] noSerializers = new KSerializer[0];
         // An empty serializer array is passed because this branch has no type arguments to
         // serialize.
         fallback = SerializersLookup.serializerOf(((JavaClassHolder) rootClass).getJClass(), Arrays.copyOf(noSerializers, 0));
         if (fallback == null) {
            fallback = (KSerializer) BuiltinSerializers.cache.get(rootClass);
         }

         if (fallback == null) {
            fallback = module.getContextual(rootClass, EmptyList.INSTANCE);
            if (fallback == null) {
               if (SerializersLookup.isInterfaceClass(rootClass)) {
                  fallback = new PolymorphicSerializer<>(rootClass);
               } else {
                  fallback = null;
               }
            }
         }
      } else {
         ArrayList serializers = DigitCounter.serializersForParameters(module, typeArguments, failOnMissing);
         // A null list of argument serializers ends the lookup with null at once.
         if (serializers == null) {
            return null;
         }

         fallback = DigitCounter.parametrizedSerializerOrNull(rootClass, serializers, new DispatchingLambda(12, typeArguments));
         if (fallback == null) {
            fallback = module.getContextual(rootClass, serializers);
            if (fallback == null) {
               if (SerializersLookup.isInterfaceClass(rootClass)) {
                  fallback = new PolymorphicSerializer<>(rootClass);
               } else {
                  fallback = null;
               }
            }
         }
      }

      if (fallback != null) {
         if (nullable) {
            return BuiltinSerializersKt.getNullable(fallback);
         }
         return fallback;
      }
      return null;
   }
}
