/*
 * Implements three callback interfaces; the constructor supplier loads a MIDI extractor class by
 * name and returns its public no-argument constructor.
 */
package com;

import io.sentry.android.core.SentryAndroidOptions;

import java.lang.reflect.Constructor;

public final class MidiExtractorFactory implements ExtractorLoader.ConstructorSupplier, EventDispatcher.Events.Action, io.sentry.Sentry.a {

    @Override
    public Constructor createConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Throws ClassNotFoundException when the class is absent at runtime, ClassCastException
        // from asSubclass when it does not extend ContainerExtractor, and NoSuchMethodException
        // when it lacks a public no-argument constructor.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor.class).getConstructor(new Class[0]);
    }

    /**
     * Only the cast and getClass run, so a null or non-EventSink argument throws and any other
     * argument does nothing.
     */
    @Override
    public void invoke(Object obj) {
        ((EventSink) obj).getClass();
    }

    @Override
    public void b(io.sentry.D d) {
        SentryAndroidOptions options = (SentryAndroidOptions) d;
        io.sentry.util.a loader = io.sentry.android.core.W.b;
    }
}
