/*
 * Draws a message as clickable text in which the first occurrence of each highlight is styled with
 * the inverse main text colour and annotated. It builds an annotated string, remembers a click
 * handler until the text or the highlight list changes, and passes both to the clickable text
 * composable. A restart lambda lets the runtime call it again with the same arguments.
 */
package com;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class HighlightedTextRenderer {
   public static final void render(@NotNull String messageText, @NotNull List<Highlight> highlights, androidx.compose.ui.d modifier, TextFieldColors colors, androidx.compose.runtime.a composer, int $changed, int $$default) {
      androidx.compose.runtime.b $composer2 = composer.i(-1107713460);
      // Packs two change bits per argument: message uses 2 or 4, highlights 16 or 32, modifier 128
      // or 256, and colors 1024 or 2048.
      int $dirty = ($composer2.L(messageText) ? 4 : 2) | $changed | ($composer2.z(highlights) ? 32 : 16);
      int modifierDefault = $$default & 4;
      if (modifierDefault != 0) {
         // A defaulted modifier gets both bits set (0x180) instead of being compared.
         $dirty |= 0x180;
      } else if (($changed & 0x180) == 0) {
         $dirty |= $composer2.L(modifier) ? 256 : 128;
      }

      $dirty |= $composer2.L(colors) ? 2048 : 1024;
      // Mask 0x493 picks the force bit and the low bit of each argument's pair. A result of 1170
      // (0x492) means all four low bits are set and force is clear, so the body may be skipped.
      if (($dirty & 0x493) == 1170 && $composer2.j()) {
         $composer2.E();
      } else {
         $composer2.v0();
         if (($changed & 1) != 0 && !$composer2.c0()) {
            $composer2.E();
         } else if (modifierDefault != 0) {
            modifier = androidx.compose.ui.d.a.a;
         }

         $composer2.V();
         $composer2.M(639263117);
         DateBound.Builder builder = new DateBound.Builder(0);
         builder.append(messageText);
         $composer2.M(639264723);

         for (Highlight highlight : highlights) {
            String highlightString = highlight.text;
            // Only the first exact-case occurrence is found, searching from index 0.
            int start = StringsKt.F(messageText, highlightString, 0, false, 6);
            if (start < 0) {
               continue;
            }
            // For example, abc in xxabc gives start 2 and end 5.
            int end = highlightString.length() + start;
            builder.addStyle(new TextStyleSpan(FbsColors.current($composer2).textMainInverse, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534), start, end);
            // The highlight text serves as both tag and value, so a click on this range can be
            // mapped back to its highlight.
            builder.addAnnotation(start, end, highlightString, highlightString);
         }

         $composer2.U(false);
         DateBound text = builder.build();
         $composer2.U(false);
         $composer2.M(-1633490746);
         boolean invalid = $composer2.L(text) | $composer2.z(highlights);
         Object onClick = $composer2.x();
         // The handler is rebuilt only when the text or highlights changed or nothing is cached
         // yet.
         if (invalid || onClick == androidx.compose.runtime.a.a_2.a) {
            onClick = new HighlightClickHandler(0, text, highlights);
            $composer2.q(onClick);
         }

         Function1 clickHandler = (Function1)onClick;
         $composer2.U(false);
         // Shifting right by 3 and masking 0x3f0 moves the modifier bits to 4–6 and the colors
         // bits to 7–9, the slots for ClickableText's second and third parameters.
         ClickableTexts.ClickableText(text, modifier, colors, false, 0, 0, null, clickHandler, $composer2, $dirty >> 3 & 0x3f0);
      }

      androidx.compose.runtime.f $this$endRestartGroup$iv = $composer2.W();
      if ($this$endRestartGroup$iv != null) {
         $this$endRestartGroup$iv.d = new HighlightedTextRestart(messageText, highlights, modifier, colors, $changed, $$default);
      }

   }
}
