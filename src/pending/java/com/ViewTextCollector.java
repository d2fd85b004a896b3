/*
 * Collects lowercase text around a view and tests it against search terms. collectText walks a
 * view subtree and gathers TextView text, and collectTexts applies it to every sibling of a view.
 * collectLabels gathers the view's own label, tag, content description and resource entry name,
 * and containsAnyMatch tests source strings against search strings. Each method first checks
 * CrashShield.crashingObjects; its outer catch reports any Throwable to CrashShield and returns
 * null or false.
 */
package com;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ViewTextCollector {

    @NotNull
    public static final ViewTextCollector INSTANCE = new ViewTextCollector();

    public final ArrayList collectText(View view) {
        // Returns null instead of a list while this instance is recorded by CrashShield.
        if (CrashShield.crashingObjects.contains(this)) {
            return null;
        }
        try {
            ArrayList texts = new ArrayList();
            // EditText is a TextView subclass, so it must be tested first; text in editable fields
            // is never collected.
            if (view instanceof EditText) {
                return texts;
            }
            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString();
                // Only texts of 1 to 99 characters are kept. A 100-character text is dropped here,
                // although collectLabels keeps labels of that length.
                if (text.length() > 0 && text.length() < 100) {
                    texts.add(text.toLowerCase());
                }
                return texts;
            }
            Iterator iterator = ViewHierarchy.getChildren(view).iterator();
            while (iterator.hasNext()) {
                // Recurses into every child from ViewHierarchy.getChildren; a null returned by a
                // failing recursive call makes addAll throw, and the catch below reports that.
                texts.addAll(collectText((View) iterator.next()));
            }
            return texts;
        } catch (Throwable e) {
            CrashShield.handleThrowable(e, this);
            return null;
        }
    }

    @NotNull
    public static final ArrayList collectTexts(@NotNull View view) {
        if (CrashShield.crashingObjects.contains(ViewTextCollector.class)) {
            return null;
        }
        try {
            ArrayList texts = new ArrayList();
            ViewGroup parent = ViewHierarchy.getParent(view);
            if (parent != null) {
                Iterator iterator = ViewHierarchy.getChildren(parent).iterator();
                while (iterator.hasNext()) {
                    View sibling = (View) iterator.next();
                    // Siblings are compared by identity, so only the view itself is left out; a
                    // view without a parent yields an empty list.
                    if (sibling != view) {
                        texts.addAll(INSTANCE.collectText(sibling));
                    }
                }
            }
            return texts;
        } catch (Throwable e) {
            CrashShield.handleThrowable(e, ViewTextCollector.class);
            return null;
        }
    }

    @NotNull
    public static final ArrayList collectLabels(@NotNull View view) {
        if (CrashShield.crashingObjects.contains(ViewTextCollector.class)) {
            return null;
        }
        try {
            ArrayList labels = new ArrayList();
            labels.add(ViewHierarchy.getLabel(view));
            Object tag = view.getTag();
            if (tag != null) {
                labels.add(tag.toString());
            }
            CharSequence contentDescription = view.getContentDescription();
            if (contentDescription != null) {
                labels.add(contentDescription.toString());
            }
            try {
                // -1 is View.NO_ID, so a view without an id contributes no resource label.
                if (view.getId() != -1) {
                    String resourceName = view.getResources().getResourceName(view.getId());
                    // The resource name is run through the "/" regex's f method, and only a result
                    // of exactly two strings contributes its second one. A missing resource is
                    // ignored.
                    String[] parts = (String[]) new Regex("/").f(resourceName).toArray(new String[0]);
                    if (parts.length == 2) {
                        labels.add(parts[1]);
                    }
                }
            } catch (Resources.NotFoundException ignored) {
            }
            ArrayList result = new ArrayList();
            Iterator iterator = labels.iterator();
            while (iterator.hasNext()) {
                String label = (String) iterator.next();
                // Empty labels and labels over 100 characters are dropped; the rest are lowercased
                // using the default locale.
                if (label.length() > 0 && label.length() <= 100) {
                    result.add(label.toLowerCase());
                }
            }
            return result;
        } catch (Throwable e) {
            CrashShield.handleThrowable(e, ViewTextCollector.class);
            return null;
        }
    }

    public static final boolean containsAnyMatch(@NotNull ArrayList sourceList, @NotNull ArrayList searchList) {
        if (CrashShield.crashingObjects.contains(ViewTextCollector.class)) {
            return false;
        }
        try {
            Iterator iterator = sourceList.iterator();
            while (iterator.hasNext()) {
                String source = (String) iterator.next();
                ViewTextCollector viewTextCollector = INSTANCE;
                viewTextCollector.getClass();
                // This inner check skips a source while the instance is marked. A failure inside
                // the loop is reported against the instance, and the scan goes on with the next
                // source.
                if (!CrashShield.crashingObjects.contains(viewTextCollector)) {
                    try {
                        Iterator searchIterator = searchList.iterator();
                        while (searchIterator.hasNext()) {
                            // Returns true on the first pair for which StringsKt.z reports a hit;
                            // if either list is empty, the result is false.
                            if (StringsKt.z(false, source, (String) searchIterator.next())) {
                                return true;
                            }
                        }
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(e, viewTextCollector);
                    }
                }
            }
            return false;
        } catch (Throwable e) {
            CrashShield.handleThrowable(e, ViewTextCollector.class);
            return false;
        }
    }
}
