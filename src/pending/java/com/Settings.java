/*
 * Holds a state holder from ValueFactory's default factory and the shared Clock instance, both
 * fixed when an instance is created.
 */
package com;

public final class Settings {

    public static final Settings.Holder INSTANCE = new Settings.Holder();

    public final ResultSink stateHolder = ValueFactory.createDefaultFactory();

    public final Clock policy = Clock.INSTANCE;

    public static final class Holder {
    }

    public Settings(int i) {
    }
}
