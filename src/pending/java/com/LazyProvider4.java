/*
 * Returns one of nine fixed values each time it is invoked, chosen by the variant passed at
 * construction. Variant 0 returns Unit. Variants 1, 2 and 6 build list serializers over an element
 * serializer, 3 builds a limits object, 7 returns a children serializer, 4 throws, and 5 and every
 * other value return fixed message strings.
 */
package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyProvider4 implements Function0 {
   public final int variant;

   public LazyProvider4(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      if (variant == 0) {
         return Unit.INSTANCE;
      } else if (variant == 1) {
         CtAvailableAccountListResponse.AvailableAccount.Companion companion = CtAvailableAccountListResponse.AvailableAccount.Companion;
         // Each invocation builds a new serializer instance. Nothing is cached between calls.
         return new ArrayListSerializer<>(CtAvailableAccountListResponse.AccountOffer.Serializer.INSTANCE);
      } else if (variant == 2) {
         EconomicCalendarFilters.Companion companion = EconomicCalendarFilters.Companion;
         return new ArrayListSerializer<>(CategoryOptions.Companion.serializer());
      } else if (variant == 3) {
         return new AiAnalyticsLimits(0);
      } else if (variant == 4) {
         // Variant 4 never returns a value: every call throws IllegalStateException with this
         // message.
         throw new IllegalStateException("LocalBottomSheetNavController is not provided");
      } else if (variant == 5) {
         return "positionForClose is null";
      } else if (variant == 6) {
         PositionResultRequest.Companion companion = PositionResultRequest.Companion;
         return new ArrayListSerializer<>(ResultEntityRequest.Serializer.INSTANCE);
      } else if (variant == 7) {
         ChildrenHolder.Companion companion = ChildrenHolder.Companion;
         return ChildrenSerializer.Companion.serializer();
      } else {
         List<String> items = ChartController.toolbarItems;
         return "onStart: no running lifecycleOwners. Starting...";
      }
   }
}
