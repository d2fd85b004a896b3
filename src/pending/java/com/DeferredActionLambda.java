/*
 * One Function0 that runs one of twelve deferred actions chosen by actionId, casting the captured
 * target to the type that action needs. Most cases perform a side effect and return Unit. Others
 * return a message string, a shared state built from instrument updates, or true. An id outside 0
 * to 11 falls to the default, which expects a String target.
 */
package com;

import dev.olshevski.navigation.reimagined.NavController;

import io.sentry.android.core.SentryAndroidOptions;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredActionLambda implements Function0 {
    public final int actionId;
    public final Object target;

    public DeferredActionLambda(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // A target of the wrong type for its id fails with ClassCastException only when invoked,
        // not at construction.
        switch (this.actionId) {
            case 0:
                ((MutableState)this.target).setValue(true);
                return Unit.INSTANCE;
            case 1:
                EventFeedbackState feedbackState = (EventFeedbackState)this.target;
                // Each call raises the feedback count by exactly one.
                feedbackState.setCount(feedbackState.getCount() + 1);
                return Unit.INSTANCE;
            case 2:
                ((ChangeCountryViewModel)this.target).events.trySend(CloseEvent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Builds a message listing the three sample rates currently set on the Sentry
                // options.
                return "Sample rate configs applied: sampleRate=" + ((SentryAndroidOptions)this.target).getSampleRate() + "; tracesSampleRate=" + ((SentryAndroidOptions)this.target).getTracesSampleRate() + "; profilesSampleRate=" + ((SentryAndroidOptions)this.target).getProfilesSampleRate();
            case 4:
                ((EventHandler2)this.target).onEvent(ConfirmEvent.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((FunctionAdapter)this.target).accept(SharedEmptyProvider.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                TokenAuthClientCall authCall = (TokenAuthClientCall)this.target;
                // The health report always happens, and the auth state is invalidated only when
                // the store still holds a token.
                authCall.tokenHealth.report(new TradeModeSerializerFactory(8));
                if (authCall.tokenStore.getToken() != null) authCall.authState.invalidate();

                return Unit.INSTANCE;
            case 7:
                ((Function1Consumer)this.target).accept(new FlagEvent(false));
                return Unit.INSTANCE;
            case 8:
                final InstrumentsRepository instruments = (InstrumentsRepository)this.target;
                // Filters instruments.source.updates for distinct values by the given key and maps
                // them through InstrumentsMappingLambda, then shares the result with stateIn on a
                // background scope, starting from instruments.initialValue.
                RateLimitedQuoteListener quotes = ComposeUtils.mapLatest(DecimalFormatter.distinctBy(instruments.source.updates, new PairFormatter(5), DecimalFormatter.DEFAULT_EQUALITY), new InstrumentsMappingLambda(null, instruments));
                CoroutineContext2 defaultContext = DefaultDispatchers.DEFAULT;
                CoroutineScopeHolder scope = Coroutines.createScope(Dispatchers.background);
                kotlin.time.a.a_2 durationCompanion = kotlin.time.a.b_4;
                // One-second timeout passed to the while-active sharing policy, together with the
                // replay expiration.
                long stopTimeout = kotlin.time.b.g(1, DurationScale.SECONDS);
                long replayExpiration = kotlin.time.a.c;
                return ComposeUtils.stateIn(quotes, scope, new WhileActivePolicy(kotlin.time.a.j(stopTimeout), kotlin.time.a.j(replayExpiration)), instruments.initialValue);
            case 9:
                return "File does not exist: " + ((File)this.target).getAbsolutePath();
            case 10:
                dev.olshevski.navigation.reimagined.a.c((NavController)this.target);
                return Unit.INSTANCE;
            case 11:
                PositionDestinationViewModel viewModel = (PositionDestinationViewModel)this.target;
                // Clears the pending value, then requests remeasure and redraw on the node and
                // invalidates semantics before returning true.
                viewModel.pending = null;
                ViewModelStateHelper.requireNode(viewModel).requestRemeasure();
                ViewModelStateHelper.requireNode(viewModel).requestRedraw();
                SemanticsHelper.invalidate(viewModel);
                return true;
            default:
                // Any other id treats the target as a step name and appends it to the label.
                return MiscUtils.concat("waitAndGetPositionsActionResults - step:", (String)this.target);
        }
    }
}
