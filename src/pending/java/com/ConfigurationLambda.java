/*
 * Wraps three unrelated lazy lookups behind one zero-argument function, picking one by a selector
 * fixed at construction. The source has to be of the type that selector casts to, or invoke throws
 * ClassCastException.
 */
package com;

import android.content.res.Resources;

import com.usabilla.sdk.ubform.UsabillaInternal;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ConfigurationLambda extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int selector;
    /**
     * Depending on the selector, this holds a List, a ColorPickerView or a UsabillaInternal.
     */
    public final Object source;

    public ConfigurationLambda(int selector, Object source) {
        super(0);
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Selector 0 copies a list, 1 reads the color picker padding in pixels, and any other
        // value resolves a key from the SDK's container.
        switch (this.selector) {
            case 0:
                return CollectionHelpers.copyOf((List)this.source);
            case 1:
                ColorPickerView view = (ColorPickerView)this.source;
                Resources resources = view.getResources();
                // The dimension comes back as a whole number of pixels and is boxed as an Integer.
                return resources.getDimensionPixelSize(com.pellaza.pa.markets.R.dimen.ub_color_picker_padding);
            default:
                UsabillaInternal usabilla = (UsabillaInternal) this.source;
                // Returns whatever ServiceContainer.resolve yields for PlainKey, using the
                // source's a_4 field.
                return ServiceContainer.resolve(usabilla.a_4, PlainKey.class);
        }
    }
}
