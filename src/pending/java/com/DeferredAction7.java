/*
 * A no-argument thunk that runs one of six actions chosen by kind, casting the two untyped fields
 * to that action's types. The actions are: building an error message, dispatching a
 * card-verification start message, launching a sheet dismissal, debouncing a click, hiding a sheet
 * and sending a close event, or searching for a regex match.
 */
package com;

import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class DeferredAction7 implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;

   public DeferredAction7(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      RegexMatch noMatch = null;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0:
            {
               String name = (String) first;
               PropertyDelegates.PropertyDelegate delegate = (PropertyDelegates.PropertyDelegate) second;
               // Builds "Can not provide <name> as <qualified type name>".
               return HashCombiner.builderOf("Can not provide ", name, " as ").append(delegate.type.qualifiedName()).toString();
            }
         case 1:
            {
               com.dorledor.cardVerification.main.CardVerificationMain.Function1Wrapper dispatcher =
                     (com.dorledor.cardVerification.main.CardVerificationMain.Function1Wrapper) second;
               String value = (String) first;
               dispatcher.dispatch(new com.dorledor.cardVerification.main.mvu.CardVerificationMessage.Started(value));
               return Unit.INSTANCE;
            }
         case 2:
            {
               TaskScope scope = (TaskScope) first;
               DismissibleSheet sheet = (DismissibleSheet) second;
               Launcher.launch(scope, null, new BottomSheetDismissContinuation(sheet, null), 3);
               return Unit.INSTANCE;
            }
         case 3:
            {
               ClickDebouncer debouncer = (ClickDebouncer) first;
               Function0 function = (Function0) second;
               long currentTimeMillis = System.currentTimeMillis();
               // Runs the action only when more than 300 ms have passed since the last accepted
               // click; with a last click at 1000, a click at 1300 is ignored, while one at 1301
               // runs and becomes the new last time.
               if (debouncer.lastClickTime + 300L < currentTimeMillis) {
                  debouncer.lastClickTime = currentTimeMillis;
                  function.invoke();
               }
               return Unit.INSTANCE;
            }
         case 4:
            {
               BottomSheetController controller = (BottomSheetController) first;
               EventHandler2 handler = (EventHandler2) second;
               // The controller may be null, and the close event is sent either way.
               if (controller != null) {
                  controller.hide();
               }
               handler.handle(CloseEvent.INSTANCE);
               return Unit.INSTANCE;
            }
         default:
            {
               Regex regex = (Regex) first;
               CharSequence input = (CharSequence) second;
               Regex.Companion companion = Regex.Companion;
               Matcher matcher = regex.nativePattern.matcher(input);
               // Searches from index 0 and returns a RegexMatch on success, otherwise null.
               return matcher.find(0) ? new RegexMatch(matcher, input) : noMatch;
            }
      }
   }

   /**
    * A shortcut for the card-verification case that fixes kind to 1 and takes the dispatcher
    * before the value, the reverse of the general constructor's argument order.
    */
   public DeferredAction7(com.dorledor.cardVerification.main.CardVerificationMain.Function1Wrapper second, String first) {
      this.kind = 1;
      this.second = second;
      this.first = first;
   }
}
