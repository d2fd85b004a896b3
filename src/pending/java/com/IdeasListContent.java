/*
 * Composable content lambda that takes a Composer and an Integer flag and renders the ideas search
 * empty state or its results. It passes the captured search state, content and actions to
 * IdeaListDestinationKt.SearchEmptyOrResults.
 */
package com;

import com.dorledor.feature.ideas.list.IdeaListDestinationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IdeasListContent implements Function2 {
    public final IdeasSearchState state;
    public final IdeasModel.Content content;
    public final IdeasActions actions;

    public IdeasListContent(IdeasSearchState ideasSearchState, IdeasModel.Content ideasContent, IdeasActions ideasActions, int i) {
        this.state = ideasSearchState;
        this.content = ideasContent;
        this.actions = ideasActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        IdeaListDestinationKt.SearchEmptyOrResults(this.state, this.content, this.actions, aVar, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
