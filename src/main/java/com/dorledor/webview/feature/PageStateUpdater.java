/*
 * Receives each LoadResult the client reports for one FeatureWebView. It stores the value in
 * pageState, then runs every queued action whose required state compares at or below the new one,
 * in queue order; the other actions stay queued.
 */
package com.dorledor.webview.feature;

import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageStateUpdater
        extends FunctionReferenceImpl
        implements Function1 {
    @Override
    public final Object invoke(Object value) {
        FeatureWebviewClient.LoadResult loadResult = (FeatureWebviewClient.LoadResult) value;
        FeatureWebView webView = (FeatureWebView)this.receiver;
        MutableState mutableStateHolder = webView.pageState;
        ((androidx.compose.runtime.MutableState)mutableStateHolder).setValue(loadResult);
        ArrayList pendingActions = webView.pendingActions;
        // Ready actions are collected and run only after the loop; an action that calls
        // runWhenState and queues itself again would otherwise change the list mid-walk and make
        // the iterator throw ConcurrentModificationException.
        ArrayList readyActions = new ArrayList(pendingActions.size());

        ListIterator listIterator = pendingActions.listIterator();
        while (listIterator.hasNext())
        {
            Pair pair = (Pair)listIterator.next();
            FeatureWebviewClient.LoadResult requiredState = (FeatureWebviewClient.LoadResult) pair.getFirst();
            Function1 function1 = (Function1) pair.getSecond();
            if (requiredState.compareTo(loadResult) <= 0) {
                // Removal goes through the iterator, the only change the list may take during the
                // walk.
                listIterator.remove();
                readyActions.add(function1);
            }
        }

        for (Function1 action : (ArrayList<Function1>) readyActions)
        {
            action.invoke(loadResult);
        }
        return Unit.INSTANCE;
    }

    public PageStateUpdater(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
