/*
 * Describes how an account is previewed (description, premium and locked flags, icon, optional
 * tint and title resources) and turns a plain string into such a preview. Factory.create wraps the
 * string in double quotes so it reads as a JSON string literal, asks the shared Json instance for
 * the contextual serializer registered for AccountPreview, and decodes with it. Any throwable
 * thrown while decoding is caught, and DefaultAccountPreview is returned in its place: an
 * unknown-title, standard-logo preview with no tint, no description and both flags false.
 */
package com;

import com.pellaza.pa.markets.R;

import java.util.Collections;

import kotlin.ResultKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import org.jetbrains.annotations.NotNull;

public interface AccountPreview {
   @NotNull
   Factory FACTORY = Factory.INSTANCE;

   String getDescription();

   boolean isPremium();

   boolean isLocked();

   int getIconRes();

   /**
    * Nullable: null means no tint, as the default preview returns.
    */
   Integer getTintRes();

   int getTitleRes();

   /** The title, under the name the account helpers (AccountUtils) call. */
   default int titleRes() {
      return getTitleRes();
   }

   final class DefaultAccountPreview implements AccountPreview {
      @NotNull
      public static final DefaultAccountPreview INSTANCE = new DefaultAccountPreview();

      @Override
      public final String getDescription() {
         return null;
      }

      @Override
      public final boolean isPremium() {
         return false;
      }

      @Override
      public final boolean isLocked() {
         return false;
      }

      @Override
      public final int getIconRes() {
         return R.drawable.preview_acc_logo_standard;
      }

      @Override
      public final Integer getTintRes() {
         return null;
      }

      @Override
      public final int getTitleRes() {
         return R.string.account_unknown;
      }
   }

   final class Factory {
      public static final Factory INSTANCE = new Factory();

      // decodes the JSON string value, falling back to the default preview on any failure
      @NotNull
      public static AccountPreview create(@NotNull String value) {
         Object result;
         try {
            Json json = CoreModule.json;
            if (json == null) {
               json = null;
            }
            // Wrapping in quotes makes the raw value a JSON string literal, e.g. gold becomes
            // "gold", which the contextual serializer then maps to a preview.
            String quoted = "\"" + value + "\"";
            SerializersModule registry = json.getSerializersModule();
            KClass kotlinClass = Reflection.getOrCreateKotlinClass(AccountPreview.class);
            // When the module has no contextual serializer registered, a ContextualSerializer for
            // the same class is used instead; if the module still has none at decode time,
            // decoding throws and the default is returned.
            KSerializer serializer = registry.getContextual(kotlinClass, Collections.emptyList());
            result = (AccountPreview) json.decodeFromString((DeserializationStrategy) (serializer == null ? new ContextualSerializer<>(kotlinClass) : serializer), quoted);
         } catch (Throwable e) {
            // The failure is kept as a kotlin Result failure object, which is not an
            // AccountPreview, so the check below picks the default.
            result = ResultKt.createFailure(e);
         }

         return (AccountPreview) (result instanceof AccountPreview ? result : DefaultAccountPreview.INSTANCE);
      }
   }
}
