/*
 * Builds the Compose parts of a text context menu. These are a popup whose menu data is derived
 * from a provider, and a menu body that gives the data, a context and the action handler to a
 * remembered builder. There is also a divider drawn from a theme attribute, and a layout wrapper.
 * Each function opens a restart group and packs into dirty whether each parameter changed. It
 * skips its body when nothing changed and on exit hands the restart scope an object holding the
 * same arguments.
 */
package com;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class TextContextMenus {

  /**
   * One instance built at class load and passed to every popup that TextContextMenuPopup creates.
   */
  @NotNull
  public static final jh2 defaultProvider = new jh2(14);

  public static final void BasicContextMenu(RX2 actionHandler, yX2 menuData, androidx.compose.runtime.Composer composer, int changed) {
    androidx.compose.runtime.Composer group = composer.startRestartGroup(1904307118);
    // Each parameter gets a code: 4 or 2 for actionHandler, changed or not, and 32 or 16 for
    // menuData. Unlike the other functions here, both are queried even when the caller's flags
    // already decide them.
    int dirty = (group.changed(actionHandler) ? 4 : 2) | changed | (group.changedInstance(menuData) ? 32 : 16);
    boolean unchanged = false;
    // Mask 0x13 keeps bit 1 and the unchanged codes 2 and 16. The body is skipped only when the
    // result is 18; dirty 0x12 skips, while 0x14 gives 0x10 and runs.
    if (group.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
      Context context;
      // The context is only read on API 28 and above
      if (Build.VERSION.SDK_INT >= 28) {
        group.startReplaceGroup(-1009462744);
        context = (Context) group.consume(AndroidCompositionLocals_androidKt.b_4);
        group.endReplaceGroup();
      } else {
        // Below API 28 an empty group with its own key is still opened and closed, and the builder
        // receives a null context.
        group.startReplaceGroup(-1009413640);
        group.endReplaceGroup();
        context = null;
      }
      // The builder is rebuilt when menuData or the context instance changes, or when
      // actionHandler carries code 4.
      boolean invalid = group.changedInstance(menuData) | ((dirty & 0xe) == 4 ? true : unchanged) | group.changedInstance(context);
      Object remembered = group.rememberedValue();
      if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
        remembered = new bm0(menuData, context, actionHandler);
        group.updateRememberedValue(remembered);
      }
      H70.b(null, null, (Function1) remembered, group, 0, 3);
    } else {
      group.skipToGroupEnd();
    }
    androidx.compose.runtime.ScopeUpdateScope scope = group.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new V8(changed, 1, actionHandler, menuData));
    }
  }

  public static final void ThemedDivider(int attr, long tint, androidx.compose.runtime.Composer composer, int changed) {
    androidx.compose.runtime.Composer group = composer.startRestartGroup(-1240244237);
    int dirty;
    // attr is compared only when the caller left bits 6 clear; otherwise the caller's verdict
    // stays. tint is handled the same way in bits 0x30.
    if ((changed & 6) == 0) {
      dirty = (group.changed(attr) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 0x30) == 0) {
      dirty |= group.changed(tint) ? 32 : 16;
    }
    int tintChanged = 1;
    androidx.compose.runtime.ScopeUpdateScope scope;
    Function2 restart;
    if (group.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
      Context context = (Context) group.consume(AndroidCompositionLocals_androidKt.b_4);
      // The resource lookup is remembered and redone only when attr carries code 4 or the context
      // changes.
      boolean invalid = (dirty & 0xe) == 4 | group.changed(context);
      Object remembered = group.rememberedValue();
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      if (invalid || remembered == empty) {
        // Resolves the single attribute against the current theme, with -1 as the result when it
        // names no resource.
        remembered = context.obtainStyledAttributes(new int[]{attr}).getResourceId(0, -1);
        group.updateRememberedValue(remembered);
      }
      int resourceId = ((Number) remembered).intValue();
      // The theme attribute resolves to no resource: nothing is drawn
      if (resourceId == -1) {
        // The restart group opened at the top must still be closed before this early return, and a
        // restart object is still registered.
        scope = group.endRestartGroup();
        if (scope != null) {
          restart = new cm0(tint, attr, changed);
          scope.updateScope(restart);
          return;
        }
        return;
      }
      A52 painter = B52.a(resourceId, 0, group);
      // filterInvalid is 1 only when tint carries code 32, so the remembered filter is rebuilt
      // just when tint changed or the slot is new.
      int filterInvalid = (dirty & 0x70) != 32 ? 0 : tintChanged;
      Object rememberedFilter = group.rememberedValue();
      if (filterInvalid != 0 || rememberedFilter == empty) {
        // A tint equal to 16L gives no color filter; any other value is wrapped into one.
        if (tint == 16L) {
          rememberedFilter = null;
        } else {
          rememberedFilter = new mB(5, tint);
        }
        group.updateRememberedValue(rememberedFilter);
      }
      gZ colorFilter = (gZ) rememberedFilter;
      // Draws the painter centered, at size C70.j, with alpha 1f and the chosen filter.
      TE.a(androidx.compose.ui.draw.PainterModifierKt.paint(com.ComposeJava.size(androidx.compose.ui.Modifier.Companion, C70.j), painter, true, androidx.compose.ui.Alignment.Companion.getCenter(), n70.a.b, 1f, colorFilter), group, 0);
    } else {
      group.skipToGroupEnd();
    }
    scope = group.endRestartGroup();
    if (scope == null) {
      return;
    }
    restart = new dm0(tint, attr, changed);
    scope.updateScope(restart);
  }

  public static final void TextContextMenuPopup(RX2 actionHandler, zX2 dataProvider, Function0<? extends Wv1> boundsProvider, androidx.compose.runtime.Composer composer, int changed) {
    androidx.compose.runtime.Composer group = composer.startRestartGroup(-2040393164);
    int dirty;
    if ((changed & 6) == 0) {
      // Bit 8 in the caller's flags selects changedInstance over changed for actionHandler, and
      // bit 64 does the same for dataProvider. boundsProvider is always compared by instance.
      dirty = (((changed & 8) == 0 ? group.changed(actionHandler) : group.changedInstance(actionHandler)) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 0x30) == 0) {
      dirty |= ((changed & 0x40) == 0 ? group.changed(dataProvider) : group.changedInstance(dataProvider)) ? 32 : 16;
    }
    if ((changed & 0x180) == 0) {
      dirty |= group.changedInstance(boundsProvider) ? 256 : 128;
    }
    int unchanged = 0;
    // The three parameters use bits 0x0e, 0x70 and 0x380. Mask 0x93 keeps bit 1 and the unchanged
    // codes 2, 16 and 128, whose sum 146 means nothing changed and the body is skipped.
    if (group.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
      // The popup state is recreated when dataProvider carries code 32, or when bit 64 is set and
      // changed reports it differs.
      int providerChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !group.changed(dataProvider)) ? 0 : 1;
      Object remembered = group.rememberedValue();
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      if (providerChanged != 0 || remembered == empty) {
        // The state wraps dataProvider and boundsProvider, but only dataProvider enters the check
        // above, so a new bounds lambda alone keeps the old state.
        remembered = new tH1(new y70(new Zl0(0, dataProvider, boundsProvider)));
        group.updateRememberedValue(remembered);
      }
      tH1 popupState = (tH1) remembered;
      // The dismiss action follows the same rebuild rule, using actionHandler's code 4, or bit 8
      // with an instance check.
      int handlerChanged = (dirty & 0xe) == 4 || (dirty & 8) != 0 && group.changedInstance(actionHandler) ? 1 : unchanged;
      Object rememberedDismiss = group.rememberedValue();
      if (handlerChanged != 0 || rememberedDismiss == empty) {
        rememberedDismiss = new LambdaAction(1, actionHandler);
        group.updateRememberedValue(rememberedDismiss);
      }
      Function0 onDismiss = (Function0) rememberedDismiss;
      o10 content = p10.c(1315155414, true, new Function2() {
        @Override
        public final Object invoke(Object o3, Object o4) {
          androidx.compose.runtime.Composer innerComposer = (androidx.compose.runtime.Composer) o3;
          int intValue = ((Number) o4).intValue();
          if (innerComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            zX2 provider = dataProvider;
            boolean changedProvider = innerComposer.changed(provider);
            Object state = innerComposer.rememberedValue();
            if (changedProvider || state == androidx.compose.runtime.Composer.Companion.getEmpty()) {
              // derivedStateOf computes dataProvider.data() and recomputes it when state read
              // inside changes. It is remembered per provider, so a new provider gets a new
              // derived state.
              state = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new fm0(0, provider, zX2.class, "data",
                  "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0));
              innerComposer.updateRememberedValue(state);
            }
            yX2 value = (yX2) ((GP2) state).getValue();
            TextContextMenus.BasicContextMenu(actionHandler, value, innerComposer, 0);
          } else {
            innerComposer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      }, group);
      Eg.a(popupState, onDismiss, defaultProvider, content, group, 3456, 0);
    } else {
      group.skipToGroupEnd();
    }
    androidx.compose.runtime.ScopeUpdateScope scope = group.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new am0(actionHandler, dataProvider, boundsProvider, changed));
    }
  }

  /**
   * The function opens its own restart group, skips when neither parameter changed and hands the
   * restart scope an object holding the same arguments.
   */
  public static final void ContextMenuLayout(@NotNull androidx.compose.ui.Modifier modifier, @NotNull o10 content, androidx.compose.runtime.Composer composer, int changed) {
    androidx.compose.runtime.Composer group = composer.startRestartGroup(1392105195);
    int dirty;
    if ((changed & 6) == 0) {
      dirty = (group.changed(modifier) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 0x30) == 0) {
      dirty |= group.changedInstance(content) ? 32 : 16;
    }
    if (group.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
      Ou0 policy = PX2.a;
      o10 defaultContent = T10.a_4;
      // Rebuilds flags for iz.a. modifier's code stays in 0x0e, and content's code moves from 0x70
      // into 0x1c00 by the shift of 6. Constant 0x1b0 sets the bits of the second and third slots.
      iz.a(modifier, policy, content, group, dirty << 6 & 0x1c00 | (dirty & 0xe | 0x1b0));
    } else {
      group.skipToGroupEnd();
    }
    androidx.compose.runtime.ScopeUpdateScope scope = group.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new Yl0(changed, 0, modifier, content));
    }
  }
}
