/*
 * Builds the operation that sends a named event, as a one-argument function over a telemetry
 * recorder. It first records the event name and then checks the client configuration. Without a
 * configuration, it logs and records an error, stops the recorder and returns a ValueFlow holding
 * null. Otherwise it snapshots the custom variables as strings and wraps them, together with the
 * stored items, the event name and the config, in a SendEventRequest inside an EventSendOperation.
 */
package com;

import com.usabilla.sdk.ubform.Logger;
import com.usabilla.sdk.ubform.UsabillaInternal;
import com.usabilla.sdk.ubform.telemetry.UbTelemetryRecorder;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class EventSendLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public final String eventName;
    public final UsabillaInternal internal;

    public EventSendLambda(UsabillaInternal internal, String eventName) {
        super(1);
        this.eventName = eventName;
        this.internal = internal;
    }

    @Override
    public Object invoke(Object p1) {
        TelemetryRecorder telemetry = (TelemetryRecorder) p1;
        telemetry.record(new TelemetryOption.Kind.Property<>("event", this.eventName));
        UsabillaInternal internal = this.internal;
        ClientModel config = internal.f();
        if (config == null) {
            Logger.a.logError("sendEvent not called due to initialisation with invalid AppId");
            // The failure path assumes the recorder is a UbTelemetryRecorder; any other type
            // throws ClassCastException.
            UbTelemetryRecorder recorder = (UbTelemetryRecorder) telemetry;
            recorder.b(new TelemetryOption.Kind.Property<>("errM", "sendEvent not called due to initialisation with invalid AppId"));
            recorder.b(new TelemetryOption.Kind.Property<>("errC", "400"));
            recorder.stop();
            UsabillaInternal.c(this.internal, this.internal.d().c);
            return new ValueFlow(null);
        }
        boolean user = internal.d;
        ConcurrentHashMap source = internal.b;
        // Copy the custom variables with their values converted to strings
        Map map = new LinkedHashMap(CollectionsCapacity.mapCapacity(source.size()));
        Iterator iterator = source.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // getValue cannot be null here, since ConcurrentHashMap rejects null values.
            map.put(entry.getKey(), entry.getValue().toString());
        }
        // A fresh ConcurrentHashMap gives the request its own map, separate from later changes to
        // internal.b.
        ConcurrentHashMap map1 = new ConcurrentHashMap(map);
        return new EventSendOperation(new SendEventRequest(config.container.repository.getAll(), this.eventName, map1, config, user), telemetry, this.internal);
    }
}
