/*
 * Sets one fixed input-type value on an autofill ViewStructure.
 */
package com;

import android.view.ViewStructure;

public final class InputTypeHelper
{
    public static void setNumberInputType(final ViewStructure viewStructure) {
        viewStructure.setInputType(129);
    }
}
