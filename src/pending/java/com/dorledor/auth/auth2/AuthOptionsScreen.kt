/*
 * Builds a sign-in options screen in Compose from three themed icons, a surfaced options layout, a
 * row of continue-with buttons and a video background played by an ExoPlayer. AuthOptions wraps
 * AuthOptionsContent in a themed Surface. ContinueWithButtons picks its buttons from the
 * availability flags and the last used method in Auth2State. FunctionCallbackWrapper keeps one
 * player across recompositions, starts it only when the video and surface aspect ratios agree, and
 * then invokes the given callback. Each composable hands its own arguments to a restart object
 * when composer2.W() returns a scope, and PlayerReleaser releases a player when its effect is
 * disposed.
 */
package com.dorledor.auth.auth2

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ExoPlayerImpl
import com.ActionHandler
import com.Alignments
import com.Arrangements
import com.Auth2State
import com.AuthOptionsContent
import com.AuthService
import com.AuthVideoState
import com.BasePlayback
import com.Checks
import com.ComposableLambdas
import com.EffectDisposer
import com.Effects
import com.EmailButtonContent
import com.FacebookButtonContent
import com.FbsTheme
import com.GoogleButtonContent
import com.IconDelegate
import com.LongPair
import com.NodeUpdater
import com.Painters
import com.PlaybackPlayer
import com.PlayerEffect
import com.PlayerViewFactory
import com.PreconditionChecks
import com.RestartAuthOptions
import com.RestartContinueWithButtons
import com.RowLayout
import com.ScopeRestarter
import com.Semantics
import com.SemanticsBlock
import com.Spacers
import com.StringResources
import com.Surfaces
import com.SurfaceSize
import com.UiNodeOps
import com.VideoDimensions
import com.pellaza.pa.markets.R
import com.pellaza.uikit.style.FbsIcons
import com.pellaza.uikit.utils.IconUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Paints ic_auth2_google tinted with FbsTheme's iconColor, which is read through the composer so
 * the tint follows the current theme. The Facebook and email icons below differ only in the
 * drawable and in the number passed to M.
 */
val FbsIcons.GoogleIcon by IconDelegate(3) { composer: Composer, _: Int ->
    composer.M(771080273)
    val icon = IconUtils.createIcon(
        Painters.painterResource(R.drawable.ic_auth2_google, 0, composer),
        0L,
        FbsTheme.colors(composer).iconColor,
        0f,
        0f,
        0f,
        composer,
        0,
        29
    )
    composer.G()
    icon
}

val FbsIcons.FacebookIcon by IconDelegate(3) { composer: Composer, _: Int ->
    composer.M(-236869916)
    val icon = IconUtils.createIcon(
        Painters.painterResource(R.drawable.ic_auth2_facebook, 0, composer),
        0L,
        FbsTheme.colors(composer).iconColor,
        0f,
        0f,
        0f,
        composer,
        0,
        29
    )
    composer.G()
    icon
}

val FbsIcons.EmailIcon by IconDelegate(3) { composer: Composer, _: Int ->
    composer.M(-860180746)
    val icon = IconUtils.createIcon(
        Painters.painterResource(R.drawable.ic_auth2_mail, 0, composer),
        0L,
        FbsTheme.colors(composer).iconColor,
        0f,
        0f,
        0f,
        composer,
        0,
        29
    )
    composer.G()
    icon
}

/**
 * Draws the options screen as a Surface filled with the theme background. Its semantics block is
 * cached in the composer, and its content comes from AuthOptionsContent built from source, state
 * and callback.
 */
