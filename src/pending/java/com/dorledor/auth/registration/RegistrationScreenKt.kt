package com.dorledor.auth.registration

import KeyHashUpdater
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.a
import androidx.compose.runtime.l
import androidx.compose.ui.c
import androidx.compose.ui.d
import com.Alignments
import com.ArgumentChecks
import com.Arrangements
import com.BasicShapes
import com.BorderModifiers
import com.BottomSheets
import com.ClipModifiers
import com.ColumnPolicies
import com.ComposableLambdas
import com.ComposableRestarter
import com.ComposerShortcuts
import com.CompositionCoroutineScope
import com.CoroutineScopes
import com.CountryClickHandler
import com.DialogState
import com.EmailInputHandler
import com.EmailKeyboardHandler
import com.ErrorViews
import com.FocusChangeHandler
import com.FocusController
import com.IconResources
import com.IconSet
import com.IconViews
import com.InputFields
import com.KeyboardCallbacks
import com.LayoutShortcuts
import com.LoadingViews
import com.MutableSnapshotState
import com.NodeUpdater
import com.PasswordInputHandler
import com.PasswordKeyboardHandler
import com.PasswordMasking
import com.RegistrationScaffoldContent
import com.RegistrationState
import com.RequirementStatus
import com.RetryClickHandler
import com.RoundedShapes
import com.RowPolicies
import com.ScreenDefaults
import com.ScreenRestarter
import com.Screens
import com.ScrollIntoViewRequester
import com.ScrollIntoViewRequesterImpl
import com.SheetContent
import com.SheetDismissHandler
import com.Spacers
import com.TextMasking
import com.TextShortcuts
import com.Texts
import com.ThemeAccess
import com.UiHelpers
import com.UiLocals
import com.UiNodeFactory
import com.pellaza.pa.markets.R

import kotlin.coroutines.e

