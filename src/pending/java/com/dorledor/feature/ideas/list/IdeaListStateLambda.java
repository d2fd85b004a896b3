/*
 * Draws the idea list body for the current content state, then an overlay for the dialog. An
 * InsightsHeader state passes the query, the header state and the result sink to
 * IdeaListDestinationKt.SearchEmptyOrResults. Loading shows an animated overlay, Error shows an
 * ErrorPanel with a retry callback, and any other state causes StringAppendKt.error's result to be
 * thrown. After the body, OverlayContainer.show is opened whenever model.dialog is non-null, with
 * an IdeaListDialogsLambda over the same model as its content.
 */
package com.dorledor.feature.ideas.list;

import androidx.compose.runtime.a;

import com.ComposableContent2;
import com.ComposeUtils2;
import com.ContentScope;
import com.DismissCallback;
import com.ErrorPanel;
import com.EventHandler2;
import com.IdeaFilter;
import com.IdeaListContentState;
import com.IdeaListModel;
import com.OverlayContainer;
import com.Overlays;
import com.Request;
import com.RetryCallback;
import com.StringAppendKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdeaListStateLambda implements ComposableContent2 {
    public final IdeaListModel $model;
    public final EventHandler2<Request> $resultSink;

    public IdeaListStateLambda(IdeaListModel ideaListModel, EventHandler2<? super Request> eventHandler2) {
        this.$model = ideaListModel;
        this.$resultSink = (EventHandler2<Request>) eventHandler2;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ContentScope contentScope = (ContentScope) p0;
        a $composer = (a) p1;
        if (((((Number) p2).intValue() & 17) ^ 16) == 0 && $composer.j()) {
            $composer.E();
        } else {
            IdeaListModel tmp0 = this.$model;
            IdeaListContentState<IdeaFilter> tmp1 = tmp0.contentState;
            if (tmp1 instanceof IdeaListContentState.InsightsHeader) {
                $composer.M(-481547567);
                // tmp0.contentState is read again and cast here; it is the same field already
                // tested as tmp1.
                IdeaListDestinationKt.SearchEmptyOrResults(tmp0.query, (IdeaListContentState.InsightsHeader) tmp0.contentState, this.$resultSink, $composer, 0);
                $composer.G();
            } else if (tmp1 instanceof IdeaListContentState.Loading) {
                $composer.M(-481538594);
                Overlays.animatedOverlay(null, false, 0L, $composer, 0, 7);
                $composer.G();
            } else if (tmp1 instanceof IdeaListContentState.Error) {
                $composer.M(-481536098);
                $composer.M(1849434622);
                Object it$iv = $composer.x();
                if (it$iv == a.a_2.a) {
                    // The retry callback is built from the constant 7 alone. It is created only
                    // when x yields a.a_2.a and is never tied to the model.
                    it$iv = new RetryCallback(7);
                    $composer.q(it$iv);
                }
                Function0 function = (Function0) it$iv;
                $composer.G();
                ErrorPanel.show(function, null, false, null, $composer, 6, 30);
                $composer.G();
            } else {
                // The throw happens before the overlay code below, so an unmatched content state
                // also stops the dialog overlay from being shown.
                throw StringAppendKt.error(-481550123, $composer);
            }
            // Only null is tested, so a Closed dialog counts as open here; IdeaListDialogsLambda
            // then calls only M and G for it.
            boolean isOpened = tmp0.dialog != null;
            $composer.M(1849434622);
            Object it$iv2 = $composer.x();
            if (it$iv2 == a.a_2.a) {
                it$iv2 = new DismissCallback(1);
                $composer.q(it$iv2);
            }
            Function0 function2 = (Function0) it$iv2;
            $composer.G();
            // A new IdeaListDialogsLambda over the current model is wrapped on each pass. The
            // dismiss callback, like the retry one, carries no model data.
            OverlayContainer.show(isOpened, false, 0L, 0L, function2, ComposeUtils2.rememberHandlerWithKey(-2117430473, true, new IdeaListDialogsLambda(tmp0), $composer), $composer, 221184, 14);
        }
        return Unit.INSTANCE;
    }
}
