/*
 * Bundles ten single-argument functions in one class, chosen by the kind fixed at construction:
 * kinds 0 to 8 each have their own case, and any other kind converts a Bounds to a BoundingBox.
 * The type the argument must have depends on kind, so an argument of the wrong type fails its
 * cast. The constructor taking a ParameterSource always selects kind 6.
 */
package com;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction12 implements Function1 {
    public final int kind;

    public SwitchFunction12(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean z = false;
        TextDeletion deletion = null;
        switch (kind) {
            case 0:
                return ((AccountsResponse) obj).items;
            case 1:
                // True when the pair's first number is not -1: (4, x) gives true and (-1, x) gives
                // false.
                return ((Number) ((Pair) obj).getFirst()).intValue() != -1 ? true : z;
            case 2: {
                androidx.compose.ui.layout.v.a aVar = (androidx.compose.ui.layout.v.a) obj;
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.ui.layout.v.a aVar2 = (androidx.compose.ui.layout.v.a) obj;
                return Unit.INSTANCE;
            }
            // Only checks that the Integer is non-null; the result is always -1.
            case 4: {
                ((Integer) obj).getClass();
                StateKey stateKey = StateKeys.DEFAULT;
                return -1;
            }
            case 5:
                ScopeWriter.apply((ScopeHolder) obj);
                return Unit.INSTANCE;
            case 6: {
                NamedParameter parameter = (NamedParameter) obj;
                // Puts the name in single quotes, then a space, then the details: name x with
                // details required gives 'x' required.
                StringBuilder sb = new StringBuilder();
                sb.append('\'');
                sb.append(parameter.getName());
                sb.append("' ");
                sb.append(parameter.getDetails());
                return sb.toString();
            }
            case 7: {
                TextLayoutBase textLineLayout = (TextLineLayout) obj;
                String text = textLineLayout.content.text;
                long selection = textLineLayout.selection;
                int zero = TextRangeDefaults.ZERO;
                // cursor position: low 32 bits of the packed selection
                int cursor = (int) (selection & 0xffffffffL);
                int previousOffset;
                // Finds where the character before the cursor starts. The EmojiSupport lookup is
                // used when an instance exists; with no instance, or a negative result, the offset
                // one code point back is used instead.
                if (cursor > 0) {
                    androidx.emoji2.text.d emoji = EmojiSupport.getInstance();
                    if (emoji == null) {
                        if (cursor > 0) {
                            previousOffset = Character.offsetByCodePoints(text, cursor, -1);
                        } else {
                            previousOffset = -1;
                        }
                    } else {
                        previousOffset = emoji.b(cursor - 1, text);
                        if (previousOffset < 0) {
                            if (cursor > 0) {
                                previousOffset = Character.offsetByCodePoints(text, cursor, -1);
                            } else {
                                previousOffset = -1;
                            }
                        }
                    }
                } else {
                    previousOffset = -1;
                }
                // The deletion length is the cursor minus that offset: text ab with the cursor at
                // 2 gives offset 1 and TextDeletion(1, 0). A cursor at 0 gives null.
                return previousOffset != -1 ? new TextDeletion((int) (textLineLayout.selection & 0xffffffffL) - previousOffset, 0) : deletion;
            }
            case 8: {
                TrackedEvent event = (TrackedEvent) obj;
                event.getClass();
                ((EventDispatcher) ((LazyValue) EventRegistry.dispatcher).getValue()).dispatch(event, EventRegistry.channel, null);
                return Unit.INSTANCE;
            }
            default: {
                Bounds bounds = (Bounds) obj;
                return new BoundingBox(bounds.left, bounds.top, bounds.right, bounds.bottom);
            }
        }
    }

    public SwitchFunction12(ParameterSource parameterSource) {
        this.kind = 6;
    }
}
