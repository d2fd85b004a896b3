/*
 * Composable content for a report that shows a chip group holding a remembered analytics menu item
 * and a default preset chip. The group is labeled with the title when the enabled holder is true
 * and with an empty string otherwise.
 */
package com;

import com.dorledor.feature.aiAnalytics.report.FunctionCallbackWrapper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportComposable implements Function2 {
   public final FunctionCallbackWrapper report;
   public final ValueHolder<Boolean> enabled;
   public final String title;
   public final ReportBody body;

   public ReportComposable(FunctionCallbackWrapper functionCallbackWrapper, ValueHolder valueHolder, String string, ReportBody reportBody) {
      this.report = functionCallbackWrapper;
      this.enabled = valueHolder;
      this.title = string;
      this.body = reportBody;
   }

   @Override
   public final Object invoke(Object object, Object object2) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
      // Low two bits equal to 2 mean no input changed, so when the composer allows skipping, the
      // whole body is skipped.
      if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The replace group gives the remembered menu item a stable slot to be stored in and read
         // back from.
         composer.startReplaceGroup(5004770);
         FunctionCallbackWrapper functionCallbackWrapper = this.report;
         boolean changed = composer.changed(functionCallbackWrapper);
         Object remembered = composer.rememberedValue();
         String title = this.title;
         // the menu item is created again only when the report changes
         if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new AnalyticsMenuItem(this.body, functionCallbackWrapper, title);
            composer.updateRememberedValue(remembered);
         }
         AnalyticsMenuItem analyticsMenuItem = (AnalyticsMenuItem) remembered;
         composer.endReplaceGroup();
         String string = this.enabled.getValue().booleanValue() ? title : "";
         ActionChips.ChipGroup(string, Arrays.asList(new MenuChip[]{analyticsMenuItem, PresetMenuChips.DEFAULT}), null, false, composer, 0);
      }
      return Unit.INSTANCE;
   }
}
