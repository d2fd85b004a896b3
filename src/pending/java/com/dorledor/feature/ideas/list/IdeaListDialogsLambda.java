/*
 * Picks which selection dialog to draw from the model's dialog field. Category, price direction
 * and timeframe states each call SelectionDialog.show with their own title string, text style,
 * option list, DialogDefaults content lambda and callback object. A Closed state or a null field
 * calls only M and G. Each callback is built only when x yields a.a_2.a, with no L check, so it is
 * never rebuilt from the model. Any other state reaches StringAppendKt.error, and its result is
 * thrown.
 */
package com.dorledor.feature.ideas.list;

import androidx.compose.runtime.a;

import com.CategoryCallback;
import com.CategoryOptions;
import com.ComposableContent2;
import com.ComposableLambda;
import com.ComposeStrings;
import com.ContentScope;
import com.DialogDefaults;
import com.DialogTextStyle;
import com.DirectionCallback;
import com.IdeaFilter;
import com.IdeaListModel;
import com.ListView;
import com.PriceDirectionOptions;
import com.SelectionDialog;
import com.StringAppendKt;
import com.TimeframeCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IdeaListDialogsLambda implements ComposableContent2 {
    public final IdeaListModel $model;

    public IdeaListDialogsLambda(IdeaListModel $receiver) {
        this.$model = $receiver;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ContentScope contentScope = (ContentScope) p0;
        a $composer = (a) p1;
        if (((((Number) p2).intValue() & 17) ^ 16) == 0 && $composer.j()) {
            $composer.E();
        } else {
            IdeaListModel.DialogState tmp0 = this.$model.dialog;
            // Every branch, including Closed and null, opens with its own M call and ends with a G
            // call. The inner M and G pair around the callback nests inside that outer pair.
            if (tmp0 instanceof IdeaListModel.DialogState.CategoryDialog) {
                $composer.M(-186402251);
                String title$iv = ComposeStrings.stringResource(com.pellaza.pa.markets.R.string.dialog_title_category, $composer);
                DialogTextStyle textStyle$iv = CategoryOptions.textStyle;
                // Category options come from the dialog state itself, while their text style is
                // the static CategoryOptions.textStyle shared by all category dialogs.
                ListView<CategoryOptions> items$iv = ((IdeaListModel.DialogState.CategoryDialog) tmp0).options;
                ComposableLambda content$iv = DialogDefaults.categoryContent;
                $composer.M(1849434622);
                Object it$iv = $composer.x();
                if (it$iv == a.a_2.a) {
                    // The callbacks here take only a fixed integer and nothing from the model, so
                    // no change check guards them. They are reused whenever x returns anything
                    // other than a.a_2.a.
                    it$iv = new CategoryCallback(1);
                    $composer.q(it$iv);
                }
                Function1 function = (Function1) it$iv;
                $composer.G();
                SelectionDialog.show(title$iv, textStyle$iv, items$iv, content$iv, function, $composer, 0 | 27648);
                $composer.G();
            } else if (tmp0 instanceof IdeaListModel.DialogState.PriceDirectionDialog) {
                $composer.M(-185671550);
                String title$iv2 = ComposeStrings.stringResource(com.pellaza.pa.markets.R.string.dialog_title_price_direction, $composer);
                DialogTextStyle textStyle$iv2 = ((IdeaFilter.PriceDirectionFilter) null).textStyle;
                ((IdeaListModel.DialogState.PriceDirectionDialog) tmp0).getClass();
                // The price direction list is the fixed PriceDirectionOptions.defaultOptions
                // rather than anything held in the PriceDirectionDialog state.
                PriceDirectionOptions items$iv2 = PriceDirectionOptions.defaultOptions;
                ComposableLambda content$iv2 = DialogDefaults.directionContent;
                $composer.M(1849434622);
                Object it$iv2 = $composer.x();
                if (it$iv2 == a.a_2.a) {
                    it$iv2 = new DirectionCallback(2);
                    $composer.q(it$iv2);
                }
                Function1 function2 = (Function1) it$iv2;
                $composer.G();
                SelectionDialog.show(title$iv2, textStyle$iv2, items$iv2, content$iv2, function2, $composer, 0 | 27648);
                $composer.G();
            } else if (tmp0 instanceof IdeaListModel.DialogState.TimeframeDialog) {
                $composer.M(-184928046);
                String title$iv3 = ComposeStrings.stringResource(com.pellaza.pa.markets.R.string.dialog_title_timeframe, $composer);
                DialogTextStyle textStyle$iv3 = ((IdeaFilter.TimeframeFilter) null).textStyle;
                // Unlike price direction, timeframe options are read from the TimeframeDialog
                // state, so they follow whatever list the model carries.
                ListView<IdeaFilter.TimeframeFilter> items$iv3 = ((IdeaListModel.DialogState.TimeframeDialog) tmp0).options;
                ComposableLambda content$iv3 = DialogDefaults.timeframeContent;
                $composer.M(1849434622);
                Object it$iv3 = $composer.x();
                if (it$iv3 == a.a_2.a) {
                    it$iv3 = new TimeframeCallback(1);
                    $composer.q(it$iv3);
                }
                Function1 function3 = (Function1) it$iv3;
                $composer.G();
                SelectionDialog.show(title$iv3, textStyle$iv3, items$iv3, content$iv3, function3, $composer, 0 | 27648);
                $composer.G();
            } else if (tmp0 instanceof IdeaListModel.DialogState.Closed) {
                $composer.M(-184202181);
                $composer.G();
            } else if (tmp0 == null) {
                $composer.M(-183507223);
                $composer.G();
            } else {
                // Reached for any dialog value that none of the checks above match; the object
                // built from the integer key and composer is thrown rather than returned.
                throw StringAppendKt.error(963817519, $composer);
            }
        }
        return Unit.INSTANCE;
    }
}
