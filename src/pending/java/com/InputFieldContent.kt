/*
 * Renders a text input as a composable lambda. invoke remembers its helper objects in the composer
 * and wraps a SearchBarContent, built from the constructor's values, in a remembered handler. It
 * passes that handler, a semantics modifier and a MemoizedCallback to InternalComposeTextApi.
 * State is shared through the remembered instances: the text state goes to both MemoizedCallback
 * and SearchBarContent, and the focus flag goes to both MemoizedCallback and DerivedCallback. The
 * companion's appendIfAllowed is a separate helper that allows appending text only under a length
 * and load-mode check.
 */
package com

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxSize

class InputFieldContent(
    val label: String,
    val hint: String,
    val maxLength: Int,
    val onValueChange: (String) -> Unit,
    val mode: LoadState5,
    val onDone: () -> Unit,
    val controller: KeyboardController,
    val onSubmit: (String) -> Unit,
    val placeholder: String,
    val onClear: () -> Unit,
    val enabled: Boolean,
    val onFocus: () -> Unit,
    val readOnly: Boolean,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, scopeIdx: Int) {
        // When the low two bits of scopeIdx are 2 and the composer is skipping, nothing is
        // re-emitted and the previous output stays in place.
        if (scopeIdx and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier: Modifier = androidx.compose.ui.Modifier.fillMaxSize()
        // This group closes at the end of invoke; the inner group right after it opens and closes
        // empty.
        composer.startReplaceGroup(-1003410150)
        composer.startReplaceGroup(212064437)
        composer.endReplaceGroup()
        // The local is read on every pass, but ResourceHolder4 captures it only when its slot is
        // empty, so a later change of the local does not replace the holder.
        val current = composer.consume(Locals.holderSource)
        // Each rememberedValue call reads the next slot in order, so these blocks must run in this
        // sequence on every pass; reordering or skipping one would hand a value to the wrong cast.
        val holder = composer.rememberedValue().let {
            if (it == Composer.Empty) {
                val created = ResourceHolder4(current)
                composer.updateRememberedValue(created)
                created
            } else it
        } as ResourceHolder4
        val slotAlloc = composer.rememberedValue().let {
            if (it == Composer.Empty) {
                val created = SlotAllocator()
                composer.updateRememberedValue(created)
                created
            } else it
        } as SlotAllocator
        @Suppress("UNCHECKED_CAST")
        val focusState = composer.rememberedValue().let {
            if (it == Composer.Empty) {
                val created = androidx.compose.runtime.mutableStateOf(false)
                composer.updateRememberedValue(created)
                created
            } else it
        } as ObservableState<Boolean>
        val focusFn = composer.rememberedValue().let {
            if (it == Composer.Empty) {
                val created = StateHolder14(slotAlloc)
                composer.updateRememberedValue(created)
                created
            } else it
        } as StateHolder14
        @Suppress("UNCHECKED_CAST")
        val textState = composer.rememberedValue().let {
            if (it == Composer.Empty) {
                val created = androidx.compose.runtime.mutableStateOf(Unit, DataConverters)
                composer.updateRememberedValue(created)
                created
            } else it
        } as ObservableState<Unit>
        // Plain or, rather than ||, makes both changed checks run on every pass, which keeps the
        // composer's slot reads aligned. MemoizedCallback is rebuilt when either check reports a
        // change.
        val remeasureKey = composer.changedInstance(holder) or composer.changed(257)
        val measureWrapper = composer.rememberedValue().let {
            if (remeasureKey || it == Composer.Empty) {
                val measure = MemoizedCallback(
                    textState,
                    holder,
                    focusFn,
                    focusState,
                )
                composer.updateRememberedValue(measure)
                measure
            } else it
        } as MemoizedCallback
        // Built once, on the same focus-state and StateHolder14 instances that MemoizedCallback
        // receives.
        val onInitialFocus = composer.rememberedValue().let {
            if (it == Composer.Empty) {
                val fn = DerivedCallback(focusState, focusFn)
                composer.updateRememberedValue(fn)
                fn
            } else it
        } as DerivedCallback
        // Rebuilt only when the holder instance changes; otherwise the remembered function is
        // reused.
        val semanticsKey = composer.changedInstance(holder)
        val semanticsFn = composer.rememberedValue().let {
            if (semanticsKey || it == Composer.Empty) {
                val fn = DispatchFunction3(1, holder)
                composer.updateRememberedValue(fn)
                fn
            } else it
        } as DispatchFunction3
        InternalComposeTextApi(
            SemanticsModifiers.semantics(modifier, false, semanticsFn),
            ComposeUtils2.rememberHandlerWithKey(
                1200550679,
                true,
                SearchBarContent(
                    onValueChange = textState,
                    focusHolder = slotAlloc,
                    onInitialFocus = onInitialFocus,
                    label = label,
                    hint = hint,
                    maxLength = maxLength,
                    onValueChangeCallback = onValueChange,
                    mode = mode,
                    onDone = onDone,
                    controller = controller,
                    onSubmit = onSubmit,
                    placeholder = placeholder,
                    onClear = onClear,
                    enabled = enabled,
                    onFocus = onFocus,
                    readOnly = readOnly,
                ),
                composer,
            ),
            measureWrapper,
            composer,
            48,
        )
        composer.endReplaceGroup()
    }
    companion object {
        @JvmStatic
        fun appendIfAllowed(
            current: String,
            maxLength: Int,
            mode: LoadState5,
            onValueChange: (String) -> Unit,
            controller: KeyboardController,
            chunk: String,
        ) {
            // Appends only while current is shorter than maxLength and mode is Idle. For example,
            // with maxLength 10 and a 10-character current, nothing is appended and the controller
            // is not notified.
            if (current.length < maxLength && mode == LoadState5.Idle) {
                onValueChange(current + chunk)
                controller.onTextAppended()
            }
        }
    }
}