fun AuthOptions(
    state: Auth2State,
    source: AuthVideoState,
    callback: ActionHandler,
    composer: Composer,
    changed: Int
) {
    val composer2 = composer.i(-1574666527)
    // Each argument adds one of two bits, for example z(state) true, L(source) false and
    // L(callback) false with changed 0 give 4|16|128 = 148. Then 148 and 147 is 144, not 146, so
    // the Surface is drawn again.
    val i = changed or (if (composer2.z(state)) 4 else 2) or
        (if (composer2.L(source)) 32 else 16) or
        (if (composer2.L(callback)) 256 else 128)
    // Only when every check adds its lower bit (2|16|128 = 146) does the mask match, and then
    // composer2.j() decides whether E() replaces the whole body.
    if (i and 147 == 146 && composer2.j()) {
        composer2.E()
    } else {
        composer2.M(1849434622)
        // SemanticsBlock(0) is built only when x() returns Composer.Companion.a and is then stored
        // with q. Later passes get the same block back from x() instead of allocating a new one.
        var currentValue = composer2.x()
        if (currentValue == Composer.Companion.a) {
            currentValue = SemanticsBlock(0)
            composer2.q(currentValue)
        }
        @Suppress("UNCHECKED_CAST")
        val semanticsBlock = currentValue as Function1<Any?, Unit>
        composer2.U(false)
        // The content lambda captures source, state and callback, so AuthOptionsContent sees
        // exactly the values this call received.
        Surfaces.Surface(
            Semantics.semantics(Modifier, false, semanticsBlock),
            null,
            null,
            null,
            null,
            0,
            FbsTheme.colors(composer2).background,
            0L,
            null,
            ComposableLambdas.composableLambda(
                926058672,
                true,
                AuthOptionsContent(source, state, callback),
                composer2
            ),
            composer2,
            805306368,
            446
        )
    }
    // When W() returns a scope, its d field gets RestartAuthOptions holding the same state,
    // source, callback and changed values. The screen can then be re-entered with them.
    val scopeUpdate: RecomposeScopeImpl? = composer2.W()
    if (scopeUpdate != null) {
        scopeUpdate.d = RestartAuthOptions(
            state,
            source,
            callback,
            changed,
            0
        )
    }
}

/**
 * Lays out the sign-in buttons: an optional Google button on its own line, then a row with an
 * optional Facebook button and an email button that is always shown.
 */
