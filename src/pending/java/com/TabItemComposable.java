/*
 * Composable item lambda that draws one tab, chosen by position from tabItems. It first builds a
 * dirty mask from changed: for the scope it uses mask 6, where 4 means changed and 2 means same,
 * and for the index it uses mask 48, where 32 means changed and 16 means same. It then asks the
 * composer whether the body must run. When it runs, it remembers a TabSelectHandler keyed on
 * onSelect and the tab, and shows a labeled button whose click handler is present only for enabled
 * tabs. When it is skipped, the previous output is kept. Example: changed is 0, the scope differs
 * and the index is the same, so dirty becomes 4 | 16, which is 20.
 */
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
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      int dirty;
      // When the caller supplied no information for the scope, the composer compares it against
      // the previous value.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(scope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changed(index) ? 32 : 16;
      }

      if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         EventInfoState.Content.Tab tab = (EventInfoState.Content.Tab) this.tabItems.get(index);
         // These two fixed keys open nested replace groups. The inner one closes after the
         // remember block and the outer one after the button, and each start must stay paired with
         // its end.
         composer.startReplaceGroup(-312826799);
         composer.startReplaceGroup(-1633490746);
         TabEventSink onSelect = this.onSelect;
         // A non-short-circuit | is used so that both changed calls always run, keeping the
         // composer's recorded keys in step.
         boolean keysChanged = composer.changed(onSelect) | composer.changed(tab);
         Object remembered = composer.rememberedValue();
         // The handler is rebuilt only when a key changed or the slot is still empty on first
         // composition; otherwise the remembered instance is reused.
         if (keysChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new TabSelectHandler(onSelect, tab);
            composer.updateRememberedValue(remembered);
         }

         Function0 selectHandler = (Function0) remembered;
         composer.endReplaceGroup();
         // A disabled tab gets a null click handler rather than a handler that does nothing.
         Function0 onClick = !tab.enabled ? null : selectHandler;
         VerificationComponents.showLabeledButton(tab.label, onClick, AppTheme.currentColors(composer).primary, false,
               ComposableLambdas.rememberLambda(1930416005, true, new TabContent(tab), composer), null, composer, 24576, 104);
         composer.endReplaceGroup();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
