/*
 * Single Function0 class whose behaviour is picked by caseId, with target cast to whatever type
 * that case needs. The cases load or update screen state, send fixed actions to sinks, trigger
 * back navigation, build a message, launch background work, read permission arguments, and select
 * all text in a field. Cases 0, 1, 4, 7 and 10 return a value, and the rest return Unit.
 */
package com;

import android.app.Activity;
import android.os.BaseBundle;

import com.dorledor.data.instruments.model.InstrumentSymbol;
import com.dorledor.feature.priceAlerts.createAlert.ObserverFunctionAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingLambda implements Function0 {

    public final int caseId;
    public final Object target;

    public DispatchingLambda(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ((ScreenModel) this.target).loadState();
            case 1:
                // Selects the screen item's position in the state holder's selection, then returns
                // Boolean.TRUE.
                ScreenState screenState = (ScreenState) this.target;
                ((StateStore) screenState.controller.stateHolder.state).selection.select(screenState.item.position);
                return Boolean.TRUE;
            case 2:
                ((ObserverFunctionAdapter) this.target).accept(AlertAction.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                Activity activity = (Activity) this.target;
                if (activity != null) {
                    activity.onBackPressed();
                }
                return Unit.INSTANCE;
            case 4:
                return "Unknown calculation mode for instrument " + InstrumentSymbol.formatValue(((InstrumentResponse) this.target).symbol);
            case 5:
                CredentialsStateHolder credentialsStateHolder = (CredentialsStateHolder) this.target;
                CoroutineContext2 defaultDispatcher = DefaultDispatchers.DEFAULT;
                // Fire-and-forget: the coroutine is launched on a scope built from the default
                // dispatcher, and this call returns Unit without waiting for it.
                CoroutineLaunch.launch(Coroutines.scopeOf(defaultDispatcher), null, new AbstractBanner$animateIsVisibleCausedByNetwork$1(credentialsStateHolder, null), 3);
                return Unit.INSTANCE;
            case 6:
                ((ActionSink) this.target).accept(DefaultPolicy.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                BaseBundle arguments = ((PermissionFragment) this.target).getArguments();
                String[] stringArray = arguments != null ? arguments.getStringArray("permission_list") : null;
                // Missing arguments and a missing permission_list key both yield an empty array,
                // so callers never receive null.
                return stringArray == null ? new String[0] : stringArray;
            case 8:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 9:
                LifecycleHost lifecycleHost = (LifecycleHost) this.target;
                lifecycleHost.getLifecycle().a(new ViewLifecycleObserver(lifecycleHost));
                return Unit.INSTANCE;
            case 10:
                // Reads only the first element, so an empty list throws IndexOutOfBoundsException.
                return ((ClassifierRef) ((List) this.target).get(0)).getValue();
            case 11:
                TextFieldHolder holder = (TextFieldHolder) this.target;
                // Selects the whole text, because the range runs from 0 to the text length; a
                // five-character text gives 0..5.
                FieldValue newValue = TextFieldHolder.createValue(holder.getValue().annotatedText, CoroutineUtils.range(0, holder.getValue().annotatedText.text.length()));
                // The new value is reported first. Its selection is then stored as the last
                // selection and copied into previousValue, and only after that is selection mode
                // entered.
                holder.onValueChange.invoke(newValue);
                long selection = newValue.selection;
                holder.lastSelection = new SelectionRange(selection);
                holder.previousValue = FieldValue.copy(holder.previousValue, null, selection, 5);
                holder.enterSelectionMode(true);
                return Unit.INSTANCE;
            // Any case id outside 0 to 11 sends ScreenEvent to an EventHandler2 target.
            default:
                ((EventHandler2) this.target).handle(ScreenEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
