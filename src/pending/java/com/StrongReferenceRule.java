/*
 * Tag rule for "b" and "strong" that delegates to the handler registered for AcceptingNode2 in the
 * render context.
 */
package com;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collection;

public final class StrongReferenceRule extends OK2 {

   @Override
   @NonNull
   public final Collection<String> getAliases() {
      return Arrays.asList("b", "strong");
   }

   @Override
   public final Object resolve(
         @NonNull final RenderContext context,
         @NonNull final CrashlyticsRequestHelper request,
         @NonNull final Tag tag) {
      final NodeHandler merger = context.registry.get(AcceptingNode2.class);
      // With no handler registered the rule yields null; the tag argument is never used.
      if (merger != null) {
         return merger.resolve(context, request);
      } else {
         return null;
      }
   }
}
