/*
 * Serves as the Function2 that Compose calls with a Composer and an int to recompose one of five
 * composables, chosen by $kind. Kinds 0, 1 and 3 and the default case pass both captured values,
 * the Composer and RecomposeFlags.changedFlagsOf($changed | 1) to their composable. Kind 2 calls
 * renderItem on the captured provider, passing $changed as its first argument and
 * changedFlagsOf(1).
 */
package com;

import androidx.compose.runtime.Composer;

import com.dorledor.markets.instrument.InstrumentContent.ConsumerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAdapter implements Function2 {
    public final int $kind;
    public final Object $v1;
    public final Object $v2;
    public final int $changed;

    /**
     * General constructor: 0 through 3 pick the matching case, and any other kind goes to
     * RenderTicker.
     */
    public ComposeLambdaAdapter(int changed, int kind, Object v1, Object v2) {
        this.$kind = kind;
        this.$v1 = v1;
        this.$v2 = v2;
        this.$changed = changed;
    }

    // the trailing int is not used
    public ComposeLambdaAdapter(LazyItemProvider instrumentItemProvider, int i, Object obj, int unused) {
        // Fixes the kind at 2; here $changed holds the caller's int i, which case 2 passes as
        // renderItem's first argument instead of using it as change flags.
        this.$kind = 2;
        this.$v1 = instrumentItemProvider;
        this.$changed = i;
        this.$v2 = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            // The second argument is cast to Integer and its value ignored, so a non-Integer
            // argument throws ClassCastException.
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The captured values are cast to the types the chosen kind expects; a value of
                // another type throws ClassCastException when the lambda runs.
                SectionContentKt.SectionContent((androidx.compose.ui.Modifier) this.$v1, (SectionModel) this.$v2, composer, RecomposeFlags.changedFlagsOf(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                com.dorledor.feature.ideas.list.IdeaListDestinationKt.IdeaListContent((IdeaListModel) this.$v1, (EventHandler2) this.$v2, composer, RecomposeFlags.changedFlagsOf(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ((LazyItemProvider) this.$v1).renderItem(this.$changed, this.$v2, composer, RecomposeFlags.changedFlagsOf(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                FundsSheetKt.FundsSheet((FundsSheetState) this.$v1, (EventHandler2) this.$v2, composer, RecomposeFlags.changedFlagsOf(this.$changed | 1));
                return Unit.INSTANCE;
            }
            // Catches kind 4 and every other value that is not 0 through 3.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                com.dorledor.markets.instrument.InstrumentContent.RenderTicker((String) this.$v1, (ConsumerAdapter) this.$v2, composer, RecomposeFlags.changedFlagsOf(this.$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

}
