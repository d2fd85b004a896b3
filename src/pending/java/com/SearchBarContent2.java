/*
 * Composable content for a toolbar that switches, on its boolean argument, between a search field
 * and a titled chip row. In search mode it reads the query from a Visible search state and passes
 * remembered wrappers for query change, submit and back to CountrySearchField. Otherwise it shows
 * the title, a spacer and an icon button whose click runs onActionClick. Each wrapper is
 * remembered in the Composer and rebuilt only when its source lambda changes or nothing has been
 * stored yet.
 */
package com;


import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchBarContent2 implements QuadFunction {
    public final SearchState searchState;
    public final Function1<String, Unit> onQueryChange;
    public final Function1<String, Unit> onQuerySubmit;
    public final Function0<Unit> onBackClick;
    public final String title;
    public final Function0<Unit> onActionClick;

    public SearchBarContent2(SearchState searchState, Function1 function1, Function1 function12, Function0 function0, String str, Function0 function02) {
        this.searchState = searchState;
        this.onQueryChange = function1;
        this.onQuerySubmit = function12;
        this.onBackClick = function0;
        this.title = str;
        this.onActionClick = function02;
    }

    @Override // com.QuadFunction
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        TrackedEvent trackedEvent = (TrackedEvent) o;
        boolean booleanValue = (Boolean) o1;
        androidx.compose.runtime.Composer aVar2 = (androidx.compose.runtime.Composer) o2;
        ((Number) o3).intValue();
        // Sentinel compared with rememberedValue to tell that no value has been remembered in the
        // slot yet.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (booleanValue) {
            aVar2.startReplaceGroup(402110058);
            SearchState searchState = this.searchState;
            SearchState.Visible visible = null;
            // Any other search state, including null, leaves visible null, so the query falls back
            // to an empty string.
            if (searchState instanceof SearchState.Visible) {
                visible = (SearchState.Visible) searchState;
            }
            String str = visible != null ? visible.query : null;
            if (str == null) {
                str = "";
            }
            androidx.compose.ui.Modifier modifier = SearchFieldSupport.searchFieldModifier(com.ComposeJava.padding(androidx.compose.ui.Modifier.Companion, 16, 6));
            String backDescription = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_general_back_button, aVar2, 0);
            Function1<String, Unit> function1 = this.onQueryChange;
            // The group and the changed check keep the same wrapper across recompositions until
            // onQueryChange itself is replaced.
            aVar2.startReplaceGroup(5004770);
            boolean L = aVar2.changed(function1);
            Object x = aVar2.rememberedValue();
            if (L || x == empty) {
                x = new QueryChangeLambda(1, function1);
                aVar2.updateRememberedValue(x);
            }
            Function1 queryChange = (Function1) x;
            aVar2.endReplaceGroup();
            Function1<String, Unit> function12 = this.onQuerySubmit;
            aVar2.startReplaceGroup(5004770);
            boolean L2 = aVar2.changed(function12);
            Object x2 = aVar2.rememberedValue();
            if (L2 || x2 == empty) {
                x2 = new QuerySubmitLambda(6, function12);
                aVar2.updateRememberedValue(x2);
            }
            aVar2.endReplaceGroup();
            // The change and submit wrappers are merged into the single callback the search field
            // takes.
            Function1 b = SearchFieldSupport.combineCallbacks(queryChange, (Function1) x2, aVar2, 0, 1);
            aVar2.startReplaceGroup(5004770);
            Function0<Unit> function0 = this.onBackClick;
            boolean L3 = aVar2.changed(function0);
            Object x3 = aVar2.rememberedValue();
            if (L3 || x3 == empty) {
                x3 = new BackClickLambda(3, function0);
                aVar2.updateRememberedValue(x3);
            }
            aVar2.endReplaceGroup();
            // The field gets the current query, the merged callback, a back action with a
            // localized description, and the literal text Search all categories.
            CountrySearchFieldKt.CountrySearchField(str, b, modifier, false, null, backDescription, (Function0) x3, null, null, "Search all categories", null, 0L, aVar2, 0, 3480);
            aVar2.endReplaceGroup();
        } else {
            aVar2.startReplaceGroup(402836078);
            ToolbarIcons toolbarIcons = ToolbarIcons.INSTANCE;
            // The icon comes from a delegated property on ToolbarIcons, looked up through an entry
            // of its delegatedProperties table.
            FbsIcon fbsIcon = (FbsIcon) ToolbarIconsKt.actionIcon.getValue(toolbarIcons, ToolbarIconsKt.delegatedProperties[44]);
            long j = AppTheme.colors(aVar2).iconColor;
            aVar2.startReplaceGroup(5004770);
            Function0<Unit> function02 = this.onActionClick;
            boolean L4 = aVar2.changed(function02);
            Object x4 = aVar2.rememberedValue();
            if (L4 || x4 == empty) {
                x4 = new AccountSettingsClickAction(function02, 1);
                aVar2.updateRememberedValue(x4);
            }
            aVar2.endReplaceGroup();
            // The chip row shows the title, then a spacer before the end button, which is drawn in
            // the theme's icon color.
            ActionChips.ChipGroup(this.title, Arrays.asList(new ToolbarItem[]{ToolbarItems.spacer, new EndToolbarButton(fbsIcon, j, (Function0) x4)}), null, false, aVar2, 0);
            aVar2.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
