/*
 * Script function whose resolve ignores its scope and arguments and returns itself.
 */
package com;

import java.util.List;

public final class IdentityTypeAdapter extends ScriptFunction {

    public IdentityTypeAdapter(final String s) {
        super(s);
    }

    @Override
    public final Value resolve(final ScriptScope scriptScope, final List list) {
        return this;
    }
}
