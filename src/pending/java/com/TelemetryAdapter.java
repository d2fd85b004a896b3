/*
 * Adapts one stored delegate to four callback interfaces. Each method casts delegate to the type
 * it expects, so an instance only works through the method that matches what it was built with. a
 * copies domain location, user country, license and profile status from a TelemetryContext onto
 * the given object, and accept forwards a SentryEvent to a listener. attachCompleter and toTask
 * hand the delegate to camera and remote-config helpers.
 */
package com;

import androidx.camera.core.imagecapture.RequestWithCallback;

import com.pellaza.serviceData.api.models.DomainResponse;
import com.google.android.gms.tasks.Task;

public final class TelemetryAdapter implements TaskContinuation, io.sentry.D.e, FutureBuilder.Attachable, EventEnricher {
    public final Object delegate;

    public TelemetryAdapter(Object obj) {
        this.delegate = obj;
    }

    public io.sentry.protocol.A a(io.sentry.protocol.A aVar) {
        TelemetryContext context = (TelemetryContext) this.delegate;
        aVar.b("domain.location", ((DomainResponse) context.domainState.flow.getValue()).getLocation());
        aVar.b("user.country", ((UserInfo) context.userState.flow.getValue()).country);
        AuthToken currentToken = context.licenseService.currentToken();
        AuthToken.License license = null;
        if (currentToken != null) {
            AuthToken.Data data = (AuthToken.Data) currentToken.info.getValue();
            if (data != null) {
                license = data.license;
            }
        }
        // With no token, no token data or no license, the license entry is an empty string.
        aVar.b("user.license", license != null ? license.value : "");
        aVar.b("profile.status", String.valueOf(context.profileState.status));
        return aVar;
    }

    @Override
    public final void accept(Object obj) {
        ((EventSubscriber.Listener) this.delegate).handle((SentryEvent) obj);
    }

    @Override
    public final Object attachCompleter(FutureBuilder.FutureCompleter futureCompleter) {
        return RequestWithCallback.a((RequestWithCallback) this.delegate, futureCompleter);
    }

    @Override
    public final Task toTask(Object obj) {
        com.google.firebase.remoteconfig.internal.c.a response = (com.google.firebase.remoteconfig.internal.c.a) this.delegate;
        com.google.firebase.remoteconfig.internal.b container = (com.google.firebase.remoteconfig.internal.b) obj;
        return ConfigTasks.create(response);
    }
}
