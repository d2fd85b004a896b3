/*
 * Composes a numeric code entry screen inside a constraint layout. A title and a code display sit
 * in a packed vertical chain above ten digit keys, with an action button left of "0" and a
 * trailing button right of it. invoke rebuilds the chain description in the shared
 * ConstraintScope. Then, for each child, it remembers a constraints lambda keyed on the references
 * it depends on and a click handler keyed on the values it captures. A launched effect runs while
 * the text is full, and onValueChange is recorded when the chain's helper hash differs from the
 * previous pass.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * invoke reads every input from these properties when the composer calls it with a (Composer, Int)
 * pair, and ArityLambda(2) matches that two-argument call.
 */
class SearchBarContent(
    val stateHolder: UnitState,
    val textFieldState: ConstraintScope,
    val onValueChange: () -> Unit,
    val placeholderText: String,
    val inputText: String,
    val maxLength: Int,
    val onInputChanged: (String) -> Unit,
    val colors: InputColors,
    val onFocusRequest: () -> Unit,
    val textStyle: InputTextStyle,
    val onSubmit: (String) -> Unit,
    val supportingText: String,
    val onClear: () -> Unit,
    val isEnabled: Boolean,
    val onTrailingClick: () -> Unit,
    val showIcon: Boolean,
) : ArityLambda(2), Function2<Composer, Int, Unit> {

    /**
     * Remembered slots come back as Any?, so each one is cast to the function type of the lambda
     * stored there.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the previous
        // content is kept and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        stateHolder.value = Unit

        // Reset the constraint scope before its content is composed again
        val scope = textFieldState
        // The old hash is saved before the reset so the check at the end can compare against it.
        // Clearing the elements, helper id and child counter makes each pass describe the layout
        // from scratch with the same ids.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.containerObject.elements.clear()
        scope.helperId = scope.helperIdStart
        scope.helpersHashCode = 0
        scope.childId = 0
        // This group stays open to the end of invoke and encloses every child below.
        composer.startReplaceGroup(-1368330035)
        // The references are created once and cached on the scope, so later passes get the same
        // objects. The destructuring depends on the order of References' first fourteen
        // components, so any added or moved child must keep that order.
        val references = scope.references ?: scope.References().also { scope.references = it }
        val (titleRef, codeRef, key1Ref, key2Ref, key3Ref, key4Ref, key5Ref, key6Ref, key7Ref, key8Ref, key9Ref,
            key0Ref, actionRef, deleteRef) = references

        // Packed vertical chain of the title and the code field
        val chainElements = arrayOf<LayoutReference>(titleRef, codeRef)
        // helperId was just reset to helperIdStart, so the chain gets the same id on every pass,
        // and the post-increment leaves the next id for any further helper.
        val chainRef = VerticalChainReference(scope.helperId++)
        val containsArray: JsonContainer = JsonArray(CharArray(0))
        // The ids go into "contains" in the order title, code.
        for (element in chainElements) {
            val chainParams = element.helperParams[ChainParams::class.simpleName] as? ChainParams
            if (chainParams != null) {
                ArrayList<Any>().add(JsonString.from(element.id.toString()))
                throw NullPointerException()
            }
            containsArray.add(JsonString.from(element.id.toString()))
        }
        // The style array holds the style name followed by a bias of 0.5.
        val styleArray: JsonContainer = JsonArray(CharArray(0))
        styleArray.add(JsonString.from("packed"))
        styleArray.add(JsonNumber(0.5f))
        // The chain's object ends up as type "vChain", contains [title id, code id] and style
        // ["packed", 0.5].
        val chainObject = scope.containerFor(chainRef)
        val typeString = JsonString("vChain".toCharArray())
        typeString.start = 0L
        typeString.setEnd(5)
        chainObject.put("type", typeString)
        chainObject.put("contains", containsArray)
        chainObject.put("style", styleArray)
        // The helper hash folds in a seed of 17, then each element's hashCode, then the packed
        // style's hash, each step as h * 1009 + x modulo 1000000007. From 0 the seed gives 17, and
        // an element hash of 5 would then give 17 * 1009 + 5 = 17158.
        scope.helpersHashCode = (scope.helpersHashCode * 1009 + 17) % 1000000007
        for (element in chainElements) {
            val hashCode = element.hashCode()
            scope.helpersHashCode = (scope.helpersHashCode * 1009 + hashCode) % 1000000007
        }
        val styleHashCode = ChainStyles.packed.hashCode()
        scope.helpersHashCode = (scope.helpersHashCode * 1009 + styleHashCode) % 1000000007

        // Every remembered lambda below follows this pattern: it is rebuilt when a key reports
        // changed or the slot is still empty, and otherwise the stored instance is reused. Slots
        // are matched by position, so these groups must run in the same order on every pass.
        composer.startReplaceGroup(5004770)
        val invalidChain = composer.changed(key2Ref)
        var chainConstraints = composer.rememberedValue()
        if (invalidChain || chainConstraints === Composer.Empty) {
            chainConstraints = VerticalChainConstraints(key2Ref)
            composer.updateRememberedValue(chainConstraints)
        }
        composer.endReplaceGroup()
        (chainConstraints as (Any?) -> Unit).invoke(VerticalChainScope(chainRef.id, scope.containerFor(chainRef)))

        composer.startReplaceGroup(5004770)
        val invalidTitle = composer.changed(codeRef)
        var titleConstraints = composer.rememberedValue()
        if (invalidTitle || titleConstraints === Composer.Empty) {
            titleConstraints = TitleConstraints(codeRef)
            composer.updateRememberedValue(titleConstraints)
        }
        composer.endReplaceGroup()
        // The title's lambda depends on codeRef and the code field's lambda depends on titleRef,
        // so each is rebuilt when the other's reference changes.
        val titleModifier = ConstraintScope.ConstrainAsModifier(titleRef, titleConstraints as (Any?) -> Unit)
        val titleStyle = AppTheme.typography(composer).headingStyle
        val titleColor = AppTheme.colors(composer).contentColor
        // placeholderText is drawn as the title in the theme's heading style and content color.
        TextComponents.text(placeholderText, titleModifier, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            titleStyle, composer, 0, 0, 65528)

        // The conditional has its own group so the slots after it line up whether or not the
        // effect is composed.
        composer.startReplaceGroup(648624800)
        // With maxLength 6, the text "12345" composes nothing here, while "123456" composes
        // CodeCompleteEffect with the full text. The effect is keyed on the length and is present
        // only while the text is full.
        if (inputText.length == maxLength) {
            val currentLength = inputText.length
            composer.startReplaceGroup(-1633490746)
            // The effect object is rebuilt when onInputChanged or inputText changes, so it carries
            // the current text.
            val invalidEffect = composer.changed(onInputChanged) or composer.changed(inputText)
            var effect = composer.rememberedValue()
            if (invalidEffect || effect === Composer.Empty) {
                effect = CodeCompleteEffect(onInputChanged, inputText, null)
                composer.updateRememberedValue(effect)
            }
            composer.endReplaceGroup()
            Effects.launchedEffect(composer, currentLength, effect as Function2<Any?, Any?, Any?>)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(5004770)
        val invalidCode = composer.changed(titleRef)
        var codeConstraints = composer.rememberedValue()
        if (invalidCode || codeConstraints === Composer.Empty) {
            codeConstraints = CodeFieldConstraints(titleRef)
            composer.updateRememberedValue(codeConstraints)
        }
        composer.endReplaceGroup()
        // The code field gets 24dp of top padding and fills the available width.
        val codeModifier = (ConstraintScope.ConstrainAsModifier(codeRef, codeConstraints as (Any?) -> Unit)).padding(0f.dp, 24f.dp, 0f.dp, 0f.dp).then(androidx.compose.ui.Modifier.fillMaxWidth())
        composer.startReplaceGroup(5004770)
        val invalidFocus = composer.changed(onFocusRequest)
        var focusAction = composer.rememberedValue()
        if (invalidFocus || focusAction === Composer.Empty) {
            // FocusRequestAction wraps onFocusRequest and is passed to codeDisplay as its () ->
            // Unit argument.
            focusAction = FocusRequestAction(onFocusRequest)
            composer.updateRememberedValue(focusAction)
        }
        composer.endReplaceGroup()
        CodeInputComponents.codeDisplay(inputText, codeModifier, maxLength, colors, focusAction as () -> Unit, textStyle,
            composer, 0)

        // Key 1 and key 3 depend on 2, and 2 depends on 1 and 3. Keys 4 and 6 depend on 5, and 7
        // and 9 depend on 8. Keys 5 and 8 also depend on their neighbours in the sequence 2, 5, 8,
        // 0, and 0 depends on 8.
        composer.startReplaceGroup(5004770)
        val invalidKey1 = composer.changed(key2Ref)
        var key1Constraints = composer.rememberedValue()
        if (invalidKey1 || key1Constraints === Composer.Empty) {
            key1Constraints = Key1Constraints(key2Ref)
            composer.updateRememberedValue(key1Constraints)
        }
        composer.endReplaceGroup()
        val key1Modifier = ConstraintScope.ConstrainAsModifier(key1Ref, key1Constraints as (Any?) -> Unit)
        // Each digit's click handler captures inputText, maxLength, colors, onSubmit and textStyle
        // and is recreated when any of them changes, so a press works on the current text. colors
        // and textStyle are compared by instance, the rest with changed.
        composer.startReplaceGroup(-1224400529)
        val invalidKey1Click = composer.changed(inputText) or composer.changed(maxLength) or
            composer.changedInstance(colors) or composer.changed(onSubmit) or composer.changedInstance(textStyle)
        var key1Click = composer.rememberedValue()
        if (invalidKey1Click || key1Click === Composer.Empty) {
            key1Click = Key1Click(inputText, maxLength, colors, onSubmit, textStyle)
            composer.updateRememberedValue(key1Click)
        }
        composer.endReplaceGroup()
        // The label is the digit itself. Every key repeats a constraints group and then a click
        // group, in that order.
        CodeInputComponents.keyButton("1", key1Modifier, key1Click as (Any?) -> Unit, composer, 6)

        composer.startReplaceGroup(-1633490746)
        val invalidKey2 = composer.changed(key1Ref) or composer.changed(key3Ref)
        var key2Constraints = composer.rememberedValue()
        if (invalidKey2 || key2Constraints === Composer.Empty) {
            key2Constraints = Key2Constraints(key1Ref, key3Ref)
            composer.updateRememberedValue(key2Constraints)
        }
        composer.endReplaceGroup()
        val key2Modifier = ConstraintScope.ConstrainAsModifier(key2Ref, key2Constraints as (Any?) -> Unit)
        composer.startReplaceGroup(-1224400529)
        val invalidKey2Click = composer.changed(inputText) or composer.changed(maxLength) or
            composer.changedInstance(colors) or composer.changed(onSubmit) or composer.changedInstance(textStyle)
        var key2Click = composer.rememberedValue()
        if (invalidKey2Click || key2Click === Composer.Empty) {
            key2Click = Key2Click(inputText, maxLength, colors, onSubmit, textStyle)
            composer.updateRememberedValue(key2Click)
        }
        composer.endReplaceGroup()
        CodeInputComponents.keyButton("2", key2Modifier, key2Click as (Any?) -> Unit, composer, 6)

        composer.startReplaceGroup(5004770)
        val invalidKey3 = composer.changed(key2Ref)
        var key3Constraints = composer.rememberedValue()
        if (invalidKey3 || key3Constraints === Composer.Empty) {
            key3Constraints = Key3Constraints(key2Ref)
            composer.updateRememberedValue(key3Constraints)
        }
        composer.endReplaceGroup()
        val key3Modifier = ConstraintScope.ConstrainAsModifier(key3Ref, key3Constraints as (Any?) -> Unit)
        composer.startReplaceGroup(-1224400529)
        val invalidKey3Click = composer.changed(inputText) or composer.changed(maxLength) or
            composer.changedInstance(colors) or composer.changed(onSubmit) or composer.changedInstance(textStyle)
        var key3Click = composer.rememberedValue()
        if (invalidKey3Click || key3Click === Composer.Empty) {
            key3Click = Key3Click(inputText, maxLength, colors, onSubmit, textStyle)
            composer.updateRememberedValue(key3Click)
        }
        composer.endReplaceGroup()
        CodeInputComponents.keyButton("3", key3Modifier, key3Click as (Any?) -> Unit, composer, 6)

        composer.startReplaceGroup(5004770)
        val invalidKey4 = composer.changed(key5Ref)
        var key4Constraints = composer.rememberedValue()
        if (invalidKey4 || key4Constraints === Composer.Empty) {
            key4Constraints = Key4Constraints(key5Ref)
            composer.updateRememberedValue(key4Constraints)
        }
        composer.endReplaceGroup()
        val key4Modifier = ConstraintScope.ConstrainAsModifier(key4Ref, key4Constraints as (Any?) -> Unit)
        composer.startReplaceGroup(-1224400529)
        val invalidKey4Click = composer.changed(inputText) or composer.changed(maxLength) or
            composer.changedInstance(colors) or composer.changed(onSubmit) or composer.changedInstance(textStyle)
        var key4Click = composer.rememberedValue()
        if (invalidKey4Click || key4Click === Composer.Empty) {
            key4Click = Key4Click(inputText, maxLength, colors, onSubmit, textStyle)
            composer.updateRememberedValue(key4Click)
        }
        composer.endReplaceGroup()
        CodeInputComponents.keyButton("4", key4Modifier, key4Click as (Any?) -> Unit, composer, 6)

        // Key 5 depends on four references, so its lambda is rebuilt if any of key 4, 6, 2 or 8
        // changes.
        composer.startReplaceGroup(-1224400529)
        val invalidKey5 = composer.changed(key4Ref) or composer.changed(key6Ref) or composer.changed(key2Ref) or
            composer.changed(key8Ref)
        var key5Constraints = composer.rememberedValue()
        if (invalidKey5 || key5Constraints === Composer.Empty) {
            key5Constraints = Key5Constraints(key4Ref, key6Ref, key2Ref, key8Ref)
            composer.updateRememberedValue(key5Constraints)
        }
        composer.endReplaceGroup()
        val key5Modifier = ConstraintScope.ConstrainAsModifier(key5Ref, key5Constraints as (Any?) -> Unit)
        composer.startReplaceGroup(-1224400529)
        val invalidKey5Click = composer.changed(inputText) or composer.changed(maxLength) or
            composer.changedInstance(colors) or composer.changed(onSubmit) or composer.changedInstance(textStyle)
        var key5Click = composer.rememberedValue()
        if (invalidKey5Click || key5Click === Composer.Empty) {
            key5Click = Key5Click(inputText, maxLength, colors, onSubmit, textStyle)
            composer.updateRememberedValue(key5Click)
        }
        composer.endReplaceGroup()
        CodeInputComponents.keyButton("5", key5Modifier, key5Click as (Any?) -> Unit, composer, 6)

        composer.startReplaceGroup(5004770)
        val invalidKey6 = composer.changed(key5Ref)
        var key6Constraints = composer.rememberedValue()
        if (invalidKey6 || key6Constraints === Composer.Empty) {
            key6Constraints = Key6Constraints(key5Ref)
            composer.updateRememberedValue(key6Constraints)
        }
        composer.endReplaceGroup()
        val key6Modifier = ConstraintScope.ConstrainAsModifier(key6Ref, key6Constraints as (Any?) -> Unit)
        composer.startReplaceGroup(-1224400529)
        val invalidKey6Click = composer.changed(inputText) or composer.changed(maxLength) or
            composer.changedInstance(colors) or composer.changed(onSubmit) or composer.changedInstance(textStyle)
        var key6Click = composer.rememberedValue()
        if (invalidKey6Click || key6Click === Composer.Empty) {
            key6Click = Key6Click(inputText, maxLength, colors, onSubmit, textStyle)
            composer.updateRememberedValue(key6Click)
        }
        composer.endReplaceGroup()
        CodeInputComponents.keyButton("6", key6Modifier, key6Click as (Any?) -> Unit, composer, 6)

        composer.startReplaceGroup(5004770)
        val invalidKey7 = composer.changed(key8Ref)
        var key7Constraints = composer.rememberedValue()
        if (invalidKey7 || key7Constraints === Composer.Empty) {
            key7Constraints = Key7Constraints(key8Ref)
            composer.updateRememberedValue(key7Constraints)
        }
        composer.endReplaceGroup()
        val key7Modifier = ConstraintScope.ConstrainAsModifier(key7Ref, key7Constraints as (Any?) -> Unit)
        composer.startReplaceGroup(-1224400529)
        val invalidKey7Click = composer.changed(inputText) or composer.changed(maxLength) or
            composer.changedInstance(colors) or composer.changed(onSubmit) or composer.changedInstance(textStyle)
        var key7Click = composer.rememberedValue()
        if (invalidKey7Click || key7Click === Composer.Empty) {
            key7Click = Key7Click(inputText, maxLength, colors, onSubmit, textStyle)
            composer.updateRememberedValue(key7Click)
        }
        composer.endReplaceGroup()
        CodeInputComponents.keyButton("7", key7Modifier, key7Click as (Any?) -> Unit, composer, 6)

        // Likewise, key 8's lambda is rebuilt if any of key 7, 9, 5 or 0 changes.
        composer.startReplaceGroup(-1224400529)
        val invalidKey8 = composer.changed(key7Ref) or composer.changed(key9Ref) or composer.changed(key5Ref) or
            composer.changed(key0Ref)
        var key8Constraints = composer.rememberedValue()
        if (invalidKey8 || key8Constraints === Composer.Empty) {
            key8Constraints = Key8Constraints(key7Ref, key9Ref, key5Ref, key0Ref)
            composer.updateRememberedValue(key8Constraints)
        }
        composer.endReplaceGroup()
        val key8Modifier = ConstraintScope.ConstrainAsModifier(key8Ref, key8Constraints as (Any?) -> Unit)
        composer.startReplaceGroup(-1224400529)
        val invalidKey8Click = composer.changed(inputText) or composer.changed(maxLength) or
            composer.changedInstance(colors) or composer.changed(onSubmit) or composer.changedInstance(textStyle)
        var key8Click = composer.rememberedValue()
        if (invalidKey8Click || key8Click === Composer.Empty) {
            key8Click = Key8Click(inputText, maxLength, colors, onSubmit, textStyle)
            composer.updateRememberedValue(key8Click)
        }
        composer.endReplaceGroup()
        CodeInputComponents.keyButton("8", key8Modifier, key8Click as (Any?) -> Unit, composer, 6)

        composer.startReplaceGroup(5004770)
        val invalidKey9 = composer.changed(key8Ref)
        var key9Constraints = composer.rememberedValue()
        if (invalidKey9 || key9Constraints === Composer.Empty) {
            key9Constraints = Key9Constraints(key8Ref)
            composer.updateRememberedValue(key9Constraints)
        }
        composer.endReplaceGroup()
        val key9Modifier = ConstraintScope.ConstrainAsModifier(key9Ref, key9Constraints as (Any?) -> Unit)
        composer.startReplaceGroup(-1224400529)
        val invalidKey9Click = composer.changed(inputText) or composer.changed(maxLength) or
            composer.changedInstance(colors) or composer.changed(onSubmit) or composer.changedInstance(textStyle)
        var key9Click = composer.rememberedValue()
        if (invalidKey9Click || key9Click === Composer.Empty) {
            key9Click = Key9Click(inputText, maxLength, colors, onSubmit, textStyle)
            composer.updateRememberedValue(key9Click)
        }
        composer.endReplaceGroup()
        CodeInputComponents.keyButton("9", key9Modifier, key9Click as (Any?) -> Unit, composer, 6)

        // Action button left of the "0" key: shows a loading indicator or the supporting text
        composer.startReplaceGroup(5004770)
        val invalidAction = composer.changed(key0Ref)
        var actionConstraints = composer.rememberedValue()
        if (invalidAction || actionConstraints === Composer.Empty) {
            actionConstraints = ActionButtonConstraints(key0Ref)
            composer.updateRememberedValue(actionConstraints)
        }
        composer.endReplaceGroup()
        val actionConstrained = ConstraintScope.ConstrainAsModifier(actionRef, actionConstraints as (Any?) -> Unit)
        // The 56dp value is shared by the action button's height and the trailing button's size.
        val buttonSize = 56f
        val actionSized = actionConstrained.height(buttonSize.dp)
        // This slot has no key, so the interaction source is created on the first pass and kept
        // while the slot stays in the composition.
        composer.startReplaceGroup(1849434622)
        var interactionSource = composer.rememberedValue()
        if (interactionSource === Composer.Empty) {
            interactionSource = PressInteractionsImpl()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceGroup()
        // The action button responds to presses only while supportingText is non-empty, and a
        // press shows a ripple and calls onClear.
        val actionModifier = actionSized.clickable(interactionSource as PressInteractions, Ripples.ripple(0.0f, 6), supportingText.length > 0, null, null, onClear)
        // The box aligns its content to the top start.
        val actionMeasurePolicy = BoxLayout.measurePolicy(Alignments.Companion.topStart, false)
        val actionKeyHash = composer.compositeKeyHashCode.hashCode()
        val actionLocals = composer.currentCompositionLocalMap
        val actionNodeModifier = com.ComposeScopes.materializeModifier(composer, actionModifier)
        val nodeConstructor = com.ComposeScopes.NODE_CONSTRUCTOR
        // A node needs an applier, and without one this path ends in an exception.
        if (composer.applier == null) {
            com.ComposeScopes.invalidApplier()
            throw NullPointerException()
        }
        // On the first pass a new layout node is created, and on later passes the existing one is
        // reused. In both cases the measure policy, composition locals, key hash and modifier are
        // written in that order before the children are composed.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = com.ComposeScopes.SET_MEASURE_POLICY
        com.ComposeJava.updaterSet(composer, actionMeasurePolicy, setMeasurePolicy)
        val setCompositionLocals = com.ComposeScopes.SET_COMPOSITION_LOCALS
        com.ComposeJava.updaterSet(composer, actionLocals, setCompositionLocals)
        val setCompositeKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
        // The key hash is written only while inserting or when the stored value differs, so an
        // unchanged node skips that update.
        if (composer.inserting || composer.rememberedValue() != actionKeyHash) {
            com.ComposeJava.updaterSet(composer, actionKeyHash, setCompositeKeyHash)
        }
        val setModifier = com.ComposeScopes.SET_MODIFIER
        com.ComposeJava.updaterSet(composer, actionNodeModifier, setModifier)
        // Each branch has its own group, so switching showIcon replaces the box content rather
        // than reusing the other branch's slots.
        if (showIcon) {
            composer.startReplaceGroup(-710722558)
            LoadingIndicator.indicator(null, 0L, 0, null, composer, 0, 15)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-710655381)
            val labelModifier = Modifier.padding(0f.dp, 6f.dp, 0f.dp, 0f.dp)
            val labelStyle = AppTheme.typography(composer).bodyStyle
            val labelColor = AppTheme.colors(composer).contentColor
            val labelAlignment = TextAlignment(3)
            // The supporting text is drawn with 6dp of top padding in the theme's body style.
            TextComponents.text(supportingText, labelModifier, labelColor, 0L, null, 0L, labelAlignment, 0L, 0, false,
                1, 0, null, labelStyle, composer, 48, 3072, 56824)
            composer.endReplaceGroup()
        }
        // Closes the action button's node.
        composer.endNode()

        composer.startReplaceGroup(5004770)
        val invalidKey0 = composer.changed(key8Ref)
        var key0Constraints = composer.rememberedValue()
        if (invalidKey0 || key0Constraints === Composer.Empty) {
            key0Constraints = Key0Constraints(key8Ref)
            composer.updateRememberedValue(key0Constraints)
        }
        composer.endReplaceGroup()
        val key0Modifier = ConstraintScope.ConstrainAsModifier(key0Ref, key0Constraints as (Any?) -> Unit)
        composer.startReplaceGroup(-1224400529)
        val invalidKey0Click = composer.changed(inputText) or composer.changed(maxLength) or
            composer.changedInstance(colors) or composer.changed(onSubmit) or composer.changedInstance(textStyle)
        var key0Click = composer.rememberedValue()
        if (invalidKey0Click || key0Click === Composer.Empty) {
            key0Click = Key0Click(inputText, maxLength, colors, onSubmit, textStyle)
            composer.updateRememberedValue(key0Click)
        }
        composer.endReplaceGroup()
        CodeInputComponents.keyButton("0", key0Modifier, key0Click as (Any?) -> Unit, composer, 6)

        // Button right of the "0" key, clickable when it shows an icon
        val deleteEnabled = isEnabled && inputText.length == 0 || inputText.length > 0
        composer.startReplaceGroup(5004770)
        val invalidDelete = composer.changed(key0Ref)
        var deleteConstraints = composer.rememberedValue()
        if (invalidDelete || deleteConstraints === Composer.Empty) {
            deleteConstraints = DeleteButtonConstraints(key0Ref)
            composer.updateRememberedValue(deleteConstraints)
        }
        composer.endReplaceGroup()
        // The trailing button is sized 56dp and clipped to a circle before the click modifier is
        // added, so the press feedback stays inside the circle.
        val deleteClipped = ModifierClips.clip(
            (ConstraintScope.ConstrainAsModifier(deleteRef, deleteConstraints as (Any?) -> Unit)).size(buttonSize.dp),
            RoundShapes.circle
        )
        composer.startReplaceGroup(-1224400529)
        val invalidDeleteClick = composer.changed(isEnabled) or composer.changed(inputText) or
            composer.changed(onTrailingClick) or composer.changed(maxLength) or composer.changed(onSubmit) or
            composer.changedInstance(textStyle)
        var deleteClick = composer.rememberedValue()
        if (invalidDeleteClick || deleteClick === Composer.Empty) {
            // Unlike the digit handlers, this handler is keyed on isEnabled and onTrailingClick
            // and not on colors.
            deleteClick = DeleteButtonClick(isEnabled, inputText, onTrailingClick, maxLength, onSubmit, textStyle)
            composer.updateRememberedValue(deleteClick)
        }
        composer.endReplaceGroup()
        val deleteModifier = deleteClipped.clickable(enabled = deleteEnabled, onClickLabel = null, onClick = deleteClick as () -> Unit)
        val deleteMeasurePolicy = BoxLayout.measurePolicy(Alignments.Companion.center, false)
        val deleteKeyHash = composer.compositeKeyHashCode.hashCode()
        val deleteLocals = composer.currentCompositionLocalMap
        val deleteNodeModifier = com.ComposeScopes.materializeModifier(composer, deleteModifier)
        if (composer.applier == null) {
            com.ComposeScopes.invalidApplier()
            throw NullPointerException()
        }
        // Reuses nodeConstructor and the setter keys read for the action button, with the same
        // write order.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        com.ComposeJava.updaterSet(composer, deleteMeasurePolicy, setMeasurePolicy)
        com.ComposeJava.updaterSet(composer, deleteLocals, setCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != deleteKeyHash) {
            com.ComposeJava.updaterSet(composer, deleteKeyHash, setCompositeKeyHash)
        }
        com.ComposeJava.updaterSet(composer, deleteNodeModifier, setModifier)
        // Empty text with isEnabled shows the empty-state icon, and any text shows the
        // filled-state icon. Otherwise an empty group keeps the slot structure the same while
        // nothing is drawn.
        if (isEnabled && inputText.length == 0) {
            composer.startReplaceGroup(1401284088)
            val icons = AppIcons
            (IconDelegates.emptyStateIcon.getValue(icons, IconDelegates.properties[28]) as IconImage)
                .render(null, 0L, composer, 0, 3)
            composer.endReplaceGroup()
        } else if (inputText.length > 0) {
            composer.startReplaceGroup(1401395099)
            val icons = AppIcons
            (IconDelegates.filledStateIcon.getValue(icons, IconDelegates.properties[29]) as IconImage)
                .render(null, 0L, composer, 0, 3)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1401477342)
            composer.endReplaceGroup()
        }
        composer.endNode()
        // Closes the group opened before the references were read.
        composer.endReplaceGroup()
        // onValueChange is recorded as a side effect, so it runs after this composition is
        // applied. It is recorded only when the rebuilt chain hash differs from the one saved at
        // the start.
        if (textFieldState.helpersHashCode != previousHelpersHashCode) {
            composer.recordSideEffect(onValueChange)
        }
    }
}
