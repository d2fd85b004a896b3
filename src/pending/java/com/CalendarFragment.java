/*
 * A fragment that shows a date selector's own calendar view, and saves and restores the theme
 * resource, selector and constraints under fixed bundle keys. onCreate reads those three values
 * from the saved state, or from the fragment arguments on first creation, so onCreateView depends
 * on onCreate having run first. The selector inflates the view itself, and each selection event it
 * reports is forwarded to every listener held by the parent class.
 */
package com;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;

import java.util.Iterator;

public final class CalendarFragment<S> extends SelectionFragment<S> {
    public int themeResId;
    public DateSelector<S> dateSelector;
    public CalendarConstraints constraints;

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read in onCreate, so a recreated fragment gets back the same
        // theme, selector and constraints.
        outState.putInt("THEME_RES_ID_KEY", this.themeResId);
        outState.putParcelable("DATE_SELECTOR_KEY", this.dateSelector);
        outState.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.constraints);
    }

    @Override
    public final void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        // On first creation there is no saved state, so the arguments given when the fragment was
        // built are used instead. If those are also null, the getInt call below throws a
        // NullPointerException.
        if (arguments == null) {
            arguments = this.getArguments();
        }

        this.themeResId = arguments.getInt("THEME_RES_ID_KEY");
        this.dateSelector = arguments.getParcelable("DATE_SELECTOR_KEY");
        this.constraints = (CalendarConstraints) arguments.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    @NonNull
    public final View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater with a themed context makes the selector's views inflate under
        // themeResId instead of the surrounding theme.
        LayoutInflater contextThemeWrapper =
                inflater.cloneInContext(new ContextThemeWrapper(this.getContext(), this.themeResId));
        // The anonymous listener walks the parent's listener collection each time an event fires,
        // so every listener registered at that moment receives the callback.
        return this.dateSelector.t(
                contextThemeWrapper,
                container,
                this.constraints,
                new SelectionListener<S>() {
                    @Override
                    public final void onIncompleteSelection() {
                        Iterator<SelectionListener<S>> it = CalendarFragment.this.listeners.iterator();
                        while (it.hasNext()) {
                            it.next().onIncompleteSelection();
                        }
                    }

                    @Override
                    public final void onSelectionChanged(S selection) {
                        Iterator<SelectionListener<S>> it = CalendarFragment.this.listeners.iterator();
                        while (it.hasNext()) {
                            it.next().onSelectionChanged(selection);
                        }
                    }
                }
        );
    }
}
