/*
 * Sets up the Dorsalin SDK as a coroutine body. It takes the first stage marked isDefault and
 * builds a configuration from the shared settings and that stage's client id. It installs the
 * click callback, lowers logging to errors only and initializes the SDK. It then applies any
 * stored push-acceptance choice to the screen snapshot. It dispatches an event that depends on
 * whether initialization succeeded, records that outcome in the state flow and reports the init to
 * analytics. If no stage is marked isDefault, it throws NoSuchElementException.
 */
package com;

import com.dorsalin.sdk.Dorsalin;
import com.dorsalin.sdk.models.DorsalinConfiguration;
import com.dorsalin.sdk.util.Logger;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.pellaza.bloomreach.BloomreachManager$init$1", f = "BloomreachManager.kt", l = {}, m = "invokeSuspend")
public final class BloomreachInitAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final ScreenState manager;

    public BloomreachInitAction(ScreenState screenState, Continuation<? super BloomreachInitAction> continuation) {
        super(2, continuation);
        this.manager = screenState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a new instance through create and runs it immediately with Unit.
        return ((BloomreachInitAction) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps the same manager, so every run uses the same shared screen state.
        return (Continuation<Unit>) (Continuation) new BloomreachInitAction(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        StageDescription stageDescription;
        ScreenState.PushAcceptance pushAcceptance;

        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailed2(obj);
        ScreenState screenState = this.manager;
        Iterator<StageDescription> it = screenState.stages.iterator();
        // Stops at the first default stage; later default stages are ignored.
        while (true) {
            if (it.hasNext()) {
                stageDescription = it.next();
            } else {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            if (stageDescription.isDefault) {
                ScreenState.Settings settings = screenState.settings;
                // The API key gets a "Token " prefix, and the stage's clientId is sent under the
                // internal_app_id key.
                DorsalinConfiguration dorsalinConfiguration = new DorsalinConfiguration(settings.projectToken, null, "Token ".concat(settings.apiKey), settings.baseUrl, DorsalinConfiguration.HttpLoggingLevel.NONE, 0, 0.0d, 0.0d, false, false, false, Integer.valueOf(com.pellaza.pa.markets.R.drawable.pw_notification), null, null, null, null, 0, MapUtils.toMap(new Pair("internal_app_id", Integer.valueOf(stageDescription.clientId))), DorsalinConfiguration.TokenFrequency.EVERY_LAUNCH, false, false, settings.configValues, null, true, false, 22673378, null);
                Dorsalin dorsalin = Dorsalin.INSTANCE;
                // The callback is installed before init so clicks on the first messages already
                // use it.
                dorsalin.setInAppMessageActionCallback(new InAppClickCallback(screenState));
                dorsalin.setLoggerLevel(Logger.Level.ERROR);
                dorsalin.init(screenState.context, dorsalinConfiguration);
                KeyValueStore keyValueStore = screenState.store;
                String string = keyValueStore.getString("BloomreachPushManager_isAccepted", (String) null);
                // Only a stored value triggers a snapshot update. Exactly "accept" maps to ACCEPT,
                // exactly "reject" to REJECT, and any other string to NONE. The key is then
                // written as false.
                if (string != null) {
                    keyValueStore.setBoolean("BloomreachPushManager_isAccepted", false);
                    if (string.equals("accept")) {
                        pushAcceptance = ScreenState.PushAcceptance.ACCEPT;
                    } else if (string.equals("reject")) {
                        pushAcceptance = ScreenState.PushAcceptance.REJECT;
                    } else {
                        pushAcceptance = ScreenState.PushAcceptance.NONE;
                    }
                    screenState.update(ScreenState.Snapshot.copy$default(screenState.current, pushAcceptance, null, 0L, null, 14));
                }
                // The event sent depends on the SDK's state after init: ActionCallback(2) on
                // success, DismissCallback(0) otherwise.
                if (Dorsalin.INSTANCE.isInitialized()) {
                    screenState.eventBus.dispatch(new ActionCallback(2));
                } else {
                    screenState.eventBus.dispatch(new DismissCallback(0));
                }
                StateFlow stateFlow = screenState.flow;
                Boolean boolVal = Dorsalin.INSTANCE.isInitialized();
                // The flow is set only while it is still null, so a later run keeps the first
                // recorded result.
                stateFlow.compareAndSet(null, boolVal);
                ScreenState.analytics.reportInit();
                return Unit.INSTANCE;
            }
        }
    }
}