fun ContinueWithButtons(
    state: Auth2State,
    callback: ActionHandler,
    composer: Composer,
    changed: Int
) {
    val composer2 = composer.i(-1139612356)
    val i = changed or (if (composer2.z(state)) 4 else 2) or
        (if (composer2.L(callback)) 32 else 16)
    if (i and 19 == 18 && composer2.j()) {
        composer2.E()
    } else {
        // The one label string is passed only to the button whose method matches
        // state.lastAuthMethod. Every other button gets null.
        val stringResource = StringResources.stringResource(
            R.string.app_new_auth_continue_with_label,
            composer2
        )
        composer2.M(49194590)
        val lastAuthMethod = state.lastAuthMethod
        val modifier2 = Modifier
        // The Google button gets a null modifier and sits above the row, followed by a 12f spacer,
        // and it is skipped entirely when googleButtonAvailable is false.
        if (state.googleButtonAvailable) {
            val method = AuthService.AuthMethod.GOOGLE
            // With lastAuthMethod "google" only this button carries the label. With "facebook" or
            // "classic" the label moves to those buttons, and any other value leaves all three
            // without it.
            val str = if (lastAuthMethod == "google") stringResource else null
            val f = -4f
            composer2.M(913680874)
            val colors = LongPair(
                FbsTheme.colors(composer2).buttonContainer,
                FbsTheme.colors(composer2).buttonContent
            )
            composer2.U(false)
            unnamed.AuthMethodButtons.AuthMethodButton(
                null,
                str,
                colors,
                null,
                null,
                null,
                f,
                0f,
                ComposableLambdas.composableLambda(
                    -1376008387,
                    true,
                    GoogleButtonContent(state, callback),
                    composer2
                ),
                composer2,
                817889280,
                377
            )
            Spacers.Spacer(
                composer2,
                SizeKt.c(modifier2, 12f)
            )
        }
        composer2.U(false)
        // The row below uses the default horizontal arrangement and vertical alignment, and its
        // node is set up by hand through the composer.
        val measurePolicy = RowLayout.rowMeasurePolicy(
            Arrangements.defaultHorizontal,
            Alignments.Companion.defaultVertical,
            composer2,
            0
        )
        val currentCompositeKeyHash = composer2.T.hashCode()
        val currentCompositionLocalMap = composer2.P()
        val materializeModifier = ComposedModifierKt.c(composer2, modifier2)
        val nodeFactory = UiNodeOps.Companion.constructor
        composer2.C()
        // If composer2.S is true the node factory goes to D, otherwise o() is called. The setters
        // that follow then apply measure policy, composition locals, key hash and modifier in that
        // order.
        if (composer2.S) {
            composer2.D(nodeFactory)
        } else {
            composer2.o()
        }
        NodeUpdater.set(
            composer2,
            measurePolicy,
            UiNodeOps.Companion.setMeasurePolicy
        )
        NodeUpdater.set(
            composer2,
            currentCompositionLocalMap,
            UiNodeOps.Companion.setLocalMap
        )
        val keyHashSetter = UiNodeOps.Companion.setKeyHash
        // The key hash is handed to the updater only when composer2.S is true or the value from
        // x() differs from the current hash, so an unchanged hash is not written again.
        if (composer2.S ||
            composer2.x() != currentCompositeKeyHash
        ) {
            unnamed.KeyHashUpdater.update(
                currentCompositeKeyHash,
                composer2,
                currentCompositeKeyHash,
                keyHashSetter
            )
        }
        NodeUpdater.set(
            composer2,
            materializeModifier,
            UiNodeOps.Companion.setModifier
        )
        composer2.M(987879302)
        // When facebookButtonAvailable is false the email button is the row's only child and takes
        // the full row width.
        if (state.facebookButtonAvailable) {
            if (!(1.0f > 0.0)) {
                PreconditionChecks.fail(
                    "invalid weight; must be greater than zero"
                )
            }
            // A weight of 1.0 passes the positive check and lies below Float.MAX_VALUE, so it is
            // used unchanged. With the email button also at weight 1, the two share the width left
            // after the 12f spacer equally.
            val layoutWeightElement = LayoutWeightElement(
                if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                true
            )
            val method2 = AuthService.AuthMethod.GOOGLE
            val str2 = if (lastAuthMethod == "facebook") stringResource else null
            composer2.M(913680874)
            val colors = LongPair(
                FbsTheme.colors(composer2).buttonContainer,
                FbsTheme.colors(composer2).buttonContent
            )
            composer2.U(false)
            unnamed.AuthMethodButtons.AuthMethodButton(
                layoutWeightElement,
                str2,
                colors,
                null,
                null,
                null,
                -4f,
                0f,
                ComposableLambdas.composableLambda(
                    814354585,
                    true,
                    FacebookButtonContent(state, callback),
                    composer2
                ),
                composer2,
                817889280,
                376
            )
            Spacers.Spacer(
                composer2,
                SizeKt.o(modifier2, 12f)
            )
        }
        composer2.U(false)
        val f3 = 1.0f
        if (!(1.0f > 0.0)) {
            PreconditionChecks.fail(
                "invalid weight; must be greater than zero"
            )
        }
        val layoutWeightElement2 = LayoutWeightElement(
            if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else f3,
            true
        )
        val method3 = AuthService.AuthMethod.GOOGLE
        // The email button always appears and is labelled only when lastAuthMethod is "classic".
        val str3 = if (lastAuthMethod == "classic") stringResource else null
        composer2.M(913680874)
        val colors = LongPair(
            FbsTheme.colors(composer2).buttonContainer,
            FbsTheme.colors(composer2).buttonContent
        )
        composer2.U(false)
        unnamed.AuthMethodButtons.AuthMethodButton(
            layoutWeightElement2,
            str3,
            colors,
            null,
            null,
            null,
            -4f,
            0f,
            ComposableLambdas.composableLambda(
                206378132,
                true,
                EmailButtonContent(state, callback),
                composer2
            ),
            composer2,
            817889280,
            376
        )
        composer2.U(true)
    }
    // A scope from W() gets RestartContinueWithButtons with changed, 0, state and callback. With
    // no scope the function returns without recording anything.
    val scopeUpdate: RecomposeScopeImpl? = composer2.W()
    if (scopeUpdate == null) return
    scopeUpdate.d = RestartContinueWithButtons(
        changed,
        0,
        state,
        callback
    )
}

/**
 * Shows a full-size player view for event and invokes payload each time playback is started here.
 */
