/*
 * A one-argument callback whose mode selects one of four behaviours. Mode 0 builds a select-item
 * action, mode 1 consumes a matching state item, and mode 2 turns a list into a text field value
 * that goes to an input session and a consumer. Any other mode fills a text context menu: cut,
 * copy, paste, select all and, from API 26, autofill, placed between two spacers, with each item
 * added only when the selection manager's state allows it.
 */
package com;

import android.view.MenuItem;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.TextItem;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextActionItems implements Function1 {
   public final int mode;
   public final Object first;
   public final Object second;
   public final Object third;

   public TextActionItems(Object first, Object second, Object third, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object o) {
      int mode = this.mode;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      // Used as autofillEnabled when autofill is allowed.
      int enabled = 1;
      switch (mode) {
         case 0:
            {
               EventHandler2 handler = (EventHandler2) first;
               ComposeKeys.ComposeKey key = (ComposeKeys.ComposeKey) second;
               MutableValue state = (MutableValue) third;
               ScreenState3 screenState = (ScreenState3) o;
               return new ItemActions.SelectItemAction(handler, key, state);
            }
         case 1:
            {
               ItemMatcher matcher = (ItemMatcher) first;
               MatchTarget target = (MatchTarget) second;
               DefaultEventsOptions options = (DefaultEventsOptions) third;
               StateItem item = (StateItem) o;
               // Only a match consumes the item and marks the options as handled; a miss leaves
               // both unchanged.
               if (matcher.matches(item.key, target)) {
                  item.consume();
                  options.handled = true;
               }
               return Unit.INSTANCE;
            }
         case 2:
            {
               InputEventFactory factory = (InputEventFactory) first;
               Function1 function = (Function1) second;
               ErrorHolder holder = (ErrorHolder) third;
               List list = (List) o;
               InputSession session = (InputSession) holder.value;
               androidx.compose.ui.text.input.TextFieldValue event = factory.create(list);
               // The session taken from the holder may be null, and the consumer still receives
               // the new value.
               if (session != null) {
                  session.update(null, event);
               }
               function.invoke(event);
               return Unit.INSTANCE;
            }
         default:
            {
               SelectionManager manager = (SelectionManager) first;
               TaskScope scope = (TaskScope) second;
               Context context = (Context) third;
               MenuBuilderScope builder = (MenuBuilderScope) o;
               ItemList<MenuItem> items = builder.items;
               ItemList<MenuItem> menuItems = builder.items;
               SpacerItem spacer = SpacerItem.INSTANCE;
               // The opening spacer; the same instance also closes the list at the end.
               items.add(spacer);
               TextMenuItemKind autofillKind = TextMenuItemKind.Autofill;
               // Cut requires a non-collapsed selection, an editable field and a transformation
               // that is not masking; for example, a selected range in an editable field with a
               // masking transformation gets no cut item.
               int cutEnabled = !TextRanges.isCollapsed(manager.getTextValue().selection)
                     && ((Boolean) ((LiveValue) manager.editable).getValue()).booleanValue()
                     && !(manager.transformation instanceof MaskingTransformation) ? 1 : 0;
               TextFieldMenuAction cutAction = new TextFieldMenuAction(manager, null);
               LaunchAction cutLauncher = new LaunchAction(scope, cutAction);
               Resources resources = context.getResources();
               // Each action, launcher and callback is built even when its item is left out.
               MenuItemCallback cutCallback = new MenuItemCallback(2, cutLauncher, null);
               if (cutEnabled != 0) {
                  Object cutKey = MenuKeys.CUT;
                  String string = resources.getString(android.R.string.cut);
                  menuItems.add(new TextItem(cutKey, string, android.R.attr.actionModeCutDrawable, cutCallback));
               }
               TextMenuItemKind autofillKind1 = TextMenuItemKind.Autofill;
               // Copy drops the editable requirement, so read-only text with a selection can still
               // be copied, while masked text cannot.
               int copyEnabled = !TextRanges.isCollapsed(manager.getTextValue().selection)
                     && !(manager.transformation instanceof MaskingTransformation) ? 1 : 0;
               CopyTextAction copyAction = new CopyTextAction(manager, null);
               LaunchAction copyLauncher = new LaunchAction(scope, copyAction);
               Resources resources1 = context.getResources();
               MenuItemCallback copyCallback = new MenuItemCallback(2, copyLauncher, null);
               if (copyEnabled != 0) {
                  Object copyKey = MenuKeys.COPY;
                  String string = resources1.getString(android.R.string.copy);
                  menuItems.add(new TextItem(copyKey, string, android.R.attr.actionModeCopyDrawable, copyCallback));
               }
               TextMenuItemKind autofillKind2 = TextMenuItemKind.Autofill;
               ClipDataHolder value;
               int pasteEnabled;
               if ((Boolean) ((LiveValue) manager.editable).getValue()
                     && (value = (ClipDataHolder) ((LiveValue) manager.clipEntry).getValue()) != null
                     && value.clipData.getDescription().hasMimeType("text/*")) {
                  pasteEnabled = 1;
               } else {
                  pasteEnabled = 0;
               }
               PasteTextAction pasteAction = new PasteTextAction(manager, null);
               LaunchAction pasteLauncher = new LaunchAction(scope, pasteAction);
               Resources resources2 = context.getResources();
               MenuItemCallback pasteCallback = new MenuItemCallback(2, pasteLauncher, null);
               if (pasteEnabled != 0) {
                  Object pasteKey = MenuKeys.PASTE;
                  String string = resources2.getString(android.R.string.paste);
                  menuItems.add(new TextItem(pasteKey, string, android.R.attr.actionModePasteDrawable, pasteCallback));
               }
               TextMenuItemKind autofillKind3 = TextMenuItemKind.Autofill;
               // Select all is offered unless the selection already spans the whole text; with
               // text of length 5, a selection of 0..5 hides it and 1..5 shows it.
               int selectAllEnabled = TextRanges.rangeLength(manager.getTextValue().selection)
                     != manager.getTextValue().annotatedText.text.length() ? 1 : 0;
               IndexedCallback selectAllCheck = new IndexedCallback(12, manager);
               DispatchingLambda selectAllAction = new DispatchingLambda(11, manager);
               Resources resources3 = context.getResources();
               // Unlike the other items, this callback receives a second argument built from the
               // manager.
               MenuItemCallback selectAllCallback = new MenuItemCallback(2, selectAllAction, selectAllCheck);
               if (selectAllEnabled != 0) {
                  Object selectAllKey = MenuKeys.SELECT_ALL;
                  String string = resources3.getString(android.R.string.selectAll);
                  menuItems.add(new TextItem(selectAllKey, string, android.R.attr.actionModeSelectAllDrawable, selectAllCallback));
               }
               // Autofill is considered only on API 26 and above.
               if (Build.VERSION.SDK_INT >= 26) {
                  TextMenuItemKind autofill = TextMenuItemKind.Autofill;
                  // Autofill requires an editable field with a collapsed selection, the opposite
                  // selection condition from cut and copy.
                  int autofillEnabled = !((Boolean) ((LiveValue) manager.editable).getValue()).booleanValue()
                        || !TextRanges.isCollapsed(manager.getTextValue().selection) ? 0 : enabled;
                  DispatchedThunk autofillAction = new DispatchedThunk(13, manager);
                  Resources resources4 = context.getResources();
                  MenuItemCallback autofillCallback = new MenuItemCallback(2, autofillAction, null);
                  if (autofillEnabled != 0) {
                     Object autofillKey = autofill.key;
                     // The autofill title and icon come from the TextMenuItemKind entry rather
                     // than from platform string ids.
                     String string = resources4.getString(autofill.titleRes);
                     int iconAttr = autofill.iconAttr;
                     menuItems.add(new TextItem(autofillKey, string, iconAttr, autofillCallback));
                  }
               }
               // The closing spacer, added even when no item was added between the two spacers.
               menuItems.add(spacer);
               return Unit.INSTANCE;
            }
      }
   }
}
