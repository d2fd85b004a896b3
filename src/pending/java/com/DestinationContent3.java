/*
 * Adapts one of three screen destinations into a Compose content function taking a Composer and a
 * changed-flags Integer. The kind fixed at construction picks which destination type the stored
 * object is cast to and whose Content is rendered, so a kind that does not match the object's real
 * type fails with a ClassCastException.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.core.navigation2.BaseDestination;
import com.pellaza.documents.ui.PickDocumentDestination;
import com.dorledor.feed.main.destinations.FeedCategoryDestination;
import com.dorledor.more.ui.personal.PersonalDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestinationContent3 implements Function2 {
    public final int kind;
    public final BaseDestination destination;

    /**
     * Only the third int becomes the kind; the second argument is not stored.
     */
    public DestinationContent3(BaseDestination baseDestination, int i, int i2) {
        this.kind = i2;
        this.destination = baseDestination;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Example: kind 0 renders a FeedCategoryDestination, kind 1 a PersonalDestination, and
            // any other value a PickDocumentDestination.
            case 0:
                FeedCategoryDestination feedCategoryDestination = (FeedCategoryDestination) this.destination;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming flags are not passed on; Content always receives
                // updateChangedFlags(1).
                feedCategoryDestination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return unit;
            case 1:
                PersonalDestination personalDestination = (PersonalDestination) this.destination;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                personalDestination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer2);
                return unit;
            default:
                PickDocumentDestination pickDocumentDestination = (PickDocumentDestination) this.destination;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                pickDocumentDestination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer3);
                return unit;
        }
    }
}
