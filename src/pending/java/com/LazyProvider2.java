/*
 * Function0 that returns a value chosen by kind.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyProvider2 implements Function0 {

   public final int kind;

   public LazyProvider2(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Kind 0 returns Unit, kind 1 a list serializer of country items, kind 2 a list serializer
      // of strings, and kind 3 a fixed string. Any other kind throws IllegalStateException. A new
      // serializer is built on each call.
      switch(this.kind) {
         case 0:
            result = Unit.INSTANCE;
            break;
         case 1:
            EconomicCalendarCountriesResponse.Companion countriesCompanion = EconomicCalendarCountriesResponse.Companion;
            result = new ArrayListSerializer<>(EconomicCalendarCountriesResponse.CountryItem.Serializer.INSTANCE);
            break;
         case 2:
            EconomicCalendarFilters.Companion filtersCompanion = EconomicCalendarFilters.Companion;
            result = new ArrayListSerializer<>(StringSerializer.INSTANCE);
            break;
         case 3:
            Object[] properties = RemoteConfig.properties;
            result = "";
            break;
         default:
            throw new IllegalStateException("LocalRegularNavController is not provided");
      }

      return result;
   }
}
