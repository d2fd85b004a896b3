/*
 * Turns the menu data into entries of a ComposeScope when invoked with that scope, walking the
 * entries in list order. Plain text items, text classification actions and spacers each map to a
 * different kind of entry, and any other item type adds nothing. Each added entry gets a label
 * object, an optional icon wrapped in a ComposableLambdaHolder and a click object.
 */
package com;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds one context menu entry to the scope for each item of the menu data.
 */
public final class ActionListBuilder implements Function1 {
    public final TextContextMenuData items;
    /**
     * May be null, in which case text classification items are skipped entirely.
     */
    public final Context context;
    /**
     * Used only by plain text items, whose click objects wrap it.
     */
    public final ActionHandler2 actionHandler;

    public ActionListBuilder(TextContextMenuData textContextMenuData, Context context, ActionHandler2 actionHandler) {
        this.items = textContextMenuData;
        this.context = context;
        this.actionHandler = actionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposeScope scope = (ComposeScope) obj;
        List<ContextMenuItem> menuItems = this.items.entries;
        int size = menuItems.size();
        for (int i = 0; i < size; i++) {
            ContextMenuItem item = menuItems.get(i);
            ComposableLambdaHolder icon = null;
            if (item instanceof TextItem) {
                TextItem textItem = (TextItem) item;
                TextItemLabel label = new TextItemLabel(textItem);
                // With iconRes 0 the icon stays null and the entry is added without one.
                if (textItem.iconRes != 0) {
                    icon = new ComposableLambdaHolder(true, -1930700965, new TextItemIcon(textItem));
                }
                ComposeScope.addItem(scope, label, icon, new TextItemClick(1, textItem, this.actionHandler), 6);
            } else if (item instanceof TextActionItem) {
                // Text classification actions need API 28.
                if (Build.VERSION.SDK_INT >= 28) {
                    TextActionItem actionItem = (TextActionItem) item;
                    Context context = this.context;
                    if (context != null) {
                        int index = actionItem.index;
                        TextClassification classification = actionItem.textClassification;
                        // A negative index selects the classification as a whole, with its own
                        // icon and a click bound to the context; otherwise index must lie within
                        // getActions(), or get throws.
                        if (index < 0) {
                            ClassificationLabel label = new ClassificationLabel(1, classification);
                            Drawable drawable = classification.getIcon();
                            if (drawable != null) {
                                icon = new ComposableLambdaHolder(true, -1123224187, new DrawableIcon(drawable));
                            }
                            ComposeScope.addItem(scope, label, icon, new ClassificationClick(2, context, classification), 6);
                        } else {
                            RemoteAction action = classification.getActions().get(index);
                            boolean first = index == 0;
                            RemoteActionLabel label = new RemoteActionLabel(action);
                            // The action at index 0 always shows its icon; later ones show it only
                            // when shouldShowIcon() is true, so index 2 with shouldShowIcon()
                            // false gets a null icon.
                            if (first || action.shouldShowIcon()) {
                                icon = new ComposableLambdaHolder(true, -1261173016, new RemoteActionIcon(action));
                            }
                            ComposeScope.addItem(scope, label, icon, new RemoteActionClick(6, action), 6);
                        }
                    }
                }
            } else if (item instanceof SpacerItem) {
                // Spacers bypass addItem and append the shared SEPARATOR straight to the scope's
                // components.
                scope.components.add(MenuEntries.SEPARATOR);
            }
        }
        return Unit.INSTANCE;
    }
}
