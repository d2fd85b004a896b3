/*
 * Base list adapter that exposes the rows of an Android Cursor and leaves filling each view to
 * bindView in subclasses. changeCursor swaps the cursor, records the _id column and the dataValid
 * flag, and notifies observers. The count, item and view methods then read the cursor positioned
 * at the requested row, and a filter pointing back at this adapter is created lazily.
 */
package com;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

public abstract class CursorAdapterBase extends BaseAdapter implements Filterable {

    public CursorFilter filter;

    public Cursor cursor;

    /**
     * True only while a non-null cursor installed by changeCursor is present, and every read
     * method checks it first.
     */
    public boolean dataValid;

    /**
     * Column index of _id in the current cursor, or -1 when no cursor is set.
     */
    public int rowIdColumn;

    public void changeCursor(Cursor cursor) {
        Cursor old = this.cursor;
        if (cursor != old) {
            this.cursor = cursor;
            if (cursor != null) {
                // Throws if the cursor has no _id column, because getItemId reads that column.
                this.rowIdColumn = cursor.getColumnIndexOrThrow("_id");
                this.dataValid = true;
                notifyDataSetChanged();
            } else {
                this.rowIdColumn = -1;
                this.dataValid = false;
                notifyDataSetInvalidated();
            }
        }
        else {
            // Passing the current cursor again is a no-op and must not close it.
            old = null;
        }
        if (old != null) {
            // The replaced cursor is closed here, so callers hand ownership of each cursor to the
            // adapter.
            old.close();
        }
    }

    public abstract void bindView(View view, Cursor cursor);

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getCount() {
        Cursor cursor;
        if (this.dataValid && (cursor = this.cursor) != null) {
            return cursor.getCount();
        }
        return 0;
    }

    @Override // android.widget.BaseAdapter, android.widget.SpinnerAdapter
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        if (!this.dataValid) {
            return null;
        }
        this.cursor.moveToPosition(i);
        bindView(view, this.cursor);
        return view;
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        if (this.filter == null) {
            CursorFilter cursorFilter = new CursorFilter();
            cursorFilter.adapter = this;
            this.filter = cursorFilter;
        }
        return this.filter;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final Object getItem(int i) {
        Cursor cursor;
        if (!this.dataValid || (cursor = this.cursor) == null) {
            return null;
        }
        cursor.moveToPosition(i);
        // Returns the cursor itself moved to row i, not a copy of the row, so the next move
        // changes what callers see.
        return this.cursor;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final long getItemId(int i) {
        Cursor cursor;
        if (!this.dataValid || (cursor = this.cursor) == null || !cursor.moveToPosition(i)) {
            return 0L;
        }
        return this.cursor.getLong(this.rowIdColumn);
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (!this.dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (this.cursor.moveToPosition(i)) {
            bindView(view, this.cursor);
            return view;
        }
        throw new IllegalStateException(MessageFormatter.format(i, "couldn't move cursor to position "));
    }
}
