/*
 * Settings screen base that collects pending items and builds its node through an overridable
 * factory. Its own apply does nothing, while applyBase runs the inherited apply.
 */
package com;

import java.util.ArrayList;
import java.util.Collections;

public class CheckableSettings extends BaseScreen implements Applicable {

    public final OwnerScreen owner;
    public final OwnerScreen.ScreenDescriptor descriptor;
    public final ArrayList<Object> pending = new ArrayList();

    public CheckableSettings(OwnerScreen ownerScreen, OwnerScreen.ScreenDescriptor descriptor) {
        super(ownerScreen);
        this.owner = ownerScreen;
        this.descriptor = descriptor;
    }

    public final void addItems(Object... objArr) {
        Collections.addAll(pending, objArr);
    }

    /**
     * Lets subclasses reach the superclass apply, because this class's own apply override is
     * empty.
     */
    public final void applyBase() {
        super.apply();
    }

    @Override
    public void apply() {
    }

    /**
     * Returns null unless overridden, so getNode yields null for a plain instance.
     */
    public WidgetGroup createCheck() {
        return null;
    }

    @Override
    public final ScreenNode getNode() {
        return createCheck();
    }
}
