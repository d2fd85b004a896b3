/*
 * Three-argument callback that applies a selection range to a text input. It takes a start offset,
 * an end offset and a flag that says the offsets are already final. It returns TRUE only when the
 * input is enabled, the range differs from the current selection and lies within the text, in
 * which case it emits a new value; otherwise it returns FALSE.
 */
package com;

public final class RangeSelectionHandler implements kotlin.jvm.functions.Function3 {
    public final TextInputState state;

    public RangeSelectionHandler(TextInputState textInputState) {
        this.state = textInputState;
    }

    @Override // com.ComposableContent2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        TextInputState inputState = this.state;
        // Unless the flag is set, both offsets go through the state's offset mapping first.
        int start = booleanValue ? intValue : inputState.offsetMapping.map(intValue);
        int end = booleanValue ? intValue2 : inputState.offsetMapping.map(intValue2);
        boolean changed = false;
        if (!inputState.enabled) {
            return Boolean.FALSE;
        }
        long selection = inputState.value.selection;
        int none = OffsetInvalid.NONE;
        // The selection packs its start in the high 32 bits and its end in the low 32 bits; an
        // identical range changes nothing and returns FALSE.
        if (start != ((int) (selection >> 32)) || end != ((int) (selection & 4294967295L))) {
            // An out-of-range pair, such as a negative offset or one past the text length, only
            // hides the handles.
            if (Math.min(start, end) >= 0 && Math.max(start, end) <= inputState.value.annotatedText.text.length()) {
                // Handles are hidden for already-final offsets or a collapsed cursor; a real range
                // shows the toolbar instead.
                if (booleanValue || start == end) {
                    SelectionState2 selectionState2 = inputState.selectionState;
                    selectionState2.setHandlesVisible(false);
                    selectionState2.setHandleMode(HandleMode.None);
                } else {
                    inputState.selectionState.showToolbar(true);
                }
                // The new value keeps the same annotated text and carries only the updated range.
                inputState.callbacks.onValueChange.invoke(new DataStore(inputState.value.annotatedText, DigitCounter.range(start, end), null));
                changed = true;
            } else {
                SelectionState2 selectionState22 = inputState.selectionState;
                selectionState22.setHandlesVisible(false);
                selectionState22.setHandleMode(HandleMode.None);
            }
        }
        return Boolean.valueOf(changed);
    }
}