fun RegistrationFields(
    state: RegistrationState,
    dialogState: DialogState,
    onEvent: FunctionObserver,
    composer: a,
    changed: Int
) {
    // Each call site passes its own fixed key so the composer can match this group to the same
    // group on recomposition.
    val composer1 = composer.i(1697747921)
    // Bit pairs per parameter: for state 4 means changed and 2 means unchanged; for dialogState 32
    // and 16; for onEvent 256 and 128. Bit 1 is never set here, so the skip check below can
    // succeed only when all three report unchanged.
    val changed2 =
        changed or (if (composer1.L(state)) 4 else 2) or (if (composer1.L(dialogState)) 32 else 16) or (if (composer1.L(
                onEvent
            )
        ) 256 else 128)
    // Masking with 147 keeps bit 1 plus the low bit of each pair. A result of 146 means 2, 16 and
    // 128 are set and bit 1 is clear, so every argument is unchanged and the whole body can be
    // skipped.
    if ((changed2 and 147) == 146 && composer1.j()) {
        composer1.E()
    } else {
        composer1.M(1849434622)
        // The remember pattern: the slot value is compared against the empty sentinel, and only on
        // first composition is the requester created and stored, so the same instance survives
        // recompositions.
        var requesterValue = composer1.x()
        val empty = a.a_2.a
        if (requesterValue == empty) {
            requesterValue = ScrollIntoViewRequesterImpl()
            composer1.q(requesterValue)
        }
        val scrollRequester = requesterValue as ScrollIntoViewRequester
        // Read with its own group key, so the state slot stays paired with this position even if
        // surrounding groups change.
        var visibilityValue = ComposerShortcuts.restartAndRemember(1849434622, composer1, false)
        if (visibilityValue == empty) {
            // Starts false, so the password is shown masked until this flag is set.
            visibilityValue = l.f(false)
            composer1.q(visibilityValue)
        }
        val passwordFocused = visibilityValue as MutableSnapshotState
        composer1.U(false)
        var scopeValue = composer1.x()
        if (scopeValue == empty) {
            // The scope is bound to the composition, so coroutines launched from the focus handler
            // end when this content leaves the composition.
            scopeValue = CoroutineScopes.createCompositionScope(e.a, composer1)
            composer1.q(scopeValue)
        }
        val scope = scopeValue as CompositionCoroutineScope
        val focusManager = composer1.F(UiLocals.focusManagerLocal) as FocusController
        val fillWidth = h.a_4
        val size16 = 16f
        // Horizontal padding of 16 on the full-width column. Both columns share the requester so
        // the focus handler can bring the fields into view.
        val columnModifier =
            androidx.compose.foundation.relocation.a.b(f.h(fillWidth, size16, 0.0f, 2), scrollRequester)
        val verticalArrangement = Arrangements.defaultVertical
        val horizontalAlignment = Alignments.Companion.defaultHorizontal
        val columnPolicy = ColumnPolicies.create(verticalArrangement, horizontalAlignment, composer1, 0)
        val keyHash = composer1.T.hashCode()
        val localMap = composer1.P()
        val materialized = c.c(composer1, columnModifier)
        val nodeConstructor = UiNodeFactory.Companion.constructor
        composer1.C()
        // While inserting a new node it is constructed; otherwise the existing node is reused, and
        // the setters below only apply values that differ.
        if (composer1.S) {
            composer1.D(nodeConstructor)
        } else {
            composer1.o()
        }
        val setMeasurePolicy = UiNodeFactory.Companion.setMeasurePolicy
        NodeUpdater.set(composer1, columnPolicy, setMeasurePolicy)
        val setLocalMap = UiNodeFactory.Companion.setLocalMap
        NodeUpdater.set(composer1, localMap, setLocalMap)
        val setKeyHash = UiNodeFactory.Companion.setKeyHash
        // The key hash is rewritten only when inserting or when the stored hash differs, which
        // avoids a node update on every pass.
        if (composer1.S || composer1.x() != keyHash) {
            KeyHashUpdater.update(keyHash, composer1, keyHash, setKeyHash)
        }
        val setModifier = UiNodeFactory.Companion.setModifier
        NodeUpdater.set(composer1, materialized, setModifier)
        val modifier = d.a
        Spacers.spacer(composer1, h.c(modifier, 28f))
        // Email field
        val email = state.email
        val emailLabel = UiHelpers.string(R.string.pa_new_auth_email_field, composer1)
        composer1.M(5004770)
        val focusManagerChanged = composer1.z(focusManager)
        var emailKeyboardValue = composer1.x()
        // The handler is rebuilt only when the focus manager instance changes, so the keyboard
        // callbacks always point at the current manager.
        if (focusManagerChanged || emailKeyboardValue == empty) {
            emailKeyboardValue = EmailKeyboardHandler(6, focusManager)
            composer1.q(emailKeyboardValue)
        }
        val function1 = emailKeyboardValue as Function1<Any?, Unit>
        composer1.U(false)
        // One handler is passed for all six keyboard actions; the handler's own code decides which
        // action to react to.
        val valueBuilder = KeyboardCallbacks(function1, function1, function1, function1, function1, function1)
        var emailError = state.emailError
        // A null error becomes an empty string because the field takes a non-null error text.
        if (emailError == null) {
            emailError = ""
        }
        composer1.M(5004770)
        // Keeps only the onEvent pair. The value 256 means onEvent changed, and each handler that
        // captures onEvent is then rebuilt.
        val onEventBits = changed2 and 0x380
        val changed3 = if (onEventBits == 256) 1 else 0
        var emailChangeValue = composer1.x()
        if (changed3 != 0 || emailChangeValue == empty) {
            emailChangeValue = EmailInputHandler(6, onEvent)
            composer1.q(emailChangeValue)
        }
        val function12 = emailChangeValue as Function1<Any?, Unit>
        composer1.U(false)
        InputFields.textField(
            email,
            function12,
            fillWidth,
            emailLabel,
            null,
            emailError,
            null,
            false,
            null,
            6,
            6,
            valueBuilder,
            null,
            null,
            null,
            0L,
            composer1,
            805306752,
            6,
            127440
        )
        val size24 = 24f
        Spacers.spacer(composer1, h.c(modifier, size24))
        // Password field and its requirement hints
        val innerColumnModifier = androidx.compose.foundation.relocation.a.b(modifier, scrollRequester)
        val innerColumnPolicy = ColumnPolicies.create(verticalArrangement, horizontalAlignment, composer1, 0)
        val innerKeyHash = composer1.T.hashCode()
        val innerLocalMap = composer1.P()
        val innerMaterialized = c.c(composer1, innerColumnModifier)
        composer1.C()
        if (composer1.S) {
            composer1.D(nodeConstructor)
        } else {
            composer1.o()
        }
        NodeUpdater.set(composer1, innerColumnPolicy, setMeasurePolicy)
        NodeUpdater.set(composer1, innerLocalMap, setLocalMap)
        if (composer1.S || composer1.x() != innerKeyHash) {
            KeyHashUpdater.update(innerKeyHash, composer1, innerKeyHash, setKeyHash)
        }
        NodeUpdater.set(composer1, innerMaterialized, setModifier)
        val password = state.password
        val passwordLabel = UiHelpers.string(R.string.pa_new_auth_password_field, composer1)
        val passwordErrorValue = state.passwordError
        val passwordError = if (passwordErrorValue == null) "" else passwordErrorValue
        composer1.M(-1633490746)
        // Rebuilt when either the scope or the requester changes, because the handler captures
        // both.
        val focusKeysChanged = composer1.z(scope) or composer1.z(scrollRequester)
        var focusChangeValue = composer1.x()
        if (focusKeysChanged || focusChangeValue == empty) {
            focusChangeValue = FocusChangeHandler(1, scope, scrollRequester)
            composer1.q(focusChangeValue)
        }
        val onFocusChanged = focusChangeValue as Function1<Any?, Unit>
        composer1.U(false)
        val passwordModifier = androidx.compose.ui.focus.b.a(fillWidth, onFocusChanged)
        // When the flag is true the text is shown in plain form; otherwise it is masked as a
        // password.
        val masking = if (passwordFocused.value as Boolean) TextMasking.Companion.none else PasswordMasking(0)
        composer1.M(5004770)
        val passwordFocusManagerChanged = composer1.z(focusManager)
        var passwordKeyboardValue = composer1.x()
        if (passwordFocusManagerChanged || passwordKeyboardValue == empty) {
            passwordKeyboardValue = PasswordKeyboardHandler(3, focusManager)
            composer1.q(passwordKeyboardValue)
        }
        val function13 = passwordKeyboardValue as Function1<Any?, Unit>
        composer1.U(false)
        val valueBuilder2 = KeyboardCallbacks(
            function13,
            function13,
            function13,
            function13,
            function13,
            function13
        )
        composer1.M(5004770)
        val changed4 = if (onEventBits == 256) 1 else 0
        var passwordChangeValue = composer1.x()
        if (changed4 != 0 || passwordChangeValue == empty) {
            passwordChangeValue = PasswordInputHandler(6, onEvent)
            composer1.q(passwordChangeValue)
        }
        val function14 = passwordChangeValue as Function1<Any?, Unit>
        composer1.U(false)
        InputFields.textField(
            password,
            function14,
            passwordModifier,
            passwordLabel,
            null,
            passwordError,
            null,
            false,
            masking,
            6,
            7,
            valueBuilder2,
            null,
            null,
            null,
            0L,
            composer1,
            805306368,
            6,
            127184
        )
        Texts.text(
            TextShortcuts.spacedString(
                size24,
                R.string.pa_new_auth_registration_password_must_contain,
                composer1,
                composer1,
                modifier
            ),
            null,
            ThemeAccess.colors(composer1).textPrimary,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            ThemeAccess.typography(composer1).hintStyle,
            composer1,
            0,
            0,
            65530
        )
        // The loop has a group of its own, and each branch has a separate key, so a change in the
        // error or OK state of one item cannot mismatch slots across branches.
        composer1.M(1615014879)
        // An empty requirement list shows only the heading above with no items after it.
        for ((requirement, status) in state.passwordRequirements) {
            val requirementColor: Long
            if (status == RequirementStatus.FAIL) {
                composer1.M(-1561147812)
                requirementColor = ThemeAccess.colors(composer1).error
                composer1.U(false)
            } else {
                composer1.M(-1561064484)
                requirementColor = ThemeAccess.colors(composer1).textPrimary
                composer1.U(false)
            }
            Texts.text(
                requirement,
                null,
                requirementColor,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                ThemeAccess.typography(composer1).hintStyle,
                composer1,
                0,
                0,
                65530
            )
        }
        composer1.U(false)
        Spacers.spacer(composer1, h.c(modifier, 43f))
        // Closes the inner password column node that was opened before the password field.
        composer1.U(true)
        // Country selector row
        composer1.M(-74035451)
        composer1.M(5004770)
        val changed5 = if (onEventBits == 256) 1 else 0
        var countryClickValue = composer1.x()
        if (changed5 != 0 || countryClickValue == empty) {
            countryClickValue = CountryClickHandler(7, onEvent)
            composer1.q(countryClickValue)
        }
        val function15 = countryClickValue as Function0<Unit>
        composer1.U(false)
        // Built from the inside out: a click handler, a 16 rounded clip, the surface background
        // and a final wrapper. The border, when present, is added last so it draws on the outer
        // edge.
        var rowModifier: d = androidx.compose.foundation.d.a(
            androidx.compose.foundation.a.b(
                ClipModifiers.clip(
                    androidx.compose.foundation.c.b(
                        modifier,
                        false,
                        null,
                        function15,
                        15
                    ), RoundedShapes.rounded(size16)
                ),
                ThemeAccess.colors(composer1).surface,
                BasicShapes.rectangle
            ),
            true,
            null
        )
        composer1.M(-74034663)
        // A 1-wide border in the error color marks the country row only while a country error is
        // flagged.
        if (state.isCountryError) {
            val stroke = UiHelpers.stroke(ThemeAccess.colors(composer1).error, 1f)
            val shape = RoundedShapes.rounded(size16)
            rowModifier = BorderModifiers.border(rowModifier, stroke.width, stroke.brush, shape)
        }
        composer1.U(false)
        composer1.U(false)
        // Inner padding of 20 on every side of the tappable row.
        val paddedRow = f.f(rowModifier, 20f)
        val rowAlignment = Alignments.Companion.defaultVertical
        val rowPolicy = RowPolicies.create(Arrangements.defaultHorizontal, rowAlignment, composer1, 48)
        val rowKeyHash = composer1.T.hashCode()
        val rowLocalMap = composer1.P()
        val rowMaterialized = c.c(composer1, paddedRow)
        val rowConstructor = UiNodeFactory.Companion.constructor
        composer1.C()
        if (composer1.S) {
            composer1.D(rowConstructor)
        } else {
            composer1.o()
        }
        val rowSetMeasurePolicy = UiNodeFactory.Companion.setMeasurePolicy
        NodeUpdater.set(composer1, rowPolicy, rowSetMeasurePolicy)
        val rowSetLocalMap = UiNodeFactory.Companion.setLocalMap
        NodeUpdater.set(composer1, rowLocalMap, rowSetLocalMap)
        val rowSetKeyHash = UiNodeFactory.Companion.setKeyHash
        if (composer1.S || composer1.x() != rowKeyHash) {
            KeyHashUpdater.update(rowKeyHash, composer1, rowKeyHash, rowSetKeyHash)
        }
        val rowSetModifier = UiNodeFactory.Companion.setModifier
        NodeUpdater.set(composer1, rowMaterialized, rowSetModifier)
        val textColumnPolicy = ColumnPolicies.create(Arrangements.defaultVertical, horizontalAlignment, composer1, 0)
        val textColumnKeyHash = composer1.T.hashCode()
        val textColumnLocalMap = composer1.P()
        val textColumnMaterialized = c.c(composer1, modifier)
        composer1.C()
        if (composer1.S) {
            composer1.D(rowConstructor)
        } else {
            composer1.o()
        }
        NodeUpdater.set(composer1, textColumnPolicy, rowSetMeasurePolicy)
        NodeUpdater.set(composer1, textColumnLocalMap, rowSetLocalMap)
        if (composer1.S || composer1.x() != textColumnKeyHash) {
            KeyHashUpdater.update(textColumnKeyHash, composer1, textColumnKeyHash, rowSetKeyHash)
        }
        NodeUpdater.set(composer1, textColumnMaterialized, rowSetModifier)
        Texts.text(
            UiHelpers.string(
                R.string.pa_new_auth_country_field,
                composer1
            ),
            null,
            ThemeAccess.colors(composer1).textPrimary,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            ThemeAccess.typography(composer1).labelStyle,
            composer1,
            0,
            0,
            65530
        )
        Spacers.spacer(composer1, h.c(modifier, 8f))
        val country = state.country
        val countryName: String?
        if (country != null) {
            countryName = country.name
        } else {
            countryName = null
        }
        composer1.M(1657449537)
        // Without a chosen country, a prompt string takes the place of the name.
        val countryText = if (countryName == null) {
            UiHelpers.string(
                R.string.pa_new_auth_country_input_select_from_the_list,
                composer1
            )
        } else {
            countryName
        }
        composer1.U(false)
        Texts.text(
            countryText,
            null,
            ThemeAccess.colors(composer1).textSecondary,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            ThemeAccess.typography(composer1).valueStyle,
            composer1,
            0,
            0,
            65530
        )
        composer1.U(true)
        // A layout weight must be positive
        if (!(1.0f > 0.0)) {
            ArgumentChecks.fail("invalid weight; must be greater than zero")
        }
        // The weighted spacer fills all remaining row width, which pushes the dropdown icon to the
        // end.
        Spacers.spacer(composer1, LayoutWeightElement(1.0f, true))
        IconViews.icon(IconResources.of(IconSet.dropdown).painter(composer1), null, composer1, 48)
        // Closes the text column and the row, in that order.
        composer1.U(true)
        LayoutShortcuts.spacerThenEnd(
            modifier,
            32f,
            composer1,
            true
        )
        val showDisclaimer = state.showDisclaimer
        composer1.M(5004770)
        val changed6 = if (onEventBits == 256) 1 else 0
        var dismissValue = composer1.x()
        if (changed6 != 0 || dismissValue == empty) {
            dismissValue = SheetDismissHandler(5, onEvent)
            composer1.q(dismissValue)
        }
        val function16 = dismissValue as Function0<Unit>
        composer1.U(false)
        // Shown while state.showDisclaimer is true. Dismissing it sends an event through onEvent
        // and does not hide the sheet locally, so it stays open until the state changes.
        BottomSheets.sheet(
            showDisclaimer,
            false,
            0L,
            0L,
            function16,
            ComposableLambdas.create(
                852971679,
                true,
                SheetContent(dialogState, onEvent),
                composer1
            ),
            composer1,
            196608,
            14
        )
    }
    // The scope is null when nothing read during composition can trigger a restart. Otherwise the
    // restarter calls this function again with the original changed value.
    val scopeUpdate = composer1.W()
    if (scopeUpdate != null) {
        scopeUpdate.d =
            ComposableRestarter(state, dialogState, onEvent, changed, 1)
    }
}

