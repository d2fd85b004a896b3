/*
 * Base for menu popups. Subclasses take anchor, gravity, offsets, menu, title and dismiss settings
 * through the abstract setters, while the shared code turns list clicks into calls on the menu
 * behind the adapter. measureContentWidth is a static helper that sizes a popup list from its
 * adapter's item views.
 */
package com;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

public abstract class BaseMenuPopup implements DialogController, androidx.appcompat.view.menu.j, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setMenu(androidx.appcompat.view.menu.MenuBuilder menu);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int offset);

    /**
     * d and g are final and return false for any item, and i below does nothing, so subclasses
     * cannot change these.
     */
    @Override
    public final boolean d(androidx.appcompat.view.menu.MenuItemImpl item) {
        return false;
    }

    @Override
    public final boolean g(androidx.appcompat.view.menu.MenuItemImpl item) {
        return false;
    }

    @Override
    public final void i(@NonNull Context context, androidx.appcompat.view.menu.MenuBuilder menu) {
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A list with header or footer views has a HeaderViewListAdapter, so the MenuAdapter comes
        // from getWrappedAdapter. The item itself is still fetched from the outer adapter at
        // position.
        Adapter adapter = (ListAdapter) adapterView.getAdapter();
        androidx.appcompat.view.menu.MenuAdapter menuAdapter;
        if (adapter instanceof HeaderViewListAdapter) {
            menuAdapter = (androidx.appcompat.view.menu.MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        } else {
            menuAdapter = (androidx.appcompat.view.menu.MenuAdapter) adapter;
        }
        // The flags are 4 when this popup is an androidx.appcompat.view.menu.b instance and 0
        // otherwise.
        boolean cascading = this instanceof androidx.appcompat.view.menu.b;
        int flags = 0;
        if (cascading) {
            flags = 4;
        }
        menuAdapter.a.q((MenuItem) adapter.getItem(position), this, flags);
    }

    // Width of the widest item view, capped at maxAllowedWidth.
    public static int measureContentWidth(ListAdapter listAdapter, Context context, int maxAllowedWidth) {
        View convertView;
        // Both specs use size 0 and mode 0, which is MeasureSpec.UNSPECIFIED, so each view reports
        // its own width.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = listAdapter.getCount();
        int maxWidth = 0;
        View itemView = null;
        FrameLayout frameLayout = null;
        int currentViewType = 0;
        for (int position = 0; position < count; position++) {
            int itemViewType = listAdapter.getItemViewType(position);
            // A measured view is reused as convertView only while the view type stays the same; a
            // new type resets it to null.
            if (itemViewType != currentViewType) {
                itemView = null;
                currentViewType = itemViewType;
            }
            // One FrameLayout, made for the first item, serves as the parent for every getView
            // call.
            if (frameLayout == null) {
                convertView = itemView;
                frameLayout = new FrameLayout(context);
            } else {
                convertView = itemView;
            }
            View measuredView = listAdapter.getView(position, convertView, frameLayout);
            measuredView.measure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = measuredView.getMeasuredWidth();
            // Stops at the first item reaching the cap: widths 120 then 300 with a cap of 250
            // return 250. An empty adapter returns 0.
            if (measuredWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if (measuredWidth > maxWidth) {
                maxWidth = measuredWidth;
            }
            itemView = measuredView;
        }
        return maxWidth;
    }
}
