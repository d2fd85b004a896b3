package com

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorledor.app.ui.Fbs2MainDestination
import com.pellaza.pa.markets.App
import com.pellaza.pa.markets.StartApp
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Screens opened in the running app through their openers (a tab, a row of the screen before), each showing its
 * content. The app's REST calls go to a server on this machine (the app.api.url
 * setting) that knows the user and the account of the signed-out session (user 0); every other call fails, so those screens show what their code shows then.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class ScreenOpenersTest {
    private lateinit var activity: Activity
    private lateinit var navigation: NavigationState

    @Before
    fun setUp() {
        activity = StartApp.launch()
        navigation = ((activity.application as App).generatedComponent() as AppComponent).coroutineContextsProvider.get()
        awaitUntil { StartApp.settle(100); runCatching { navigation.controller }.isSuccess }
        navigation.controller.navigate(Fbs2MainDestination())
    }

    @After
    fun tearDown() {
        StartApp.close()
    }

    companion object {
        private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

        /** Robolectric makes the app (and its graph, which reads the setting) before @Before: the setting is made first. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.createContext("/api/v5/users/") {
                it.answer(200, """{"id":7,"email":"ann@example.com","phone":"+35712345678","isVerified":true}""")
            }
            server.createContext("/api/v1/users/0/accounts") {
                it.answer(200, """{"items":[{"id":1,"currency":"USD","name":"std","server":"srv","platform":{"type":"mt5","isEnabled":true}}],"primaryAccountId":1}""")
            }
            // Every other call fails as a server without it would answer.
            server.createContext("/") { it.answer(404, "{}") }
            server.start()
            System.setProperty(HostRules.API_URL_SETTING, "http://${server.address.hostString}:${server.address.port}/api/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty(HostRules.API_URL_SETTING)
            server.stop(0)
        }
    }

    /** The More tab (tab bar) and the screens its rows open: profile and security, app settings, legal documents, trading account. */
    @Test
    fun theMoreTabsRowsOpenTheirScreens() {
        tap("More")
        see("Profile and security")
        tap("Profile and security")
        see("Phone number", "+35712345678", "Log out")
        back()
        tap("App settings")
        see("Appearance", "Dark")
        back()
        tap("Legal documents")
        see("Legal documents", "Privacy Policy")
        navigation.controller.pop()
        tap("Trading account")
        see("Trading account", "Login", "MT password")
    }

    /** The texts on the screen, drawn first as a device draws its frames (lazy lists and loaders move on with the drawing). */
    private fun shown(): List<String> = mutableListOf<String>().also { texts ->
        roots().forEach { root ->
            root.draw(Canvas(Bitmap.createBitmap(maxOf(1, root.width), maxOf(1, root.height), Bitmap.Config.ARGB_8888)))
            texts(root, texts)
        }
    }

    private fun see(vararg expected: String) {
        awaitUntil { StartApp.settle(100); shown().containsAll(expected.toList()) }
        assertTrue(shown().toString(), shown().containsAll(expected.toList()))
    }

    private fun back() {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartApp.settle(300)
    }

    /** Taps the clickable that holds [text] (the text's node or its nearest clickable parent), as a finger would. */
    private fun tap(text: String) {
        awaitUntil { StartApp.settle(100); clickable(text) != null }
        val node = clickable(text) ?: error("nothing to tap for $text in ${shown()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        StartApp.settle(300)
    }

    private fun clickable(text: String): SemanticsNode? {
        for (root in roots()) {
            val found = nodes(root).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            var node = found
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            if (node != null) return node
        }
        return null
    }

    private fun nodes(view: View): List<SemanticsNode> = buildList {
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
}