fun RegistrationContent(
    state: RegistrationState,
    dialogState: DialogState,
    onEvent: FunctionObserver,
    composer: a,
    changed: Int
) {
    val composer1 = composer.i(1883250385)
    val changed2 =
        changed or (if (composer1.L(state)) 4 else 2) or (if (composer1.L(dialogState)) 32 else 16) or (if (composer1.L(
                onEvent
            )
        ) 256 else 128)
    // The skip test works the same way as in RegistrationFields.
    if ((changed2 and 147) == 146 && composer1.j()) {
        composer1.E()
    } else if (state.isLoading) {
        composer1.M(1622396134)
        LoadingViews.loader(
            null,
            false,
            0L,
            composer1,
            0,
            7
        )
        composer1.U(false)
    } else if (state.isError) {
        composer1.M(1622397947)
        composer1.M(5004770)
        val changed3 = if ((changed2 and 0x380) != 256) 0 else 1
        var retryValue = composer1.x()
        // The retry handler is rebuilt only when onEvent changes or on first composition.
        if (changed3 != 0 || retryValue == a.a_2.a) {
            retryValue = RetryClickHandler(7, onEvent)
            composer1.q(retryValue)
        }
        val onRetry = retryValue as Function0<Unit>
        composer1.U(false)
        ErrorViews.errorState(
            onRetry,
            null,
            false,
            null,
            composer1,
            0,
            30
        )
        composer1.U(false)
    } else {
        composer1.M(-1245115635)
        val topBarColor = ThemeAccess.colors(composer1).topBar
        Screens.scaffold(
            UiHelpers.string(
                R.string.pa_new_auth_registration_screen_title,
                composer1
            ),
            null,
            ScreenDefaults.contentInsets,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            0,
            topBarColor,
            0L,
            null,
            ComposableLambdas.create(612558745, true, RegistrationScaffoldContent(state, onEvent, dialogState), composer1),
            composer1,
            0,
            28666
        )
        composer1.U(false)
    }
    val scopeUpdate = composer1.W()
    if (scopeUpdate != null) {
        scopeUpdate.d = ScreenRestarter(
            state,
            dialogState,
            onEvent,
            changed,
            1
        )
    }
}
