/*
 * A two-argument lambda that renders TitledContent. On each invoke it passes the captured title,
 * description, hint, button colors, click callback and options, together with the composer from
 * the first argument.
 */
package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledContentInvoker implements Function2 {
    public final String title;
    public final String description;
    public final String hint;
    /**
     * Holds the ButtonColors given as the constructor's colors argument.
     */
    public final ButtonStyles.ButtonColors style;
    public final Function0 onClick;
    public final List options;

    public TitledContentInvoker(String title, String description, String hint, ButtonStyles.ButtonColors colors, Function0 onClick, List options, int changed) {
        super();
        this.title = title;
        this.description = description;
        this.hint = hint;
        this.style = colors;
        this.onClick = onClick;
        this.options = options;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The change flags are always updateChangedFlags(1), whatever changed value was given to
        // the constructor; the second argument is not read.
        TitledContent.render(this.title, this.description, this.hint, this.style, this.onClick, this.options, (androidx.compose.runtime.Composer) object, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
