/*
 * Records screen loads as Sentry spans behind one interface: startScreenLoad opens a span for a
 * screen class, tagScreen names and tags it from a per-destination tag map, and finishScreenLoad
 * attaches a transaction and finishes the span. NoOpScreenTracker does nothing and returns a
 * shared no-op span; SentryScreenTracker keeps the most recently started span in currentSpan, so
 * finish acts on whichever span the latest start opened.
 */
package com;

import com.pellaza.core.navigation2.BaseDestination;

import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface ScreenTracker {
    @NotNull
    SentryScope startScreenLoad(@NotNull KClassRef screen);

    void tagScreen(@NotNull SentryScope span, @NotNull ScreenKey screen);

    void finishScreenLoad(@NotNull io.sentry.J transaction);

    public final class NoOpScreenTracker implements ScreenTracker {
        @NotNull
        public static final NoOpScreenTracker INSTANCE = new NoOpScreenTracker();

        @Override
        @NotNull
        public final SentryScope startScreenLoad(@NotNull KClassRef screen) {
            return NoOpSpan.INSTANCE;
        }

        @Override
        public final void tagScreen(@NotNull SentryScope span, @NotNull ScreenKey screen) {
        }

        @Override
        public final void finishScreenLoad(@NotNull io.sentry.J transaction) {
        }
    }

    public final class SentryScreenTracker implements ScreenTracker {
        @NotNull
        public final Map<Class<? extends BaseDestination>, DestinationTags> tagsByDestination;
        /**
         * Written by startScreenLoad and read by finishScreenLoad; null until the first start.
         */
        public SentryScope currentSpan;

        public SentryScreenTracker(@NotNull DestinationTagMap tagsByDestination) {
            this.tagsByDestination = tagsByDestination;
        }

        @Override
        @NotNull
        public final SentryScope startScreenLoad(@NotNull KClassRef screen) {
            SentryScope sentryScope;
            ScreenKey screenKey = new ScreenKey(screen);
            SpanOptions spanOptions = new SpanOptions();
            // Scope binding is switched on before the span named screenLoad is created through
            // io.sentry.o.k.
            spanOptions.scopeBinding = TriState.ON;
            Unit unit = Unit.INSTANCE;
            sentryScope = io.sentry.o.k("screenLoad", spanOptions);
            this.currentSpan = sentryScope;
            // The span is stored before tagging, and is returned already tagged.
            tagScreen(sentryScope, screenKey);
            return sentryScope;
        }

        @Override
        public final void tagScreen(@NotNull SentryScope span, @NotNull ScreenKey screen) {
            Class screenClass = screen.screenClass.getJavaClass();
            DestinationTags tags = this.tagsByDestination.get(screenClass);
            DestinationTrackInfo destinationTrackInfo = null;
            if (tags != null) {
                // The screen name becomes both the measuredScreen tag and the span name; the team
                // only becomes a valueTeam tag. Each is skipped when null.
                destinationTrackInfo = new DestinationTrackInfo(tags.screenName, tags.team, 4);
            }
            if (destinationTrackInfo != null) {
                String screenName = destinationTrackInfo.screenName;
                if (screenName != null) {
                    span.setTag("measuredScreen", screenName);
                    span.setName(screenName);
                }
            }
            if (destinationTrackInfo != null) {
                String team = destinationTrackInfo.team;
                if (team != null) {
                    span.setTag("valueTeam", team);
                }
            }
        }

        @Override
        public final void finishScreenLoad(@NotNull io.sentry.J transaction) {
            // Attach runs before finish; with no earlier startScreenLoad both are skipped.
            CallMetadata callMetadata = this.currentSpan;
            if (callMetadata != null) {
                callMetadata.attach(transaction);
            }
            CallMetadata callMetadata2 = this.currentSpan;
            if (callMetadata2 != null) {
                callMetadata2.finish();
            }
        }
    }
}
