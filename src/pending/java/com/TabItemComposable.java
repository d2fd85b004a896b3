package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabItemComposable implements QuadFunction {
   public final List tabItems;
   public final TabEventSink onSelect;

   public TabItemComposable(List tabItems, TabEventSink onSelect) {
      this.tabItems = tabItems;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      LayoutScope scope = (LayoutScope) scopeArg;
      int index = ((Number) indexArg).intValue();
      androidx.compose.runtime.a composer = (androidx.compose.runtime.a) composerArg;
      int changed = ((Number) changedArg).intValue();
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.L(scope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.d(index) ? 32 : 16;
      }

      if (composer.p(dirty & 1, (dirty & 147) != 146)) {
         EventInfoState.Content.Tab tab = (EventInfoState.Content.Tab) this.tabItems.get(index);
         composer.M(-312826799);
         composer.M(-1633490746);
         TabEventSink onSelect = this.onSelect;
         boolean keysChanged = composer.L(onSelect) | composer.L(tab);
         Object remembered = composer.x();
         if (keysChanged || remembered == androidx.compose.runtime.a.Companion.a) {
            remembered = new TabSelectHandler(onSelect, tab);
            composer.q(remembered);
         }

         Function0 selectHandler = (Function0) remembered;
         composer.G();
         Function0 onClick = !tab.enabled ? null : selectHandler;
         VerificationComponents.showLabeledButton(tab.label, onClick, AppTheme.currentColors(composer).primary, false,
               ComposableLambdas.rememberLambda(1930416005, true, new TabContent(tab), composer), null, composer, 24576, 104);
         composer.G();
      } else {
         composer.E();
      }

      return Unit.a;
   }
}
