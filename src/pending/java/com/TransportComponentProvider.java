/*
 * Component factory switched on id. Id 0 builds a transport context factory from a
 * constant-supplied Context, a new TimeSource and Binding(13). Any other id builds an
 * EventDatabaseHelper from the schema version, a Context obtained from the input, and a fixed
 * database name.
 */
package com;

import android.content.Context;

public final class TransportComponentProvider implements ComponentFactory {
    public final int id;
    public final ValueProvider factoryInput;

    public TransportComponentProvider(ValueProvider factoryInput, int id) {
        this.id = id;
        this.factoryInput = factoryInput;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // Case 0 requires factoryInput to be a ConstantSupplier; any other type fails the
                // cast.
                Context context = (Context) ((ConstantSupplier) this.factoryInput).value;
                return new TransportContextFactory(context, new TimeSource(), new Binding(13));
            default:
                return new EventDatabaseHelper(EventDatabaseHelper.SCHEMA_VERSION, (Context) this.factoryInput.get(), "com.google.android.datatransport.events");
        }
    }
}
