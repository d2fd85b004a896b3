package com

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.platform.app.InstrumentationRegistry
import com.dorledor.app.ui.Fbs2MainDestination
import com.pellaza.pa.markets.App
import com.pellaza.pa.markets.StartApp
import dev.olshevski.navigation.reimagined.navigate
import kotlinx.coroutines.runBlocking
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry

// The running app's screen as a user meets it (app-level tests): what it shows, taps, typing and the back button.

/**
 * The texts on the screen, drawn first as a device draws its frames (lazy lists and loaders move on with the drawing); a test
 * in Robolectric's legacy graphics (where pictures read from files decode) draws nothing: its bitmaps can't be drawn into.
 */
fun shown(): List<String> = mutableListOf<String>().also { texts ->
    roots().forEach { root ->
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) {
            root.draw(Canvas(Bitmap.createBitmap(maxOf(1, root.width), maxOf(1, root.height), Bitmap.Config.ARGB_8888)))
        }
        texts(root, texts)
    }
}

/**
 * Starts the app and opens its main screen as the start does for a signed-in user, whose accounts it loads first; [onboarded]:
 * a user who has been through the onboarding (else the main screen starts it).
 */
fun startMain(onboarded: Boolean = true): Activity = StartApp.launch().also { activity ->
    val graph = (activity.application as App).generatedComponent() as AppComponent
    val navigation = activity.navigation
    awaitUntil { StartApp.settle(100); runCatching { navigation.controller }.isSuccess }
    runBlocking { graph.accountRepositoryProvider.get().loadAccounts(false) }
    if (onboarded) graph.onboardingFlowProvider.get().createPrefs().setFlags(false, false, "shouldStart")
    navigation.controller.navigate(Fbs2MainDestination())
}

/**
 * A deep link tapped outside the running app: the main activity's new intent with [link] as its data; [signedIn]: the session
 * first signed in as a sign-in leaves it (the token store's LoggedIn, then the account check).
 */
fun Activity.openLink(link: String, signedIn: Boolean = false) {
    val graph = (application as App).generatedComponent() as AppComponent
    if (signedIn) {
        graph.tokenStoreProvider.get().dispatch(SessionChange.LoggedIn)
        runBlocking { (graph.authRepositoryProvider.get() as AuthService).loadAccount() }
    }
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(this, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}

/** The running app's navigation. */
val Activity.navigation: NavigationState
    get() = ((application as App).generatedComponent() as AppComponent).coroutineContextsProvider.get()

fun see(vararg expected: String) {
    awaitUntil({ "${expected.toList()} not all in ${shown()}" }) { StartApp.settle(100); shown().containsAll(expected.toList()) }
}

fun back(activity: Activity) {
    (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
    StartApp.settle(300)
}

/**
 * Taps the enabled clickable that holds [text] or has it as its test tag (the node or its nearest clickable parent), as a finger would;
 * [onTop]: the last of them, drawn over the others (a sheet's button over its screen's row of the same text).
 */
fun tap(text: String, onTop: Boolean = false) {
    awaitUntil({ "nothing to tap for $text in ${shown()}" }) { StartApp.settle(100); clickables(text).isNotEmpty() }
    val node = clickables(text).let { if (onTop) it.last() else it.first() }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    StartApp.settle(300)
}

/**
 * Taps the first clickable after [text] beside it that shows no text (an icon without a label, the title's filter icon), or
 * inside what stands beside it (an icon that fades in).
 */
fun tapIconAfter(text: String) {
    fun icon() = roots().flatMap(::nodes).filter { it.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.firstNotNullOfOrNull { title ->
        title.parent?.children?.let { it.drop(it.indexOfFirst { node -> node.id == title.id } + 1) }?.flatMap(::subtree)?.firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && subtree(node).none { it.config.getOrNull(SemanticsProperties.Text) != null }
        }
    }
    awaitUntil({ "no icon after $text in ${shown()}" }) { StartApp.settle(100); icon() != null }
    icon()!!.config[SemanticsActions.OnClick].action!!.invoke()
    StartApp.settle(300)
}

/** Touches the screen at [text]'s place as a finger does: what lies on top there takes it (a field's tap overlay). */
fun touch(text: String) {
    awaitUntil({ "no $text in ${shown()}" }) { StartApp.settle(100); textNode(text) != null }
    val (root, node) = textNode(text)!!
    val at = node.boundsInWindow.center
    val down = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
    }
    StartApp.settle(300)
}

private fun textNode(text: String): Pair<View, SemanticsNode>? = roots().firstNotNullOfOrNull { root ->
    nodes(root).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }?.let { root to it }
}

/** Types [text] into the first text field on the screen (the one with the test tag, label or text [label], if given). */
fun type(text: String, label: String? = null) {
    awaitUntil({ "no text field $label in ${shown()}" }) { StartApp.settle(100); field(label) != null }
    val node = field(label)!!
    node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    StartApp.settle(300)
}

private fun field(label: String?): SemanticsNode? = roots().flatMap(::nodes).firstOrNull { node ->
    node.config.getOrNull(SemanticsActions.SetText) != null && (label == null || node.config.getOrNull(SemanticsProperties.TestTag) == label ||
        node.config.getOrNull(SemanticsProperties.EditableText)?.text == label ||
        subtree(node).any { inner -> inner.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true })
}

/** The enabled clickables of the texts (or test tags) equal to [text], in drawing order (a title can repeat its button's text). */
private fun clickables(text: String): List<SemanticsNode> = roots().flatMap(::nodes).mapNotNull { found ->
    var node: SemanticsNode? = found.takeIf {
        it.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || it.config.getOrNull(SemanticsProperties.TestTag) == text
    }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node?.takeIf { it.config.getOrNull(SemanticsProperties.Disabled) == null }
}

private fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::subtree)

internal fun nodes(view: View): List<SemanticsNode> = buildList {
    fun walk(node: SemanticsNode) {
        add(node)
        node.children.forEach(::walk)
    }
    fun find(v: View) {
        if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
    }
    find(view)
}

private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { windows ->
    windows.viewRootNames.mapNotNull { windows.getRootView(it) }.filter { it.isShown }
}