fun FunctionCallbackWrapper(
    event: AuthVideoState,
    payload: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    val composer2 = composer.i(1384360076)
    val b = (if (composer2.L(event)) 4 else 2) or changed
    if (b and 19 == 18 && composer2.j()) {
        composer2.E()
    } else {
        val context = composer2.F(AndroidCompositionLocals_androidKt.b) as Context
        composer2.M(1849434622)
        var currentValue = composer2.x()
        val empty = Composer.Companion.a
        // The player is built only when x() returns the empty marker and is stored with q, so
        // later compositions reuse the same instance instead of creating another.
        if (currentValue == empty) {
            val builder = ExoPlayer.Builder(context)
            // The check requires builder.v to still be false before this code sets it to true.
            Checks.state(!builder.v)
            builder.v = true
            val exoPlayer = ExoPlayerImpl(builder)
            exoPlayer.L(2)
            // Each callback supplies the size that changed and reads the other size from the
            // player after calling v0(), so both sizes are compared together.
            val listener = object : PlaybackPlayer.Listener {
                override fun onSurfaceSizeChanged(width: Int, height: Int) {
                    exoPlayer.v0()
                    playWhenSizesMatch(exoPlayer.g0, SurfaceSize(width, height))
                }

                override fun onVideoSizeChanged(videoSize: VideoDimensions) {
                    exoPlayer.v0()
                    playWhenSizesMatch(videoSize, exoPlayer.X)
                }

                // Starts playback once the video's aspect ratio matches the surface's.
                fun playWhenSizesMatch(videoSize: VideoDimensions, surfaceSize: SurfaceSize) {
                    val basePlayer: BasePlayback = exoPlayer
                    // An already playing player is left alone, so payload is not invoked again
                    // while playback continues.
                    if (!basePlayer.isPlaying()) {
                        val videoWidth = videoSize.width
                        if (videoWidth != 0) {
                            val videoHeight = videoSize.height
                            if (videoHeight != 0) {
                                val surfaceWidth = surfaceSize.width
                                if (surfaceWidth != 0) {
                                    val surfaceHeight = surfaceSize.height
                                    // For a 1920x1080 video on a 1280x720 surface both ratios are
                                    // 1.7778 and play starts. On a 1080x1920 surface the ratio is
                                    // 0.5625 and the difference of 1.215 is far above 0.005. The
                                    // zero checks keep infinite or NaN ratios out of the
                                    // comparison.
                                    if (surfaceHeight != 0 &&
                                        Math.abs(
                                            videoWidth.toFloat() / videoHeight -
                                                surfaceWidth.toFloat() / surfaceHeight
                                        ) < 0.005
                                    ) {
                                        basePlayer.play()
                                        payload.invoke()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The listener is attached before the player is stored, so size changes reported from
            // the first composition onward reach it.
            exoPlayer.l.add(listener)
            composer2.q(exoPlayer)
            currentValue = exoPlayer
        }
        val player = currentValue as ExoPlayer
        composer2.U(false)
        val unit = Unit
        composer2.M(-1633490746)
        // Bit 4 in b is set only when L(event) returned true, which with (b and 14) == 4 marks the
        // event as changed.
        val eventChanged = (b and 14) == 4
        val changed2 = composer2.z(player) or eventChanged
        var currentValue2 = composer2.x()
        // PlayerEffect is rebuilt when z(player) is true, the event changed, or nothing is cached.
        // disposableEffect is keyed on Unit, so the key itself never changes.
        if (changed2 || currentValue2 == empty) {
            currentValue2 = PlayerEffect(
                0,
                event,
                player
            )
            composer2.q(currentValue2)
        }
        @Suppress("UNCHECKED_CAST")
        val effect = currentValue2 as Function1<Any?, EffectDisposer>
        composer2.U(false)
        Effects.disposableEffect(
            unit,
            effect,
            composer2
        )
        val fillElement: FillElement = SizeKt.c
        composer2.M(5004770)
        val changed3 = composer2.z(player)
        var currentValue3 = composer2.x()
        if (changed3 || currentValue3 == empty) {
            // The view factory is recreated only for a different player, which keeps the
            // AndroidView bound to the same player across recompositions.
            currentValue3 = PlayerViewFactory(0, player)
            composer2.q(currentValue3)
        }
        @Suppress("UNCHECKED_CAST")
        val viewFactory = currentValue3 as Function1<Context, View>
        composer2.U(false)
        AndroidView_androidKt.a(
            viewFactory,
            fillElement,
            null,
            composer2,
            48,
            4
        )
    }
    val scopeUpdate: RecomposeScopeImpl? = composer2.W()
    if (scopeUpdate == null) return
    // A scope from W() gets ScopeRestarter with changed, 2, event and payload. With no scope the
    // function returns.
    scopeUpdate.d = ScopeRestarter(
        changed,
        2,
        event,
        payload
    )
}

/**
 * Releases its player when disposed. Per ExoPlayer's contract a released player must not be used
 * again, so nothing may keep calling it afterwards.
 */
class PlayerReleaser(val player: ExoPlayer) : EffectDisposer {
    override fun dispose() {
        player.release()
    }
}
