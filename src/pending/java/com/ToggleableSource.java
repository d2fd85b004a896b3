/*
 * Rule over one FormElement that shares the element's tree; its completeness is a plain flag that
 * starts false and is changed only through setSatisfied.
 */
package com;

import org.jetbrains.annotations.NotNull;

public abstract class ToggleableSource extends Rule {
    private static final long serialVersionUID = 1;

    @NotNull
    public final FormElement source;
    public boolean enabled;

    public ToggleableSource(FormElement formElement) {
        super(formElement.getTree(), ListBuilder.listOf(new FormElement[]{formElement}));
        this.source = formElement;
        this.enabled = false;
    }

    @Override
    public final boolean isComplete() {
        return this.enabled;
    }

    @Override
    public final void setSatisfied(boolean z) {
        this.enabled = z;
    }
}
